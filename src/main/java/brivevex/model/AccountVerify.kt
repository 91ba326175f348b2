package brivevex.model

/**
 * 帳戶驗證數據類
 */
data class AccountVerify(
    val account: String = "",
    val accountType: AccountType = AccountType.UNDEFINE
)
