package ads

import android.content.Context
import android.media.AudioManager
import app.AppInfoProvider

/**
 * Key-press feedback of the remote pages: the system key-click sound. One object, called under the names its
 * callers use: prepare/preload/loadPartDialog get the audio service, play/start/load/initializePanel click,
 * release/removeInterCallback let it go (`feedback.ClickFeedback` in the fan binding is this object).
 */
object InterstitialAdHelper {
    private var audio: AudioManager? = null

    @JvmStatic
    fun prepare() {
        if (audio == null) {
            audio = runCatching {
                AppInfoProvider.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }.getOrNull()
        }
    }

    @JvmStatic
    fun play() {
        prepare()
        audio?.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }

    @JvmStatic
    fun release() {
        audio = null
    }

    @JvmStatic fun start() = play()
    @JvmStatic fun load() = play()
    @JvmStatic fun initializePanel() = play()
    @JvmStatic fun preload() = prepare()
    @JvmStatic fun loadPartDialog() = prepare()
    @JvmStatic fun removeInterCallback() = release()
}
