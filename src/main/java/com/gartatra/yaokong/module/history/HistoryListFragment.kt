/*
 * Shows the saved history and sends a row's code through the infrared emitter when that row is
 * tapped. The view model's LiveData feeds both the adapter and the empty-state label. The list is
 * loaded from the database when the fragment is created and again on each resume.
 */
package com.gartatra.yaokong.module.history

import android.content.Context
import android.hardware.ConsumerIrManager
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.gartatra.yaokong.R
import com.gartatra.yaokong.databinding.FragmentHistoryListBinding
import com.gartatra.yaokong.util.dialog.CommonDialog
import com.garvevia.base.base.ItemClickCallback
import com.gartatra.yaokong.data.db.HistoryEntity
import dagger.hilt.android.AndroidEntryPoint
import helper.ActivityHelper

@AndroidEntryPoint
class HistoryListFragment : Hilt_HistoryListFragment<FragmentHistoryListBinding>() {

    private val viewModel: HistoryListViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setupWindow(activity)
        ActivityHelper.setupStatusBar(activity)

        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        viewModel.loadHistory()

        // adapter
        val adapter = HistoryListAdapter().apply {
            // The entity's code, or the default when it is null, is parsed to an Int and passed as
            // the carrier frequency, with a one-element pattern.
            clickListener = ItemClickCallback { _, _, item ->
                val code = (item as HistoryEntity).code ?: "6582"
                try {
                    val consumerIrManager =
                        requireContext().getSystemService(Context.CONSUMER_IR_SERVICE) as ConsumerIrManager
                    consumerIrManager.transmit(code.toInt(), intArrayOf(0))
                } catch (e: Exception) {
                    CommonDialog.setup {
                        layout(R.layout.dialog_info, InfoDialogText("你的手机没有红外发射器，没法扫码了。"))
                    }.show(this@HistoryListFragment)
                }
            }
        }
        binding.recyclerView.adapter = adapter

        // Each emission replaces the adapter's list and shows the empty label only when the list
        // has no items.
        viewModel.historyList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            binding.tvEmpty.isVisible = it.isEmpty()
        }

        viewModel.loadHistory()
    }

    /**
     * Reloading here refreshes the list each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadHistory()
    }

}
