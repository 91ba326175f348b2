/*
 * Request body carrying a single integer type that has no default.
 */
package brivevex.model

data class PushSettingRequest (
    val type: Int
)
