package com.garvevia.base.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.garvevia.base.base.FragmentAttachActivity

/** Opens the web page [WebActivity] (a fragment) full screen. */
object WebPageOpener {
    @JvmStatic
    fun open(fragment: Fragment, url: String) {
        val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
        // The host finds the fragment by this name. Renaming WebActivity means changing this
        // string too.
        intent.putExtra("fragmentClass", "com.garvevia.base.page.WebActivity")
        intent.putExtra("url", url)
        fragment.startActivity(intent)
    }

    /** The same from an activity or other context (the splash's consent dialog links). */
    @JvmStatic
    fun open(context: Context, url: String) {
        val intent = Intent(context, FragmentAttachActivity::class.java)
        intent.putExtra("fragmentClass", "com.garvevia.base.page.WebActivity")
        intent.putExtra("url", url)
        // startActivity from a context that is not an Activity throws unless a new task is asked
        // for. An Activity keeps its own task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
