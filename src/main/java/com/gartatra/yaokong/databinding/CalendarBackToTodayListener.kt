/*
 * Scrolls the calendar view in the calendar fragment's binding back to the current date when
 * clicked.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.calendar.CalendarFragment
import com.garvevia.base.base.BaseVmFragment

class CalendarBackToTodayListener : View.OnClickListener {
    lateinit var calendarFragment: CalendarFragment

    override fun onClick(view: View) {
        // Both casts throw ClassCastException if the binding is not a FragmentCalendarBinding, and
        // calendarFragment must be assigned before any click.
        val binding = (calendarFragment as BaseVmFragment<*>).binding as FragmentCalendarBinding
        val calendarView = binding.calendarView
        calendarView.scrollToCurrent()
    }
}
