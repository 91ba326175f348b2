/*
 * Models a parsed JSON response about packages and orders, with a default value for every field.
 * The top level holds the received packages, a package count and orders grouped by status. Each
 * order group holds items, and each item can hold its own list of applied packages. The Gson
 * annotations rename JSON keys and map enum values.
 */
package brivevex.model

import com.google.gson.annotations.SerializedName

data class BrivevexPackage(
    @SerializedName("packages") val brivevexPackage: List<BrivevexReceivePackage> = emptyList(),
    val packageCount: Int = 0,
    val orders: List<BrivevexOrder>? = emptyList(),
) {
    data class BrivevexReceivePackage(
        val id: Int = 0,
        val channel: String? = "",
        val shopName: String? = "",
        val orderNo: String? = "",
        val paymentNo: String? = "",
        val ppsMainType: String? = "",
        val ppsDate: String? = "",
        val ppsTime: String? = "",
        val ppsDatetime: String? = "",
        val notificationName: String? = "",
        val orderAmount: Int? = 0,
        val isBrivevex: Boolean? = false,
        val memberId: String? = "",
        val tracking: Boolean? = false,
        val recStore: String? = "",
    )

    data class BrivevexOrder(
        val group: OrderGroup? = OrderGroup.APPLIED,
        val orderCount: Int = 0,
        val items: List<Items> = emptyList(),
    )

    enum class OrderGroup(val group: Int) {
        /**
         * Gson matches these constants by the JSON strings "1", "2" and "3" given here, so the
         * integer group property plays no part in parsing.
         */
        @SerializedName("1")
        APPLIED(1),

        @SerializedName("2")
        COMPLETE(2),

        @SerializedName("3")
        CANCELED(3),
    }

    data class Items(
        val orderNo: String? = "",
        val channel: String? = "",
        val pickupStore: String? = "",
        val amount: Int? = 0,
        val fee: Int? = 0,
        val orderTime: String? = "",
        val paymentCode: String? = "",
        val status: Int? = 0,
        val cancelReason: String? = "",
        val packageCount: Int? = 0,
        val packages: List<BrivevexAppliedPackage>? = emptyList(),
        val invoiceNo: String? = "",
    )

    data class BrivevexAppliedPackage(
        val eshopName: String = "",
        val paymentNo: String = "",
        val amount: Int = 0,
        val status: Int = 0,
    )
}
