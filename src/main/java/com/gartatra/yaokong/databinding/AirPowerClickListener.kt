package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.AirFragment
import com.gartatra.yaokong.module.home.AirFragmentAction
import common.ConfirmDialogBuilder

class AirPowerClickListener : View.OnClickListener {
    lateinit var fragment: AirFragment

    override fun onClick(view: View) {
        with(fragment) {
            AdLauncher.showInterstitialAd(this, "air_controls_inter")
            if (viewModel.locked.get() == true) {
                if (pendingState == 2) {
                    pendingState = 0
                    airIndex++
                } else {
                    ConfirmDialogBuilder
                        .create(HistoryListAction(2,
                            AirFragmentAction(this, 3),
                            AirFragmentAction(this, 4)))
                        .show(requireActivity())
                }
            } else {
                if (viewModel.locked.get() == false) {
                    if (viewModel.powerOn.get() == true) {
                        viewModel.powerOn.set(false)
                    } else viewModel.powerOn.set(true)
                }
                viewModel.displayText.set(viewModel.temperature.get().toString())
            }
        }
    }
}
