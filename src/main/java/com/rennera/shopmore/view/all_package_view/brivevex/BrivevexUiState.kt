/*
 * Lists every state the Brivevex package view model can push to the screen: one state per tab
 * carrying its list, badge counts, a price calculation result, and argument-free signals. Because
 * these are data classes and data objects, StateFlow treats an equal new value as unchanged and
 * does not emit it again. The objects override toString so that logs show short names.
 */
package com.rennera.shopmore.view.all_package_view.brivevex

import brivevex.model.BrivevexCalc
import com.rennera.shopmore.adapter.BrivevexPackageDetail
import com.rennera.shopmore.data.BrivevexTrackPackage

sealed class BrivevexUiState {
    /**
     * The first entry is the CAN_APPLY count, followed by one count per order group in response
     * order.
     */
    data class BadgeState(
        val badgeList: List<Int>
    ) : BrivevexUiState()

    data class CanApplyPackageState(
        val packageData: List<BrivevexTrackPackage>
    ) : BrivevexUiState()

    data class HasApplyPackageState(
        val list: List<BrivevexPackageDetail>
    ) : BrivevexUiState()

    data class CancelPackageState(
        val list: List<BrivevexPackageDetail>
    ) : BrivevexUiState()

    data class FinishPackageState(
        val list: List<BrivevexPackageDetail>
    ) : BrivevexUiState()

    data class BrivevexCalcState(
        val moneyData: BrivevexCalc
    ) : BrivevexUiState()

    /**
     * The neutral value that the view model falls back to after a one-shot state.
     */
    data object IdleState : BrivevexUiState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object UpdateAdapterState : BrivevexUiState() {
        override fun toString(): String {
            return "UpdateAdapter"
        }
    }

    data object CancelOrderSuccessState : BrivevexUiState() {
        override fun toString(): String {
            return "CancelOrderSuccess"
        }
    }
}
