package feedback

import android.content.Context
import android.media.AudioManager
import app.AppInfoProvider

/**
 * Key-press feedback of the remote pages: the system key-click sound. [prepare] gets the audio service, [play] clicks,
 * [release] lets it go.
 */
object ClickFeedback {
    private var audio: AudioManager? = null

    @JvmStatic
    fun prepare() {
        if (audio == null) {
            // A failed lookup leaves audio null. play then does nothing and tries the lookup again
            // next time.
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
        // This only drops the reference. The next play fetches the service again.
        audio = null
    }
}
