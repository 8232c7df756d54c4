/*
 * Maps each fan-screen button, given as a type code, to edits on a FanFragment and its view model.
 * Codes 0, 2, 4 and 6 count taps: count, adClickCount and adResetCount grow together, and every
 * fourth tap shows the fragment's dialog. Codes 1, 3, 5 and 7 flip isEnabled, close the dialog via
 * dialogShow and then call saveHistory. Code 8 hands a type-9 action to AdLauncher, and every
 * other code, 9 included, opens the description page.
 */
package com.gartatra.yaokong.module.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gartatra.yaokong.data.AdLauncher
import com.garvevia.base.base.FragmentAttachActivity
import ext.ContextProvider
import util.ContextUtils

class FanFragmentAction(val fragment: FanFragment, val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                //点击计数，每4次弹出一次对话框
                fragment.viewModel.count.set(fragment.viewModel.count.get()!! + 1)
                // count must be non-null for !!; adClickCount is never cleared here, so it holds
                // the running total, while adResetCount drives the dialog.
                fragment.adClickCount++
                fragment.adResetCount++
                if (fragment.adResetCount == 4) {
                    // When adResetCount reaches 4 the dialog opens and the counter restarts at 0,
                    // so taps 4, 8 and 12 trigger it.
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            1 -> {
                // A null isEnabled counts as not true and becomes true; the toast is shown only on
                // the branch that sets the value to false.
                if (fragment.viewModel.isEnabled.get() == true) {
                    fragment.viewModel.isEnabled.set(false)
                    ContextUtils.showToast(fragment, "已开启")
                } else {
                    fragment.viewModel.isEnabled.set(true)
                }
                // In each toggle branch the dialog is closed before the history write.
                fragment.viewModel.dialogShow.set(false)
                fragment.saveHistory()
            }
            2 -> {
                fragment.viewModel.count.set(fragment.viewModel.count.get()!! + 1)
                fragment.adClickCount++
                fragment.adResetCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            3 -> {
                if (fragment.viewModel.isEnabled.get() == true) {
                    fragment.viewModel.isEnabled.set(false)
                    ContextUtils.showToast(fragment, "已开启")
                } else {
                    fragment.viewModel.isEnabled.set(true)
                }
                fragment.viewModel.dialogShow.set(false)
                fragment.saveHistory()
            }
            4 -> {
                fragment.viewModel.count.set(fragment.viewModel.count.get()!! + 1)
                fragment.adClickCount++
                fragment.adResetCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            5 -> {
                if (fragment.viewModel.isEnabled.get() == true) {
                    fragment.viewModel.isEnabled.set(false)
                    ContextUtils.showToast(fragment, "已开启")
                } else {
                    fragment.viewModel.isEnabled.set(true)
                }
                fragment.viewModel.dialogShow.set(false)
                fragment.saveHistory()
            }
            6 -> {
                fragment.viewModel.count.set(fragment.viewModel.count.get()!! + 1)
                fragment.adClickCount++
                fragment.adResetCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            7 -> {
                if (fragment.viewModel.isEnabled.get() == true) {
                    fragment.viewModel.isEnabled.set(false)
                    ContextUtils.showToast(fragment, "已开启")
                } else {
                    fragment.viewModel.isEnabled.set(true)
                }
                fragment.viewModel.dialogShow.set(false)
                fragment.saveHistory()
            }
            8 -> { //看广告后打开说明页
                // The new action is passed as the callback, and the page opens whenever AdLauncher
                // invokes it.
                AdLauncher.showAd(fragment, FanFragmentAction(fragment, 9))
            }
            else -> { //打开说明页
                // Reached by type 9 and by any unmatched code, negatives included.
                val context: Context = ContextProvider.getContext(fragment)
                // The intent targets FragmentAttachActivity and passes the fully qualified class
                // name of the fragment to host under fragmentClass.
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", "com.gartatra.yaokong.module.home.DescFragment")
                intent.putExtras(bundle)
                // Null options start the activity with default launch settings.
                fragment.startActivity(intent, null)
            }

        }
    }

}
