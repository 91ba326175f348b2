package brivevex.model

data class ResetPasswordRequest(
    val token: String = "",
    val newPassword: String = "",
    val confirmedNewPassword: String = ""
)
