/*
 * Closes the whole hosting activity, not just the city selection fragment, when its view is
 * clicked.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.city.SelectCityFragment

class CitySelectCloseListener : View.OnClickListener {
    lateinit var selectCityFragment: SelectCityFragment

    override fun onClick(view: View) {
        val activity = selectCityFragment.activity
        // The activity is null while the fragment is detached, so the click then does nothing.
        if (activity != null) {
            activity.finish()
        }
    }
}
