package brivevex.model

data class SearchPackageRequest(
    val id: Int = 0,
    val channel: String = "",
    val paymentNo: String = ""
)
