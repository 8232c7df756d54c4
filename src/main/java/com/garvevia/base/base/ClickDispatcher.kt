/*
 * Sends a click on any view to the activity's back handling, the same as pressing back.
 */
package com.garvevia.base.base

import android.app.Activity
import android.view.View

/** Toolbar navigation click: back. */
class ClickDispatcher(private val kind: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
