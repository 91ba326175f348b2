/*
 * Turns a BrivevexPackage.Items record into the immutable, non-null model the card adapter
 * displays, with each contained applied package mapped to a nested list item. Missing source
 * values become empty strings or zero. isExpanded is display state only: from never sets it, so
 * each converted record starts collapsed, and the adapter flips it through copy.
 */
package com.rennera.shopmore.adapter

import brivevex.model.BrivevexPackage

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class BrivevexPackageDetail(
    val transferType: String = "",
    val brivevexNo: String = "",
    val packageList: List<BrivevexPackageListItem> = emptyList(),
    val finishedTime: String = "",
    val brivevexFee: Int = 0,
    val pickupStore: String = "",
    val paymentCode: String = "",
    val cancelReason: String = "",
    val amount: Int = 0,
    val invoiceNo: String = "",
    val isExpanded: Boolean = false
) {
    data class BrivevexPackageListItem(
        val packageShop: String = "",
        val packageNo: String = "",
        val packageAmount: Int = 0,
        val status: Int = 0
    ) {
        companion object {
            /**
             * Fields are renamed on the way in: eshopName becomes packageShop and paymentNo
             * becomes packageNo. The source values are used without null fallbacks.
             */
            fun from(src: BrivevexPackage.BrivevexAppliedPackage): BrivevexPackageListItem {
                return BrivevexPackageListItem(
                    packageShop = src.eshopName,
                    packageNo = src.paymentNo,
                    packageAmount = src.amount,
                    status = src.status
                )
            }
        }
    }

    companion object {
        /**
         * Each nullable source field falls back to "" or 0. For example, a null fee gives
         * brivevexFee 0, so the adapter's total equals the amount alone. orderTime becomes
         * finishedTime, which the card shows for every type.
         */
        fun from(src: BrivevexPackage.Items): BrivevexPackageDetail {
            return BrivevexPackageDetail(
                transferType = src.channel ?: "",
                brivevexNo = src.orderNo ?: "",
                packageList = src.packages?.toBrivevexPackageListItem() ?: emptyList(),
                finishedTime = src.orderTime ?: "",
                brivevexFee = src.fee ?: 0,
                pickupStore = src.pickupStore ?: "",
                paymentCode = src.paymentCode ?: "",
                cancelReason = src.cancelReason ?: "",
                amount = src.amount ?: 0,
                invoiceNo = src.invoiceNo ?: ""
            )
        }

        /**
         * Declared inside the companion, so this extension is in scope for from without an import.
         */
        fun List<BrivevexPackage.BrivevexAppliedPackage>.toBrivevexPackageListItem(): List<BrivevexPackageListItem> {
            return this.map { BrivevexPackageListItem.from(it) }
        }
    }
}
