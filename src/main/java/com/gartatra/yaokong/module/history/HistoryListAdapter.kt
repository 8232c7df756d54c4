/*
 * Shows HistoryEntity items through the base adapter, inflating item_history for each row.
 */
package com.gartatra.yaokong.module.history

import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.db.HistoryEntity
import com.garvevia.base.base.BaseAdapter

class HistoryListAdapter : BaseAdapter<HistoryEntity>() {
    override fun getLayoutId(): Int = R.layout.item_history
}
