/*
 * Pushes each new city list into the city RecyclerView's adapter and shows the empty-state text
 * only when the list has no items.
 */
package com.gartatra.yaokong.module.city

import android.view.View
import androidx.lifecycle.Observer
import com.gartatra.yaokong.data.bean.City
import com.garvevia.base.base.BaseAdapter

class CityListObserver(val fragment: SelectCityFragment) : Observer<MutableList<City>> {
    override fun onChanged(t: MutableList<City>?) {
        (fragment.binding.rvCity.adapter as BaseAdapter<City>).submitList(t)
        fragment.binding.tvEmpty.visibility = if (t!!.isEmpty()) View.VISIBLE else View.GONE
    }
}
