/*
 * Handles the air conditioner power button. Every click first requests the interstitial ad, then
 * branches on the view model's showDialog flag. When that flag is true, the click either resets
 * the fragment's ad counters or opens a confirm dialog with two actions. Otherwise it toggles
 * powerOn.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.AirFragment
import com.gartatra.yaokong.module.home.AirFragmentAction
import common.ConfirmDialogBuilder
import util.ContextUtils

class AirConfirmClickListener : View.OnClickListener {
    lateinit var fragment: AirFragment

    override fun onClick(view: View) {
        with(fragment) {
            AdLauncher.showInterstitialAd(this, "air_controls_inter")
            if (viewModel.showDialog.get() == true) {
                // At a count of 2, the counter restarts at 0, adResetCount grows, and no dialog
                // appears for this click; this method never increments adClickCount itself.
                if (adClickCount == 2) {
                    adClickCount = 0
                    adResetCount++
                } else {
                    ConfirmDialogBuilder
                        .create(HistoryListAction(2,
                            AirFragmentAction(this, 1),
                            AirFragmentAction(this, 2)))
                        .show(requireActivity())
                }
            } else {
                // after matching the key switches the air conditioner on / off
                if (viewModel.powerOn.get() == true) {
                    viewModel.powerOn.set(false)
                } else {
                    // A null powerOn is treated as off, so it lands here and shows the toast.
                    viewModel.powerOn.set(true)
                    ContextUtils.showToast(this, "已开启")
                }
            }
        }
    }
}
