package brivevex.model

/**
 * Aftee費用計算數據類
 */
data class BrivevexCalc(
    val orderAmount: Int = 0,
    val orderFee: Int = 0,
    val orderTotalAmount: Int = 0
)
