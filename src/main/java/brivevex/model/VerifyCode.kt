/*
 * Groups an account with its verifyCode and fcmToken; all three are required.
 */
package brivevex.model

data class VerifyCode(
    val account: String,
    val verifyCode: String,
    val fcmToken: String
)
