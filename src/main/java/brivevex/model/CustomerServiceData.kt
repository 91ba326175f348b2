package brivevex.model

/**
 * Every field defaults to empty or zero, so CustomerServiceData() builds a blank instance.
 */
data class CustomerServiceData(
    val name: String = "",
    val email: String = "",
    val mobile: String = "",
    val questionType: Int = 0,
    val message: String = "",
    val appVersion: String = "",
    val phoneModel: String = "",
    val os: String = "",
    val systemVersion: String = ""
)
