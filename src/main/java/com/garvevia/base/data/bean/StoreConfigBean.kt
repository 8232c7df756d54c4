package com.garvevia.base.data.bean

/**
 * One tracking rule of a store activity: the events it reports and the threshold they fire at
 * (event 3: number of ads shown, event 6: accumulated LTV).
 */
data class StoreConfigBean(
    val id: String?,
    val tracking_events: List<Int>?,
    val ltv_value: Double,
) {
    fun containsTrackingEvent(event: Int): Boolean = tracking_events?.contains(event) == true
}
