/*
 * Contact data holder; its five fields default to zero or empty strings.
 */
package brivevex.model

data class PackageContactCS(
    val id: Int = 0,
    val email: String = "", //客戶email
    val eShopName: String = "", //電商名稱
    val paymentNo: String = "", //約定/信用卡編號
    val message: String = "" //其他訊息

)
