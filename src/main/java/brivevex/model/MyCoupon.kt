package brivevex.model

//卡券
data class MyCoupon(
    val codeId: String = "",
    val shopName: String = "",
    val title: String = "",
    val codeEnableTime: String = "",
    val codeExpiredTime: String = "",
    val code: String
)
