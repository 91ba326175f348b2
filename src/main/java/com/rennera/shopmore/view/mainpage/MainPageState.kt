/*
 * Defines the closed set of UI states for the main page: an idle state, a user-info-ready state, a
 * progress toggle carrying a visibility flag, and logout.
 */
package com.rennera.shopmore.view.mainpage

sealed class MainPageState {
    data object Idle : MainPageState() {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object UserInfo : MainPageState() {
        override fun toString(): String {
            return "UserInfo"
        }
    }

    /**
     * The only state that carries data; toString is overridden so the flag shows as isShow=true or
     * false.
     */
    data class IsShowProgress(val isShow: Boolean) : MainPageState(){
        override fun toString(): String {
            return "IsShowProgress(isShow=$isShow)"
        }
    }

    data object Logout : MainPageState(){
        override fun toString(): String {
            return "Logout"
        }
    }
}
