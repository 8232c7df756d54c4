/*
 * Applies edge-to-edge and a status bar style to the host activity, then binds the layout to this
 * fragment and to a fragment-scoped WeatherViewModel, with this fragment as lifecycle owner.
 */
package com.gartatra.yaokong.module.weather

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartatra.yaokong.databinding.FragmentWeatherBinding
import com.garvevia.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint
import statusbar.enableEdgeToEdge
import statusbar.setDarkStatusBar
import statusbar.setLightStatusBar
import statusbar.setTransparentStatusBar
import statusbar.statusBarStyle

@AndroidEntryPoint
class WeatherFragment : BaseVmFragment<FragmentWeatherBinding>() {

    /**
     * Scoped to this fragment, so it outlives configuration changes but is not shared with other
     * fragments.
     */
    val weatherViewModel by lazy { ViewModelProvider(this)[WeatherViewModel::class.java] }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().enableEdgeToEdge()
        requireActivity()?.apply {
            // Style 1 leaves the bar as it is; 2, 3 and 4 choose light, dark or transparent; other
            // values do nothing.
            when (statusBarStyle) {
                1 -> {}
                2 -> setLightStatusBar(window,false)
                3 -> setDarkStatusBar(window,false)
                4 -> setTransparentStatusBar(window,false)
            }
        }

        binding.page = this
        binding.viewModel = weatherViewModel
        binding.lifecycleOwner = this
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

}
