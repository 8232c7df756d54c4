/*
 * Holds device, app and audit-flag values whose defaults come from live lookups whenever an
 * instance is built without arguments.
 */
package com.garvevia.base.data.bean

import app.AppInfoProvider
import com.garvevia.base.util.AppPreferences
import sdk.SdkFlags

/**
 * Each default is evaluated at construction, so is_blacklist reflects the stored userAuditing
 * flag, as 1 or 0, at that moment.
 */
data class UploadBaseData(
    val is_blacklist: Int = if (AppPreferences.get(AppInfoProvider.getApp()).getBoolean("userAuditing", false)) 1 else 0,
    val device_id: String = SdkFlags.getDeviceId(),
    val app_id: Int = 31,
    val channel_id: Int = AppInfoProvider.getApp().getChannelId(),
    val app_version: String = AppInfoProvider.getApp().packageManager.getPackageInfo(AppInfoProvider.getApp().packageName, 0).versionName,
)
