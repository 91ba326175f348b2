/*
 * Carries one package search result, where every field is nullable and defaults to zero, an empty
 * string or false.
 */
package brivevex.model

data class SearchPackageResponse(
    var id: Int? = 0,
    var paymentNo: String? = "",
    var channel: String? = "",
    var statusMessage: String? = "",
    var shopName: String? = "",
    val ppsDatetime: String? = "",
    val ppsMainType: String? = "",
    val orderAmount:Int? = 0,
    val tracking:Boolean? = false
)
