/*
 * Forwards a click in a row to the adapter's clickListener with the row root, the clicked view and
 * the item; does nothing when no listener is set.
 */
package com.garvevia.base.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AdapterItemClickListener(
    private val adapter: BaseAdapter<*>,
    private val holder: RecyclerView.ViewHolder,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.clickListener?.onItemClick(holder.itemView, v, item)
    }
}
