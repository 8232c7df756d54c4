/*
 * Handles the mode button of an AirFragment behind the shared ad and confirm-dialog gate. Past the
 * gate, it advances mode by one, picks the temperature label from the new mode and clears
 * modeOption.
 */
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
            if (viewModel.showDialog.get() == true) {
                if (adClickCount == 2) {
                    adClickCount = 0
                    adResetCount++
                } else {
                    ConfirmDialogBuilder
                        .create(HistoryListAction(2,
                            AirFragmentAction(this, 8),
                            AirFragmentAction(this, 9)))
                        .show(requireActivity())
                }
            } else {
                // The count only grows; its remainder by 5 selects the effective mode, so 3 → 4
                // and 8 → 9 both reach the automatic case.
                viewModel.mode.set((viewModel.mode.get()?.inc()))
                // every fifth mode step is the automatic mode
                if (viewModel.mode.get()!! % 5 == 4) {
                    viewModel.temperatureText.set("自动")
                } else {
                    // Any other remainder shows the stored temperature as text, e.g. 24 becomes
                    // "24", which restores the number after leaving the automatic case.
                    viewModel.temperatureText.set(viewModel.temperature.get().toString())
                }
                viewModel.modeOption.set(false)
            }
        }
    }
}
