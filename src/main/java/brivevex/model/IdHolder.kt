/*
 * Wraps one Int id with no default, so every caller must supply it.
 */
package brivevex.model

data class IdHolder(
    val id: Int
)
