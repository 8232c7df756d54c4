/*
 * Serves the city search button of a SelectCityFragment, whose label decides the action. With the
 * search label, it starts a query for the typed name and rejects empty input with a toast.
 * Otherwise it ends search mode and empties the input and the result list.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.city.SelectCityFragment
import util.ContextUtils

class CitySearchClickListener : View.OnClickListener {
    lateinit var fragment: SelectCityFragment
    override fun onClick(view: View) {
        with(fragment) {
            if (binding.tvSearch.text == "搜索") {
                binding.etCity.text.apply {
                    if (isEmpty()) {
                        ContextUtils.showToast(this@with, "请输入城市名称")
                    } else {
                        viewModel.searching.value = true
                        viewModel.querySearchCities(binding.etCity.text.toString())
                        viewModel.searchText.value = ""
                    }
                }
            } else {
                viewModel.searching.value = false
                binding.etCity.setText("")
                viewModel.searchText.value = ""
                // Clearing the list in place emits no change, so the adapter is refreshed by hand
                // on the next line.
                viewModel.cities.value?.clear()
                binding.rvCity.adapter?.notifyDataSetChanged()
            }
        }
    }
}
