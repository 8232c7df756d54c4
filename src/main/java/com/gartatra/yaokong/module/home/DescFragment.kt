/*
 * Sets up the host activity's window and system bars, then binds itself as the layout's page, with
 * no view model.
 */
package com.gartatra.yaokong.module.home

import android.os.Bundle

import com.gartatra.yaokong.R
import com.gartatra.yaokong.databinding.FragmentDescBinding

import dagger.hilt.android.AndroidEntryPoint

import helper.ActivityHelper

@AndroidEntryPoint
class DescFragment : Hilt_DescFragment<FragmentDescBinding>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.initWindow(activity)
        ActivityHelper.initSystemBars(activity)
        // A lifecycle owner is what lets bound observable values refresh the layout while this
        // fragment is active.
        binding.lifecycleOwner = this
        binding.page = this
    }
}
