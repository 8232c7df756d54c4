/*
 * Finishes the activity hosting the search fragment, closing the whole screen on click.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.home.SearchFragment

class SearchCloseListener : View.OnClickListener {
    lateinit var searchFragment: SearchFragment

    override fun onClick(view: View) {
        val activity = searchFragment.activity
        // A fragment with no activity, such as one already detached, makes the click a no-op.
        if (activity != null) {
            activity.finish()
        }
    }
}
