/*
 * Holds the invoice flow's states: idle, a calculation result or failure, or an order URL or
 * failure, with failure messages defaulting to empty.
 */
package com.rennera.shopmore.view.brivevex_invoice

import brivevex.model.BrivevexCalc

sealed class BrivevexState {
    data object Idle : BrivevexState()

    data class CalcSuccess(val packageData: BrivevexCalc) : BrivevexState()
    data class CalcFail(val message: String = "") : BrivevexState()

    data class OrderUrl(val url: String) : BrivevexState()
    data class OrderFail(val message: String = "") : BrivevexState()
}
