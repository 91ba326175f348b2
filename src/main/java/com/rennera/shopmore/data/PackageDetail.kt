/*
 * Holds what a package view shows: payment number, channel, shop, pickup store, deadline, price
 * and tracking steps. transForm maps a PackageDetailDTO into a new instance, and createMockData
 * builds a fixed sample. Both are member functions that read none of the receiver's fields, so any
 * instance, such as PackageDetail(), can call them.
 */
package com.rennera.shopmore.data

import brivevex.model.PackageDetailDTO
import com.rennera.shopmore.util.AppUtils

data class PackageDetail(
    val paymentNo: String = "",
    val transType: String = "",
    val shopName: String = "",
    val pickUpPlace: String = "",
    val pickUpAddress: String = "",
    val pickUpEndDate: String = "",
    val packagePrice: String = "",
    val traceDetailList: List<TrackDetail> = emptyList(),
    val isTracking: Boolean = false,
    val isBRIVEVEX: Boolean = false,
    val specialOrderNo: String = "",
) {
    /**
     * One tracking step; isDone tells whether the step has been reached.
     */
    data class TrackDetail(
        val status: String = "",
        val time: String = "",
        val isDone: Boolean = false
    )

    /**
     * Arguments are positional and stop at isTracking, so the mock leaves isBRIVEVEX false and
     * specialOrderNo empty. Only the last step is not done.
     */
    fun createMockData(): PackageDetail {
        val list = listOf(
            TrackDetail("訂單成立，尚未寄件", "2023/09/01 15:13", true),
            TrackDetail("已寄件，等待司機取貨", "2023/09/01 18:15", true),
            TrackDetail("包裹已寄達物流中心", "2023/09/02 07:46", true),
            TrackDetail("包裹等待取件", "2023/09/03 07:50", false),
        )

        return PackageDetail(
            "D8323387",
            "7-11超商取貨",
            "蝦皮購物",
            "台北101門市",
            "台北市大安區",
            "2023/05/09 19:28",
            "123(取貨付款)",
            list,
            true
        )
    }

    fun transForm(data: PackageDetailDTO): PackageDetail {
        val brivevex = data.isBrivevex
        val isTracking = data.tracking
        val paymentNo = data.paymentNo
        val transType = data.channel
        val shopName = data.eshopName

        // Only recStore and recDate get an empty-string fallback; recStoreAddr is passed through
        // as is.
        val pickUpPlace = data.recStore ?: ""

        val pickUpAddress = data.recStoreAddr

        val pickUpEndDate =
            AppUtils.dateTimeTransformNoHH(data.recDate ?: "")

        // For example, orderAmount 123 and serviceTypeName 取貨付款 give 123元(取貨付款).
        val packagePrice = "${data.orderAmount}元(${data.serviceTypeName})"

        val specilParOrderNo = data.specialOrderNo

        val localList = ArrayList<TrackDetail>()

        // reversed() builds a new list, so the DTO's order is flipped only here and its last entry
        // becomes the first step. Each step is marked done, unlike the mock's final pending step.
        data.shipStatusDetailList.reversed().forEach { detail ->
            localList.add(
                TrackDetail(
                    status = detail.notificationName,
                    time = detail.ppsDatetime,
                    isDone = true
                )
            )
        }

        // Named arguments let fields be set out of declaration order.
        return PackageDetail(
            paymentNo = paymentNo,
            transType = transType,
            shopName = shopName,
            pickUpPlace = pickUpPlace,
            pickUpAddress = pickUpAddress,
            pickUpEndDate = pickUpEndDate,
            packagePrice = packagePrice,
            isTracking = isTracking,
            isBRIVEVEX = brivevex,
            traceDetailList = localList,
            specialOrderNo = specilParOrderNo
        )
    }
}
