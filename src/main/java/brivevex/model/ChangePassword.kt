/*
 * Immutable holder of three password strings, each defaulting to empty.
 */
package brivevex.model

data class ChangePassword(
    val newPassword: String = "",
    val confirmPassword: String = "",
    val originPassword: String = ""
)
