package com.gartatra.yaokong.module.main

import android.os.Bundle
import android.view.View
import com.gartatra.yaokong.databinding.FragmentMineBinding
import com.garvevia.base.base.BaseVmFragment

/** The Mine tab: user agreement, privacy policy, feedback, contact e-mail, version rows (wired by the layout). */
class MineFragment : BaseVmFragment<FragmentMineBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
    }
}
