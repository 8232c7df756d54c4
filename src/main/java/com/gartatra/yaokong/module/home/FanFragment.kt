/*
 * Fan screen that sets up the window and system bars, then binds itself and its FanViewModel to
 * the layout. It also copies the dialog flag and the brand name from the host activity's intent
 * into that view model. saveHistory inserts a history row using that brand name, so it relies on
 * that setup having run first. showPartDialog plays click feedback and opens a confirm dialog
 * whose chosen part is stored in adResetCount, and onDestroy releases the click feedback.
 */
package com.gartatra.yaokong.module.home

import android.os.Bundle

import androidx.fragment.app.viewModels

import feedback.ClickFeedback

import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.db.HistoryDataBase
import com.gartatra.yaokong.data.db.HistoryEntity
import com.gartatra.yaokong.databinding.FragmentFanBinding

import dagger.hilt.android.AndroidEntryPoint

import com.garvevia.base.base.PartDialogAction
import common.ConfirmDialogBuilder

import helper.ActivityHelper

@AndroidEntryPoint
class FanFragment : Hilt_FanFragment<FragmentFanBinding>() {

    var adClickCount = 0
    var adResetCount = 0

    val viewModel: FanViewModel by viewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.initWindow(activity)
        ActivityHelper.initSystemBars(activity)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        val intent = requireActivity().intent
        viewModel.dialogShow.set(intent?.getBooleanExtra("intent_dialog_show", false))
        // The !! throws if the brand extra is missing, so the host activity must always be started
        // with it.
        viewModel.brandName = intent?.getStringExtra("intent_brand_name")!!
    }

    fun saveHistory() {
        HistoryDataBase.dataBase.getHistoryDao()
                .insert(HistoryEntity(null, R.drawable.history_fan, viewModel.brandName, 4))
    }

    fun showPartDialog() {
        ClickFeedback.prepare()
        ClickFeedback.play()
        val activity = requireActivity()
        ConfirmDialogBuilder.create(PartDialogAction { part: Int -> adResetCount = part })
                .show(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        ClickFeedback.release()
    }
}
