/*
 * Turns one air-conditioner remote button, given as a type code, into state changes on an
 * AirFragment by dispatching on that code in invoke. Most branches edit observable fields in
 * fragment.viewModel, close the dialog through showDialog and then call fragment.saveHistory.
 * Types 0, 1, 3, 8, 10, 12 and 14 share one tap counter that uses adResetCount and adClickCount on
 * the fragment. Type 5 passes a new type-6 instance to AdLauncher, and type 6 opens the
 * description page.
 */
package com.gartatra.yaokong.module.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.gartatra.yaokong.data.AdLauncher
import com.garvevia.base.base.FragmentAttachActivity
import ext.ContextProvider
import util.ContextUtils

class AirFragmentAction(val fragment: AirFragment, val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                //点击计数，每4次弹出一次对话框
                fragment.viewModel.tapCount.set(fragment.viewModel.tapCount.get()!! + 1)
                // adResetCount counts toward the next dialog and is cleared after it, while
                // adClickCount is never reset here and keeps the running total; tapCount above
                // must already be non-null, or !! throws.
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    // On the fourth tap the counter reads 4, so the dialog is shown and the
                    // counter drops to 0; taps 4, 8 and 12 each trigger it.
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            1 -> {
                fragment.viewModel.tapCount.set(fragment.viewModel.tapCount.get()!! + 1)
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            2 -> {
                // A null powerOn counts as off, so the first press from an unset state turns power
                // on.
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(false)
                } else {
                    fragment.viewModel.powerOn.set(true)
                }
                fragment.viewModel.showDialog.set(false)
                // saveHistory runs after every field is set, so anything it reads from the view
                // model sees the new values.
                fragment.saveHistory()
            }
            3 -> {
                fragment.viewModel.tapCount.set(fragment.viewModel.tapCount.get()!! + 1)
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            4 -> {
                // Both branches leave power on; only a press from off (false or null) shows the
                // toast.
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(true)
                } else {
                    fragment.viewModel.powerOn.set(true)
                    ContextUtils.showToast(fragment, "已开启")
                }
                //关闭时切换该开关
                if (fragment.viewModel.powerOn.get() == false) {
                    if (fragment.viewModel.sleepOn.get() == true) {
                        fragment.viewModel.sleepOn.set(false)
                    } else {
                        fragment.viewModel.sleepOn.set(true)
                    }
                }
                fragment.viewModel.temperatureText.set(fragment.viewModel.temperature.get().toString())
                // Flips swing; because null != true, an unset swing becomes true.
                fragment.viewModel.swing.set(fragment.viewModel.swing.get() != true)
                fragment.viewModel.showDialog.set(false)
                // mode must be non-null here; a mode whose remainder by 5 is 4 shows the auto
                // label instead of a number, so 4, 9 and 14 show it while 3 shows the temperature.
                if (fragment.viewModel.mode.get()!! % 5 == 4) {
                    fragment.viewModel.temperatureText.set("自动")
                } else {
                    fragment.viewModel.temperatureText.set(fragment.viewModel.temperature.get().toString())
                }
                fragment.saveHistory()
            }
            5 -> {
                //看广告后打开说明页
                AdLauncher.showAd(fragment, AirFragmentAction(fragment, 6))
            }
            6 -> {
                //打开说明页
                val context: Context = ContextProvider.getContext(fragment)
                // The intent targets FragmentAttachActivity and names the fragment to host by its
                // fully qualified class name under the fragmentClass key.
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", "com.gartatra.yaokong.module.home.DescFragment")
                intent.putExtras(bundle)
                fragment.startActivity(intent, null)
            }
            7 -> {
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(true)
                } else {
                    fragment.viewModel.powerOn.set(true)
                    ContextUtils.showToast(fragment, "已开启")
                }
                fragment.viewModel.showDialog.set(false)
                // timer cycles from 0 through 12: from 12 it wraps to 0 and otherwise grows by
                // one, so 11 becomes 12 and the next press gives 0; a null timer stays null
                // through ?.plus.
                if (fragment.viewModel.timer.get() == 12) {
                    fragment.viewModel.timer.set(0)
                } else {
                    fragment.viewModel.timer.set(fragment.viewModel.timer.get()?.plus(1))
                }
                fragment.saveHistory()
            }
            8 -> {
                fragment.viewModel.tapCount.set(fragment.viewModel.tapCount.get()!! + 1)
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            9 -> {
                //模式循环，每5次中的最后一次为自动
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(true)
                } else {
                    fragment.viewModel.powerOn.set(true)
                    ContextUtils.showToast(fragment, "已开启")
                }
                // mode only grows and is never wrapped; the remainder by 5 below maps it onto five
                // positions, so 3 becomes 4 and shows auto, and 4 becomes 5 and shows the
                // temperature.
                fragment.viewModel.mode.set(fragment.viewModel.mode.get()?.plus(1))
                if (fragment.viewModel.mode.get()!! % 5 == 4) {
                    fragment.viewModel.temperatureText.set("自动")
                } else {
                    fragment.viewModel.temperatureText.set(fragment.viewModel.temperature.get().toString())
                }
                fragment.viewModel.showDialog.set(false)
                fragment.saveHistory()
            }
            10 -> {
                fragment.viewModel.tapCount.set(fragment.viewModel.tapCount.get()!! + 1)
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            11 -> {
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(true)
                } else {
                    fragment.viewModel.powerOn.set(true)
                    ContextUtils.showToast(fragment, "已开启")
                }
                fragment.viewModel.showDialog.set(false)
                // Temperature floor of 16: 17 becomes 16, 16 stays 16, and any value below 16 is
                // lifted to 16; the value must be non-null for !!.
                if (fragment.viewModel.temperature.get()!! > 16) {
                    fragment.viewModel.temperature.set(fragment.viewModel.temperature.get()?.dec())
                } else {
                    fragment.viewModel.temperature.set(16)
                }
                fragment.viewModel.temperatureText.set(fragment.viewModel.temperature.get().toString())
                fragment.saveHistory()
            }
            12 -> {
                fragment.viewModel.tapCount.set(fragment.viewModel.tapCount.get()!! + 1)
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            13 -> {
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(true)
                } else {
                    fragment.viewModel.powerOn.set(true)
                }
                fragment.viewModel.showDialog.set(false)
                // windSpeed must be non-null; no wrap or limit is applied to it here, and power is
                // forced on without a toast.
                fragment.viewModel.windSpeed.set(fragment.viewModel.windSpeed.get()!! + 1)
                fragment.saveHistory()
            }
            14 -> {
                fragment.viewModel.tapCount.set(fragment.viewModel.tapCount.get()!! + 1)
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }
            }
            else -> {
                // Any type code not matched above, including values beyond 14 and negatives, lands
                // here and raises the temperature.
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(true)
                } else {
                    fragment.viewModel.powerOn.set(true)
                    ContextUtils.showToast(fragment, "已开启")
                }
                fragment.viewModel.showDialog.set(false)
                // Temperature ceiling of 30: 29 becomes 30, 30 stays 30, and a value above 30 is
                // brought down to 30.
                if (fragment.viewModel.temperature.get()!! < 30) {
                    fragment.viewModel.temperature.set(fragment.viewModel.temperature.get()?.inc())
                } else {
                    fragment.viewModel.temperature.set(30)
                }
                fragment.viewModel.temperatureText.set(fragment.viewModel.temperature.get().toString())
                fragment.saveHistory()
            }
        }
    }

}
