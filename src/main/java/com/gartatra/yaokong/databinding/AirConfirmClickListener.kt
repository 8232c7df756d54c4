package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.AirFragment
import com.gartatra.yaokong.module.home.AirFragmentAction
import common.ConfirmDialogBuilder

class AirConfirmClickListener : View.OnClickListener {
    lateinit var fragment: AirFragment

    override fun onClick(view: View) {
        with(fragment) {
            AdLauncher.showInterstitialAd(this, "air_controls_inter")
            if (viewModel.locked.get() == true) {
                if (pendingState == 2) {
                    pendingState = 0
                    airIndex ++
                } else {
                    ConfirmDialogBuilder
                        .create(HistoryListAction(2,
                            AirFragmentAction(this, 1),
                            AirFragmentAction(this, 2)))
                        .show(requireActivity())
                }
            }
        }
    }
}
