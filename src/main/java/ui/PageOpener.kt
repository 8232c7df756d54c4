package ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.garvevia.base.base.FragmentAttachActivity

/** Starts the remote page [fragmentClass] for [brandName] ("格力空调" …) in matching mode, as `f_2.t` does for the air remote. */
internal fun openRemotePage(fragment: Fragment, fragmentClass: String, brandName: String) {
    val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
    intent.putExtra("fragmentClass", fragmentClass)
    intent.putExtra("intent_brand_name", brandName)
    intent.putExtra("intent_dialog_show", true)
    fragment.startActivity(intent)
}
