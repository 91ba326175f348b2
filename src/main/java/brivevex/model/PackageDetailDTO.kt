/*
 * Immutable data carrying one package's details plus a list of nested status entries.
 */
package brivevex.model

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; only recDate and
 * recStore accept null, yet they default to empty.
 */
data class PackageDetailDTO (
    val id: Int = 0,
    val channel: String = "",
    val parentId: String = "",
    val eshopId: String = "",
    val eshopName: String = "",
    val paymentNo: String = "",
    val serviceType: Int = 0,
    val serviceTypeName: String = "",
    val recDate: String? = "",
    val recStore: String? = "",
    val recStoreId: Int = 0,
    val recStoreAddr: String = "",
    val orderAmount: Int = 0,
    val tracking: Boolean = false,
    val ecType: String = "",
    val specialType: String = "",
    val specialOrderNo: String = "",
    val specialUrl: String = "",
    val isBrivevex: Boolean = false,
    val shipStatusDetailList: List<PpsList> = emptyList()
) {
    /**
     * Each entry keeps date, time and combined datetime as separate strings.
     */
    data class PpsList(
        val notificationName: String = "",
        val ppsDate: String = "",
        val ppsTime: String = "",
        val ppsDatetime: String = "",
        val ppsType: String = ""
    )
}
