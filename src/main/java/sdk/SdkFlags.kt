package sdk

import android.annotation.SuppressLint
import android.provider.Settings
import androidx.core.content.edit
import app.AppInfoProvider
import com.garvevia.base.util.AppPreferences
import java.util.UUID

/** Device identity sent with the backend uploads. */
object SdkFlags {
    private const val KEY_DEVICE_ID = "device_id"

    /** ANDROID_ID of the device; when it is missing, a random id kept in the app's preferences. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String {
        val context = AppInfoProvider.getContext()
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // A null or blank ANDROID_ID, or this one fixed value, counts as missing and falls through
        // to the stored id.
        if (!androidId.isNullOrBlank() && androidId != "9774d56d682e549c") {
            return androidId
        }
        val prefs = AppPreferences.get(context)
        // The first fallback call creates and saves a UUID. Later calls return the saved one, so
        // the id stays stable until app data is cleared.
        return prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit { putString(KEY_DEVICE_ID, it) }
        }
    }
}
