package com.garvevia.base.data.bean

import com.google.gson.annotations.SerializedName

/** An attribution event of a store activity (1 activation, 3 ad-show threshold, 6 LTV threshold), with the device data. */
data class StoreUpload(
    @SerializedName("event_type") val eventType: Int,
    @SerializedName("store_id") val storeId: String?,
    val device: UploadBaseData = UploadBaseData(),
)
