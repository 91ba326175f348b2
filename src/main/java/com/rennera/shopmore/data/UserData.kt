/*
 * Holds one member's profile with empty, false or Undefined defaults, and builds it from a
 * MemberProfile by replacing each null field with a default.
 */
package com.rennera.shopmore.data

import brivevex.model.MemberProfile
import com.rennera.shopmore.util.AppUtils

data class UserData(
    val userName: String = "",
    val userMobile: String = "",
    val mobileIsValid: Boolean = false,
    val userEmail: String = "",
    val emailIsValid: Boolean = false,
    val gender: GenderEnum = GenderEnum.Undefined,
    val birthDay: String = "",
    val acceptNotification: Boolean = false
) {
    /**
     * Reads only data, never this instance's fields, so a blank UserData() can serve as the
     * receiver.
     */
    fun mappingUserData(data: MemberProfile): UserData {
        val userName = data.name ?: ""
        val userMobile = data.mobile ?: ""
        val mobileIsValid = data.mobileIsValid ?: false
        val userEmail = data.email ?: ""
        val emailIsValid = data.emailIsValid ?: false
        // The gender is converted with toInt and matched against each entry's type; a null gender
        // or no match gives Undefined.
        val userGender =
            data.gender?.let { g -> GenderEnum.entries.find { it.type == g.toInt() } } ?: GenderEnum.Undefined

        // A missing birthday takes AppUtils.dateTimeTransform("") rather than an empty string.
        val birthDay = data.birthday ?: AppUtils.dateTimeTransform("")
        val acceptNotification = data.acceptNotification ?: false

        return UserData(
            userName, userMobile, mobileIsValid, userEmail, emailIsValid, userGender,
            birthDay, acceptNotification
        )
    }
}
