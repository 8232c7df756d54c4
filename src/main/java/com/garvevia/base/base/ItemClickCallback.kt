package com.garvevia.base.base

import android.view.View

/** A click on a list item: the item's root view, the clicked view and the item. */
fun interface ItemClickCallback {
    fun onItemClick(root: View, v: View, item: Any?)
}
