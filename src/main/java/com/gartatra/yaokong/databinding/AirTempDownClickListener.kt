/*
 * Handles the temperature-down button of an AirFragment behind the shared ad and confirm-dialog
 * gate. Past the gate, it refuses with a toast in the two fixed-temperature modes. Otherwise it
 * lowers temperature by one, clamps it at 16 and copies the result into temperatureText.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.AirFragment
import com.gartatra.yaokong.module.home.AirFragmentAction
import common.ConfirmDialogBuilder
import util.ContextUtils

class AirTempDownClickListener : View.OnClickListener {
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
                            AirFragmentAction(this, 10),
                            AirFragmentAction(this, 11)))
                        .show(requireActivity())
                }
            } else {
               // modes 3 and 4 have a fixed temperature
               if (viewModel.mode.get()!! % 5 == 3 || viewModel.mode.get()!! % 5 == 4) {
                   ContextUtils.showToast(this, "当前模式不支持调节温度")
               } else {
                   // It decrements first and clamps afterwards: 17 → 16 stays, while 16 → 15 is
                   // raised back to 16, so the floor holds on repeated presses.
                   viewModel.temperature.set(viewModel.temperature.get()?.dec())
                   if (viewModel.temperature.get()!! < 16) viewModel.temperature.set(16)
                   // The label is rewritten after clamping, so in this branch it matches the
                   // stored value.
                   viewModel.temperatureText.set(viewModel.temperature.get().toString())
               }
            }
        }
    }
}
