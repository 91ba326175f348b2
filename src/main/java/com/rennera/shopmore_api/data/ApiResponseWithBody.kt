/*
 * Carries a call's success flag, status code, optional typed body and error text.
 */
package com.rennera.shopmore_api.data

data class ApiResponseWithBody <T> (
    val isSuccess: Boolean = false,
    val statusCode: Int = 0,
    val response: T? = null,
    val errorMessage: String = ""
)
