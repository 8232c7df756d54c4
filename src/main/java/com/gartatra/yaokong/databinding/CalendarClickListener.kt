/*
 * Click listener bound to a CalendarFragment whose onClick performs no action.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.calendar.CalendarFragment

class CalendarClickListener : View.OnClickListener {
    lateinit var fragment: CalendarFragment
    override fun onClick(view: View) {
        with(fragment) {
        }
    }
}
