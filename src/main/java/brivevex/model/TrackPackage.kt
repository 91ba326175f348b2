/*
 * Describes one tracked parcel: delivery channel, shop, payment number, status text, timestamps,
 * amount, member link and tracking flag. Every field has a default, so callers can build partial
 * instances. The date and time appear both as separate compact digit strings and as one combined
 * display string, and nothing here keeps them consistent. createMockData builds a fixed sample
 * list from one template entry via copy.
 */
package brivevex.model

data class TrackPackage(
    val id: Int = 0,
    val channel:String = "",
    val shopName: String = "",
    val orderNo:String = "",
    val paymentNo: String = "",
    val ppsMainType: String = "",
    val ppsDate: String = "",
    val ppsTime: String = "",
    val ppsDatetime: String = "",
    val notificationName:String = "",
    val memberId:String ="",
    val tracking:Boolean = false,
    val orderAmount: Int = 0,
    val brivevexStatus: String = "",
    val recStore:String?=""
){
    /**
     * Uses none of its receiver's fields, so any instance returns the same list, for example
     * TrackPackage().createMockData().
     */
    fun createMockData():List<TrackPackage>{
        // recStore is not set here, so it keeps its empty-string default, and every copy below
        // inherits it.
        val trackpackage1 = TrackPackage(
            id = 1187,
            channel = "7-11超商取貨",
            shopName = "蝦皮購物",
            orderNo = "",
            paymentNo = "D8323387",
            ppsMainType = "配送中",
            ppsDate ="20230509",
            ppsTime ="192800",
            ppsDatetime ="2023/05/09 19:28",
            notificationName = "已完成包裹取件",
            memberId = "",
            tracking = true,
            orderAmount = 1000,
            brivevexStatus = "0"
        )
        // copy keeps every other field of trackpackage1; only id, paymentNo and brivevexStatus
        // differ.
        val trackpackage2 = trackpackage1.copy(
            id = 1232,
            paymentNo = "D2225678",
            brivevexStatus = "1"
        )
        val trackpackage3 = trackpackage1.copy(
            id= 1155,
            paymentNo = "D3335678",
            brivevexStatus = "1"
        )
        val trackpackage4 = trackpackage1.copy(
            id=1447,
            paymentNo = "D4445678",
            brivevexStatus = "2"
        )
        // The ids are not ascending (1187, 1232, 1155, 1447, 1541), so list order follows
        // declaration order, not id.
        val trackpackage5 = trackpackage1.copy(
            id=1541,
            paymentNo = "D5555678",
            brivevexStatus = "2"
        )
        // Five entries with brivevexStatus "0", "1", "1", "2", "2", all sharing one date and amount
        // 1000.
        return listOf(
            trackpackage1,
            trackpackage2,
            trackpackage3,
            trackpackage4,
            trackpackage5)
    }

}
