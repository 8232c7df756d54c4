package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.fragment.app.Fragment
import com.garvevia.base.base.FragmentAttachActivity

/** App helpers merged under this name. */
object c_2 {
    /** Opens the web page [url] (`com.garvevia.base.page.WebActivity`, a fragment) full screen. */
    @JvmStatic
    fun k(fragment: Fragment, url: String) {
        val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
        intent.putExtra("fragmentClass", "com.garvevia.base.page.WebActivity")
        intent.putExtra("url", url)
        fragment.startActivity(intent)
    }

    /** The same from an activity or other context (the splash's consent dialog links). */
    @JvmStatic
    fun k(context: Context, url: String) {
        val intent = Intent(context, FragmentAttachActivity::class.java)
        intent.putExtra("fragmentClass", "com.garvevia.base.page.WebActivity")
        intent.putExtra("url", url)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Whether the device runs Android 10 (Q) or later (read by the media loader copied into f_2). */
    @JvmStatic
    fun d(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}
