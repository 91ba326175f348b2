/*
 * Immutable value whose string fields default to empty and whose canRevice defaults to false.
 */
package brivevex.model

data class Coupon(
    val canRevice: Boolean = false,
    val code: String = "",
    val endDT: String = "",
    val id: String = "",
    val shopName: String = "",
    val startDT: String = "",
    val title: String = "",
    val type: String = ""
)
