package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.AirFragment
import com.gartatra.yaokong.module.home.AirFragmentAction
import common.ConfirmDialogBuilder

class AirModeClickListener : View.OnClickListener {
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
                            AirFragmentAction(this, 8),
                            AirFragmentAction(this, 9)))
                        .show(requireActivity())
                }
            } else {
                viewModel.mode.set((viewModel.mode.get()?.inc()))
                // every fifth mode step is the automatic mode
                if (viewModel.mode.get()!! % 5 == 4) {
                    viewModel.displayText.set("自动")
                } else {
                    viewModel.displayText.set(viewModel.temperature.get().toString())
                }
                viewModel.modeOption.set(false)
                viewModel.timer.apply {
                    if (get() == 12) {
                        set(0)
                    } else {
                        set(get()?.inc())
                    }
                }
            }
        }
    }
}
