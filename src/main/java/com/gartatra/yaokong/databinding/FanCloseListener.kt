/*
 * Finishes the activity hosting the fan fragment when its view is clicked.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.home.FanFragment

class FanCloseListener : View.OnClickListener {
    lateinit var fanFragment: FanFragment

    override fun onClick(view: View) {
        val activity = fanFragment.activity
        // The null check covers clicks that arrive after the fragment has left its activity.
        if (activity != null) {
            activity.finish()
        }
    }
}
