/*
 * Holds one order history record with its store, status, amounts, nullable cancel reason and
 * invoice number, and packages; every field has a default, so a no-argument instance can be built.
 */
package brivevex.model

/**
 * Brivevex 訂單歷史記錄數據類
 */
data class BrivevexHistory(
    val orderNo: String = "",
    val pickupStore: String = "",
    val status: Int = 0,
    val cancelReason: String? = "",
    val actualAmount: Int = 0,
    val actualFee: Int = 0,
    val invoiceNo: String? = "",
    val createDT: String = "",
    val packages: List<Packages> = emptyList(),
    val packageCount: Int = 0,
    val isExpanded: Boolean = false
) {
    /**
     * One package within the order, with its own amount and an isBrivevex flag.
     */
    data class Packages(
        val eshopName: String = "",
        val paymentNo: String = "",
        val amount: Int = 0,
        val isBrivevex: Boolean = false
    )
}
