package brivevex.model

/**
 * API 回應數據類
 */
data class ApiResponse(
    val isSuccess: Boolean = false,
    val statusCode: Int = 0,
    val errorMessage: String = ""
)
