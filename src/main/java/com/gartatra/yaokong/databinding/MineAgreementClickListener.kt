/*
 * Opens the user agreement web page by handing AdLauncher.userAgreementUrl and the MineFragment to
 * WebPageOpener.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.main.MineFragment
import com.garvevia.base.page.WebPageOpener

class MineAgreementClickListener : View.OnClickListener {
    lateinit var mineFragment: MineFragment

    override fun onClick(v: View) {
        WebPageOpener.open(mineFragment, AdLauncher.userAgreementUrl)
    }
}
