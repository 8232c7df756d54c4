package ui

import androidx.fragment.app.Fragment

/** Opens the fan remote (FanFragment). Unrelated to the toast helper `util.ContextUtils`. */
object ContextUtils {
    /** [brandName]: brand + "风扇", e.g. "美的风扇". */
    @JvmStatic
    fun openPage(fragment: Fragment, brandName: String) =
        openRemotePage(fragment, "com.gartatra.yaokong.module.home.FanFragment", brandName)
}
