/*
 * Groups account, verifyCode and fcmToken strings, each defaulting to empty.
 */
package brivevex.model

data class CheckAccountVerifyCode(
    val account: String = "",
    val verifyCode: String = "",
    val fcmToken: String = ""
)
