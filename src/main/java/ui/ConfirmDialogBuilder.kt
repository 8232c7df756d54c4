package ui

import androidx.fragment.app.Fragment

/** Opens the TV / set-top-box remote (TvFragment). Not a dialog builder: that one is `common.ConfirmDialogBuilder`. */
object ConfirmDialogBuilder {
    /** [brandName]: brand + device word, "海信电视" / "海信机顶盒". */
    @JvmStatic
    fun openPage(fragment: Fragment, brandName: String) =
        openRemotePage(fragment, "com.gartatra.yaokong.module.home.TvFragment", brandName)
}
