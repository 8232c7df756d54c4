/*
 * Finishes the host activity of the bound AirFragment on click; if the fragment is detached from
 * its activity, the click does nothing.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.home.AirFragment

class AirBackClickListener : View.OnClickListener {
    lateinit var fragment: AirFragment

    override fun onClick(view: View) {
        fragment.activity?.apply {
            finish()
        }
    }
}
