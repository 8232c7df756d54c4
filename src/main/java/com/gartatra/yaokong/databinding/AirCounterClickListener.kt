/*
 * Handles the wind speed button of an AirFragment behind the same ad and confirm-dialog gate as
 * the other air buttons; past that gate, each click raises windSpeed by one.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.AirFragment
import com.gartatra.yaokong.module.home.AirFragmentAction
import common.ConfirmDialogBuilder

class AirCounterClickListener : View.OnClickListener {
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
                            AirFragmentAction(this, 12),
                            AirFragmentAction(this, 13)))
                        .show(requireActivity())
                }
            } else {
                // No cap or wrap is applied here, so 3 becomes 4 and so on; a null windSpeed
                // throws a NullPointerException from the !! operator.
                viewModel.windSpeed.set(viewModel.windSpeed.get()!! + 1)
            }
        }
    }
}
