/*
 * Builder-style dialog: setup runs a configuration block, and layout stores the layout id and
 * wraps the binder as BaseDialog's view-ready callback. Either show overload goes through
 * showSafely.
 */
package com.gartatra.yaokong.util.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class CommonDialog: BaseDialog() {
    var layoutRes : Int? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no layoutRes set, the base onCreateView decides the view.
        return layoutRes?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)

    }

    /** Shows [res] and lets [binder] fill it once its view is ready. */
    fun layout(@LayoutRes res: Int, binder: (CommonDialog, View) -> Unit) {
        layoutRes = res
        // Inside the callback, this is the inflated view, so binder receives the dialog and its
        // root after inflation.
        onViewReadyCallback = { binder(this@CommonDialog, this) }
    }

    fun show(activity: FragmentActivity) = showSafely(activity)

    fun show(fragment: Fragment) = showSafely(fragment.requireActivity())

    companion object {
        fun setup(init: CommonDialog.() -> Unit): CommonDialog = CommonDialog().apply(init)
    }
}
