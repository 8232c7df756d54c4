/*
 * Base ListAdapter for data-binding rows. Subclasses give the layout id, and this class inflates
 * it, binds each item with its position, and passes row clicks to clickListener through
 * AdapterItemClickListener. In diffing, items implementing Id are the same row when their ids
 * match, and other items when they are equal. Contents count as unchanged only when the items are
 * equal.
 */
package com.garvevia.base.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvevia.base.data.bean.Id
import com.garvevia.base.util.BaseViewHolder

abstract class BaseAdapter<T : Any> : ListAdapter<T, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return if (oldItem is Id && newItem is Id) {
            oldItem.id() == newItem.id()
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return oldItem == newItem
    }
}) {

    var clickListener: ItemClickCallback? = null
    abstract fun getLayoutId(): Int

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            getLayoutId(), parent, false)
        // Copies the parent's lifecycle owner onto the row root so onBindViewHolder can read it
        // back for the binding; if the parent has none, the binding gets null.
        ViewTreeLifecycleOwner.set(binding.root, ViewTreeLifecycleOwner.get(parent))
        return BaseViewHolder(binding)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseViewHolder = holder as BaseViewHolder<*>
        val binding = baseViewHolder.binding
        val item = getItem(position)
        binding.lifecycleOwner = ViewTreeLifecycleOwner.get(binding.root)
        // A layout that declares no variable with one of these ids ignores it, since setVariable
        // then returns false.
        binding.setVariable(1, item)
        binding.setVariable(3, position)
        // The listener is attached only when clickListener is set at bind time, so rows bound
        // earlier have none until they are bound again.
        clickListener?.let {
            holder.itemView.setOnClickListener(AdapterItemClickListener(this, baseViewHolder, item))
        }
    }

}
