package com.garvevia.base.data.bean

/** The revenue of one shown ad, with the device data. */
data class Revenues(
    val revenue: Double,
    val device: UploadBaseData = UploadBaseData(),
)
