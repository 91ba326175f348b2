/*
 * Holds a member's profile as read-only nullable properties, each defaulting to an empty string,
 * false or 0 when omitted.
 */
package brivevex.model

/**
 * A plain class rather than a data class, so equality compares instances and there is no copy
 * function.
 */
class MemberProfile(
    val id: String? = "",
    val name: String? = "",
    val mobile: String? = "",
    val mobileIsValid: Boolean? = false,
    val email: String? = "",
    val emailIsValid: Boolean? = false,
    val gender: Int? = 0,
    val birthday: String? = "",
    val enable: Boolean? = false,
    val acceptNotification: Boolean? = false,
    val createDT: String? = "",
    val lastOperatingTime: String? = "",
    val completeCapital: Boolean? = false
)
