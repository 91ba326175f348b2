/*
 * Sealed set of personal-information screen states, so a `when` over it can be exhaustive. Three
 * data classes carry UserData, an email string or a message string. Four singletons override
 * toString to return their own names.
 */
package com.rennera.shopmore.view.personal_information

import com.rennera.shopmore.data.UserData

sealed class PersonalInformationState {
    /**
     * Properties here are val, unlike the store states, so once a state is built its fields cannot
     * be reassigned.
     */
    data class PersonalData(val data: UserData) : PersonalInformationState()

    data class VerifyEmail(val mail: String) : PersonalInformationState()

    data class VerifyEmailError(val msg: String) : PersonalInformationState()

    data object Idle : PersonalInformationState() {
        override fun toString() = "Idle"
    }

    data object UpdateUserFinish : PersonalInformationState() {
        override fun toString() = "UpdateUserFinish"
    }

    data object UpdateUserFail : PersonalInformationState() {
        override fun toString() = "UpdateUserFail"
    }

    data object Logout : PersonalInformationState() {
        override fun toString() = "Logout"
    }
}
