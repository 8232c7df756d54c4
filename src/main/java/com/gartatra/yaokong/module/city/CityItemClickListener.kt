/*
 * Handles a tap in one of the city picker's three lists, chosen by type. Taps on a city row or a
 * hot city both return the chosen name and the fragment's own type to the host activity as an OK
 * result, then finish it. A letter tap instead turns on search mode, clears the input box and
 * loads that letter's cities into the view model's list, which the fragment's observer then shows.
 */
package com.gartatra.yaokong.module.city

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartatra.yaokong.data.bean.City
import com.garvevia.base.base.ItemClickCallback

// type: 0 = city list item, 1 = hot city, anything else = letter index
class CityItemClickListener(val fragment: SelectCityFragment, val type: Int) : ItemClickCallback {
    override fun onItemClick(root: View, v: View, data: Any?) {
        when (type) {
            0 -> {
                // The city list adapter supplies City objects, so only the name is sent back,
                // matching what the hot city branch returns.
                val city = data as City
                fragment.activity?.apply {
                    val intent = Intent().apply {
                        val bundle = Bundle().apply {
                            // Echoes the type read from the launching intent, so the caller can
                            // tell which selection this result answers.
                            putInt("INTENT_SELECT_FLAG", fragment.type)
                            putString("INTENT_SELECT_CITY", city.name)
                        }
                        putExtras(bundle)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }
                fragment.activity?.finish()
            }
            1 -> {
                val cityName = data as String
                fragment.activity?.apply {
                    val intent = Intent().apply {
                        val bundle = Bundle().apply {
                            putInt("INTENT_SELECT_FLAG", fragment.type)
                            putString("INTENT_SELECT_CITY", cityName)
                        }
                        putExtras(bundle)
                    }
                    setResult(Activity.RESULT_OK, intent)
                }
                fragment.activity?.finish()
            }
            else -> {
                val letter = data as String
                fragment.viewModel.searching.value = true
                fragment.binding.etCity.setText("")
                fragment.viewModel.searchText.value = letter
                data.let {
                    fragment.viewModel.let { it1 ->
                        it1.cities.postValue(
                            it1.dao.getCitiesByLetter(letter).toMutableList()
                        )
                    }
                }
            }
        }
    }
}
