/*
 * Sealed set of states for the store-information settings screen, so a `when` over it can cover
 * every case without an else branch. Two states carry data; the other four are singletons.
 */
package com.rennera.shopmore.view.package_information_setting

sealed class StoreInformationState {
    /**
     * Properties are var, so a delivered state can be changed in place, and its equality and hash
     * follow the current values.
     */
    data class FetchStoreInformation(var storeNameList: List<String>) : StoreInformationState()

    data class StoreInformation(var storeSerial: String, var data: String) : StoreInformationState()

    data object OpenWebView : StoreInformationState() {
        override fun toString() = "OpenWebView"
    }

    /**
     * Prints as "Idle" rather than its object name.
     */
    data object StoreIdle : StoreInformationState() {
        override fun toString() = "Idle"
    }

    data object SetStoreSuccess : StoreInformationState() {
        override fun toString() = "SetStoreSuccess"
    }

    data object ShopNameRepeat : StoreInformationState() {
        override fun toString() = "ShopNameRepeat"
    }
}
