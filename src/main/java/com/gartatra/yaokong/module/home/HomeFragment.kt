/*
 * Home screen that sets up the activity window and system bars, requests an interstitial ad, and
 * binds itself and a HomeViewModel to its layout.
 */
package com.gartatra.yaokong.module.home

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.databinding.FragmentHomeBinding

import dagger.hilt.android.AndroidEntryPoint

import helper.ActivityHelper

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    /**
     * The view model is fetched lazily, so the provider is first called when onViewCreated binds
     * it to the layout.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.initWindow(requireActivity())
        ActivityHelper.initSystemBars(requireActivity())
        AdLauncher.showInterstitialAd(this, "show_interstitial_info")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = viewModel
    }
}
