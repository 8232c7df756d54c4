package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.main.MineFragment
import com.bumptech.glide.c_2

class MineQrCodeClickListener : View.OnClickListener {
    lateinit var mineFragment: MineFragment
    override fun onClick(v: View) {
        c_2.k(mineFragment, AdLauncher.privacyPolicyUrl)
    }
}
