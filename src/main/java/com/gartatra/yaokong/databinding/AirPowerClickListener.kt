/*
 * Handles another AirFragment button behind the shared ad and confirm-dialog gate. Past the gate,
 * it flips the swing flag and refreshes the temperature label unless mode % 5 is 4.
 */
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
            if (viewModel.showDialog.get() == true) {
                if (adClickCount == 2) {
                    adClickCount = 0
                    adResetCount++
                } else {
                    ConfirmDialogBuilder
                        .create(HistoryListAction(2,
                            AirFragmentAction(this, 3),
                            AirFragmentAction(this, 4)))
                        .show(requireActivity())
                }
            } else {
                // Only an explicit false toggles swing; a null showDialog reaches this branch but
                // leaves swing unchanged.
                if (viewModel.showDialog.get() == false) {
                    if (viewModel.swing.get() == true) {
                        viewModel.swing.set(false)
                    } else viewModel.swing.set(true)
                }
                // Remainder 4 keeps its fixed label, so mode 9 skips the update while mode 7 shows
                // the temperature.
                if (viewModel.mode.get()!! % 5 != 4) viewModel.temperatureText.set(viewModel.temperature.get().toString())
            }
        }
    }
}
