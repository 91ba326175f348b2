package com.rennera.shopmore.view.brivevex_invoice

import brivevex.model.BrivevexCalc

/**
 * Idle is the starting state. Both fail states default to an empty message.
 */
sealed class BrivevexState {
    data object Idle : BrivevexState()

    data class BrivevexCalcState(val packageData: BrivevexCalc) : BrivevexState()
    data class BrivevexCalcFail(val message: String = "") : BrivevexState()

    data class BrivevexOrderUrl(val url: String) : BrivevexState()
    data class BrivevexOrderFail(val message: String = "") : BrivevexState()
}
