/*
 * Immutable store record; every field has a default, so it needs no arguments.
 */
package brivevex.model

data class PackageStore (
    val storeId: String = "",
    val storeName: String = "",
    val storeAddress: String = "",
    val sort: Int = 0
)
