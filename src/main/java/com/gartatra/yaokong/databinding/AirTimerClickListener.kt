/*
 * Handles the timer button of an AirFragment behind the shared ad and confirm-dialog gate; past
 * the gate, each click steps the timer value and wraps back to 0 after 12.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.AirFragment
import com.gartatra.yaokong.module.home.AirFragmentAction
import common.ConfirmDialogBuilder

class AirTimerClickListener : View.OnClickListener {
    lateinit var fragment: AirFragment

    override fun onClick(view: View) {
        with(fragment) {
            AdLauncher.showInterstitialAd(this, "air_controls_inter")
            if (viewModel.showDialog.get() == true) {
                if (adClickCount == 2) {
                    adClickCount = 0
                    adResetCount++
                } else {
                    // Unlike the other air buttons, this dialog's actions are built with the codes
                    // 0 and 7.
                    ConfirmDialogBuilder
                        .create(HistoryListAction(2,
                            AirFragmentAction(this, 0),
                            AirFragmentAction(this, 7)))
                        .show(requireActivity())
                }
            } else {
                // the timer cycles through 0..12
                viewModel.timer.apply {
                    // For example, 11 becomes 12 and a click at 12 returns to 0; a null value
                    // stays null because inc() is skipped.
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
