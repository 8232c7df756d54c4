/*
 * Maps each TV or set-top-box button, given as a type code, to edits on a TvFragment. Codes 0 and
 * 2 advance viewModel.mode and run the shared tap counter, which shows a dialog every fourth
 * press. Codes 1 and 3 flip powerOn, close the dialog and write history according to the brand
 * name. Code 4 hands a type-5 action to AdLauncher, and code 5 and any other value open the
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

class TvFragmentAction(val fragment: TvFragment, val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> {
                //点击计数，每4次弹出一次对话框
                fragment.viewModel.mode.set(fragment.viewModel.mode.get()!! + 1)
                // On this screen mode itself is the per-tap counter; it must be non-null, and
                // adResetCount returns to 0 after reaching 4.
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }

            }
            1 -> {
                // A null powerOn counts as off, and the toast appears only when power is switched
                // on.
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(false)
                } else {
                    fragment.viewModel.powerOn.set(true)
                    ContextUtils.showToast(fragment, "已开启")
                }
                fragment.viewModel.dialogShown.set(false)
                //按设备类型保存记录
                if (fragment.viewModel.brandName.contains("电视")) {
                    fragment.insertTvHistory()
                }
                // The two checks are independent: a name containing both substrings writes both
                // records, and a name containing neither writes none.
                if (fragment.viewModel.brandName.contains("机顶盒")) {
                    fragment.insertBoxHistory()
                }
            }
            2 -> {
                fragment.viewModel.mode.set(fragment.viewModel.mode.get()!! + 1)
                fragment.adResetCount++
                fragment.adClickCount++
                if (fragment.adResetCount == 4) {
                    fragment.showPartDialog()
                    fragment.adResetCount = 0
                }

            }
            3 -> {
                if (fragment.viewModel.powerOn.get() == true) {
                    fragment.viewModel.powerOn.set(false)
                } else {
                    fragment.viewModel.powerOn.set(true)
                    ContextUtils.showToast(fragment, "已开启")
                }
                fragment.viewModel.dialogShown.set(false)
                if (fragment.viewModel.brandName.contains("电视")) {
                    fragment.insertTvHistory()
                }
                if (fragment.viewModel.brandName.contains("机顶盒")) {
                    fragment.insertBoxHistory()
                }
            }
            // The follow-up action is type 5, which falls into the else branch below.
            4 -> {
                //看广告后打开说明页
                AdLauncher.showAd(fragment, TvFragmentAction(fragment, 5))
            }
            else -> {
                //打开说明页
                val context: Context = ContextProvider.getContext(fragment)
                // The launch matches the other screens: the host activity gets the DescFragment
                // class name under fragmentClass.
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", "com.gartatra.yaokong.module.home.DescFragment")
                intent.putExtras(bundle)
                fragment.startActivity(intent, null)
            }
        }
    }
}
