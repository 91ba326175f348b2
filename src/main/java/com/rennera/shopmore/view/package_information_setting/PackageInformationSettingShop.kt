/*
 * Holds one store's id, name and address, which Gson fills from the JSON keys StoreId, StoreName
 * and StoreAddress.
 */
package com.rennera.shopmore.view.package_information_setting

import com.google.gson.annotations.SerializedName

data class PackageInformationSettingShop(
    @SerializedName("StoreId")
    val storeId : String = "",
    @SerializedName("StoreName")
    val storeName : String = "",
    @SerializedName("StoreAddress")
    val storeAddress : String = ""
)
