/*
 * Builds the city picker screen by binding itself and its view model to the layout and filling the
 * hot city and letter grids from fixed lists. It also wires the full city list to the view model's
 * LiveData. Each list's clicks go through CityItemClickListener with that list's type, and
 * SearchTextWatcher watches the search box.
 */
package com.gartatra.yaokong.module.city

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.bean.City
import com.gartatra.yaokong.databinding.FragmentSelectCityBinding
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.BaseVmFragment
import dagger.hilt.android.AndroidEntryPoint
import helper.ActivityHelper

@AndroidEntryPoint
class SelectCityFragment : Hilt_SelectCityFragment<FragmentSelectCityBinding>() {
    /**
     * The mode passed in by the launching activity under "type", 0 when absent, and sent back with
     * the chosen city.
     */
    var type: Int = 0

    val viewModel: SelectCityViewModel by lazy {
        ViewModelProvider(this)[SelectCityViewModel::class.java]
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.fitStatusBar(requireActivity())
        ActivityHelper.applyStatusBarStyle(requireActivity())
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        type = requireActivity().intent.getIntExtra("type", 0)

        binding.rvHotCity.adapter = object : BaseAdapter<String>() {
            override fun getLayoutId(): Int {
                return R.layout.item_hot_city
            }

        }.apply {
            clickListener = CityItemClickListener(this@SelectCityFragment, 1)
            submitList(viewModel.hotCities)
        }

        binding.rvLetter.adapter = object : BaseAdapter<String>() {
            override fun getLayoutId(): Int {
                return R.layout.item_hot_city
            }

        }.apply {
            clickListener = CityItemClickListener(this@SelectCityFragment, 2)
            submitList(viewModel.letters)
        }
        // Seeds the database in the background; no cities are loaded here, so the city list shows
        // nothing until cities gets a value from a letter tap or a search query.
        viewModel.initDb()
        binding.rvCity.adapter = object : BaseAdapter<City>() {
            override fun getLayoutId(): Int {
                return R.layout.item_city
            }

        }.apply {
            clickListener = CityItemClickListener(this@SelectCityFragment, 0)
        }
        // Observes with the view's lifecycle so updates stop once the view is destroyed.
        viewModel.cities.observe(viewLifecycleOwner, CityListObserver(this))
        binding.etCity.addTextChangedListener(SearchTextWatcher(this));
    }
}
