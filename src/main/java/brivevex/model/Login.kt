package brivevex.model

//登入
data class Login(
    val account: String = "",
    val password: String = "",
    val fcmToken: String = ""
)
