package ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.garvevia.base.base.FragmentAttachActivity

/** Opens the TV / set-top-box and fan remotes in matching mode, as `f_2.t` does for the air remote. */
object RemotePageOpener {
    /** The TV / set-top-box remote (TvFragment); [brandName]: brand + device word, "海信电视" / "海信机顶盒". */
    @JvmStatic
    fun openTvPage(fragment: Fragment, brandName: String) =
        openRemotePage(fragment, "com.gartatra.yaokong.module.home.TvFragment", brandName)

    /** The fan remote (FanFragment); [brandName]: brand + "风扇", e.g. "美的风扇". */
    @JvmStatic
    fun openFanPage(fragment: Fragment, brandName: String) =
        openRemotePage(fragment, "com.gartatra.yaokong.module.home.FanFragment", brandName)

    /**
     * Both remotes open in the same host activity and differ only in the fragment class name.
     */
    private fun openRemotePage(fragment: Fragment, fragmentClass: String, brandName: String) {
        val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
        intent.putExtra("fragmentClass", fragmentClass)
        // The brand and device word travel as one string, e.g. "美的风扇".
        intent.putExtra("intent_brand_name", brandName)
        // This is always true from here, so both pages open in matching mode.
        intent.putExtra("intent_dialog_show", true)
        fragment.startActivity(intent)
    }
}
