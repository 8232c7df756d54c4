/*
 * Searches a view tree depth first for a Toolbar.
 */
package com.garvevia.base.base

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar

object ToolbarFinder {
    /** The first Toolbar in [view]'s tree, depth first. */
    @JvmStatic
    fun findToolbar(view: View): Toolbar? {
        if (view is Toolbar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // The first child subtree that holds a toolbar wins, and later siblings are not
                // searched.
                findToolbar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
