/*
 * Holds three string fields, each defaulting to empty, so InviteCode() is valid.
 */
package brivevex.model

data class InviteCode(
    val referralCode: String = "",
    val textContent: String = "",
    val dmUrl: String = ""
)
