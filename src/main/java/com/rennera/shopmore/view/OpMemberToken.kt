package com.rennera.shopmore.view

/**
 * Data class to parse the MemberToken response
 *
 * @property isSuccess The success status of the api response
 * @property statusCode Status code obtained from server
 * @property description Response description
 * @property data Additional data
 */
data class OpMemberToken(
    val isSuccess: String = "",
    val statusCode: Int = 0,
    val description: String = "",
    val data: String = ""
)
