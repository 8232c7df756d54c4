/*
 * Drives the TV and set-top box remote screen. Setup copies the dialog flag and brand name from
 * the launching intent into TvViewModel and binds the fragment as the layout's page, so layout
 * handlers can reach its public methods. The two insert methods record a history row for the
 * current brand with its own icon and type number. Both dialog methods play click feedback, which
 * is released when the fragment is destroyed.
 */
package com.gartatra.yaokong.module.home

import feedback.ClickFeedback
import android.os.Bundle
import androidx.fragment.app.viewModels
import helper.ActivityHelper
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.data.db.HistoryDataBase
import com.gartatra.yaokong.data.db.HistoryEntity
import com.gartatra.yaokong.databinding.FragmentTvBinding
import com.gartatra.yaokong.module.history.HistoryListAction
import com.garvevia.base.base.PartDialogAction
import dagger.hilt.android.AndroidEntryPoint
import common.ConfirmDialogBuilder

/**
 * 电视 / 机顶盒遥控页面 Fragment。
 */
@AndroidEntryPoint
class TvFragment : Hilt_TvFragment<FragmentTvBinding>() {
    val viewModel: TvViewModel by viewModels()
    var adResetCount = 0          // 弹窗计数达到 2 并归零时加一
    var adClickCount = 0          // 弹窗计数；达到 2 时归零，本次不显示弹窗
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setupWindow(activity)
        ActivityHelper.setupStatusBar(activity)
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        viewModel.dialogShown.set(
            requireActivity().intent?.getBooleanExtra(
                "intent_dialog_show", false
            )
        )
        // getStringExtra returns null when the extra is missing, so the !! throws in that case.
        viewModel.brandName = requireActivity().intent?.getStringExtra("intent_brand_name")!!
    }

    fun insertTvHistory() {
        // TV rows use type 2 and box rows use type 3, each with its own drawable.
        HistoryDataBase.dataBase.getHistoryDao().insert(
            HistoryEntity(
                null,
                R.drawable.history_tv,
                viewModel.brandName,
                2
            )
        )
    }

    fun insertBoxHistory() {
        HistoryDataBase.dataBase.getHistoryDao().insert(
            HistoryEntity(
                null,
                R.drawable.history_box,
                viewModel.brandName,
                3
            )
        )
    }

    fun showPartDialog() {
        ClickFeedback.prepare()
        ClickFeedback.play()
        val activity = requireActivity()
        // The lambda reads mode when the dialog calls it, so the dialog gets the current part, not
        // the value at creation.
        val getPart = { viewModel.mode.get() }
        ConfirmDialogBuilder.create(PartDialogAction(getPart)).show(activity)
    }

    fun showInterDialog() {
        // The interstitial is requested on every call, before the adEnabled check and the
        // counters.
        AdLauncher.showInterstitialAd(this, "air_controls_inter")
        ClickFeedback.prepare()
        ClickFeedback.play()
        if (viewModel.adEnabled.get() == true) {
            // Each confirm raises adClickCount. After two confirms (0→1→2), the next call resets
            // it to 0 and returns without a dialog.
            if (adClickCount == 2) {
                adClickCount = 0
                adResetCount++
                return
            }
            val activity = requireActivity()
            // Cancelling has the same effect as the skip path: the count restarts and adResetCount
            // grows.
            val cancel: () -> Unit = {
                adClickCount = 0
                adResetCount++
            }
            val confirm: () -> Unit = {
                adClickCount++
            }
            ConfirmDialogBuilder.create(HistoryListAction(2, cancel, confirm)).show(activity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ClickFeedback.release()
    }
}
