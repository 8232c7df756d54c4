package com.garvevia.base.data.bean

/**
 * One ad switch of the backend's ad configuration: `key_name` names the place (e.g. `home_tab_inter`), `status` 1 = on,
 * `identifier` carries a value for that place (for `bg_splash_ad`: the background interval in seconds).
 */
data class ServiceConfigBean(
    val key_name: String,
    val identifier: String?,
    val status: Int,
) {
    fun isOn(): Boolean = status == 1
}
