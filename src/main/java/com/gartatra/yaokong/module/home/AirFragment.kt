/*
 * Drives a screen backed by AirViewModel. On activity creation it binds the layout to this
 * fragment and the view model, then copies the brand name and dialog flag from the host activity's
 * intent into the view model. It can also store a history row and show a confirm dialog whose
 * callback writes into adResetCount.
 */
package com.gartatra.yaokong.module.home

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.db.HistoryDataBase
import com.gartatra.yaokong.data.db.HistoryEntity
import com.gartatra.yaokong.databinding.FragmentAirBinding
import com.garvevia.base.base.PartDialogAction
import helper.ActivityHelper
import dagger.hilt.android.AndroidEntryPoint
import feedback.ClickFeedback
import common.ConfirmDialogBuilder

@AndroidEntryPoint
class AirFragment : Hilt_AirFragment<FragmentAirBinding>() {
    val viewModel by viewModels<AirViewModel>()
    var adClickCount = 0
    var adResetCount = 0

    /**
     * Plays click feedback before showing the dialog. Each time PartDialogAction invokes the
     * lambda, the value it passes overwrites adResetCount.
     */
    fun showPartDialog() {
        ClickFeedback.prepare()
        ClickFeedback.play()
        val activity = requireActivity()
        val getPart = { part: Int -> adResetCount = part }
        ConfirmDialogBuilder.create(PartDialogAction(getPart)).show(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the click feedback that showPartDialog prepares, once the fragment is
        // destroyed.
        ClickFeedback.release()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setupWindow(activity)
        ActivityHelper.setupSystemBars(activity)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        val intent = requireActivity().intent
        // The !! throws if the activity was started without intent_brand_name. The name stored
        // here is the one saveHistory later records.
        viewModel.brandName = intent?.getStringExtra("intent_brand_name")!!
        // The flag falls back to false when the extra is absent.
        viewModel.showDialog.set(
            intent?.getBooleanExtra(
                "intent_dialog_show",
                false
            )!!
        )
    }

    fun saveHistory() {
        // Records the current brand with a fixed icon and channelNum 1.
        HistoryDataBase.dataBase.getHistoryDao().insert(
            HistoryEntity(machineIcon = R.drawable.history_air, machineName = viewModel.brandName, channelNum = 1)
        )
    }
}
