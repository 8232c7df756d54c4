/*
 * Finishes the activity that hosts the desc fragment, closing that whole screen on click.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.home.DescFragment

class DescCloseListener : View.OnClickListener {
    lateinit var descFragment: DescFragment

    override fun onClick(view: View) {
        val activity = descFragment.activity
        // A detached fragment has no activity, so the click is then ignored instead of crashing.
        if (activity != null) {
            activity.finish()
        }
    }
}
