package brivevex.model

/**
 * The kind of account text entered (phone or e-mail); sent by name, passed as a Serializable extra.
 */
enum class AccountType {
    UNDEFINE,
    EMAIL,
    MOBILE
}
