package com.gartatra.yaokong.module.history

import android.view.View
import android.widget.TextView
import com.gartatra.yaokong.R
import com.gartatra.yaokong.util.dialog.CommonDialog

/** Fills `dialog_info` with [text]; a tap on the dialog closes it. */
class InfoDialogText(val text: String) : (CommonDialog, View) -> Unit {
    /**
     * The view must contain tv_show_info as a TextView. Otherwise the cast throws.
     */
    override fun invoke(dialog: CommonDialog, view: View) {
        (view.findViewById<View>(R.id.tv_show_info) as TextView).text = text
        // The whole dialog view closes it on tap, including the text.
        view.setOnClickListener { dialog.dismiss() }
    }
}
