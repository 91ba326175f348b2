/*
 * Carries edited profile fields; name, mobile and email are required, while the others have
 * defaults.
 */
package brivevex.model

data class UpdateUserInformation(
    val name: String,
    val mobile: String,
    val email: String,
    val gender: Int = 0,
    val birthday: String = "",
    val acceptNotification: Boolean = false
)
