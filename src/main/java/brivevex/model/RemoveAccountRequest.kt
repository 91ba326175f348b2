package brivevex.model

data class RemoveAccountRequest(
    val password: String = ""
)
