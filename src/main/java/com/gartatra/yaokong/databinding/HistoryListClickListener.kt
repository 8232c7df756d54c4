/*
 * Click listener holding a history list fragment reference; its clicks leave the screen unchanged.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.history.HistoryListFragment

class HistoryListClickListener : View.OnClickListener {
    lateinit var historyListFragment: HistoryListFragment

    override fun onClick(view: View) {
        // This click needs no handling
    }
}
