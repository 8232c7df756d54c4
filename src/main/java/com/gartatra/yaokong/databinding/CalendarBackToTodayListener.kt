package com.gartatra.yaokong.databinding

import android.view.View
import calendarcore.CalendarIndexUtils
import com.gartatra.yaokong.module.calendar.CalendarFragment
import com.garvevia.base.base.BaseVmFragment
import com.haibin.calendarview.BaseMonthView
import com.haibin.calendarview.BaseWeekView

class CalendarBackToTodayListener : View.OnClickListener {
    lateinit var calendarFragment: CalendarFragment

    override fun onClick(view: View) {
        val binding = (calendarFragment as BaseVmFragment<*>).binding as FragmentCalendarBinding
        val calendarView = binding.calendarView
        val delegate = calendarView.n
        // Only jump back when today lies inside the calendar's range
        if (calendarView.a(delegate.currentDay)) {
            delegate.createToday()
            delegate.selectedCalendar = delegate.createToday()
            delegate.indexCalendar = delegate.selectedCalendar
            delegate.refreshSelection()
            // The week bar is expected to exist here
            calendarView.s!!
            if (calendarView.o.visibility == View.VISIBLE) {
                val monthPager = calendarView.o
                monthPager.w = true
                val year = monthPager.p.currentDay.year
                val monthDelegate = monthPager.p
                val yearOffset = (year - monthDelegate.minYear) * 12
                val position = monthDelegate.currentDay.month + yearOffset - monthPager.p.minYearMonth
                if (monthPager.currentItem == position) {
                    monthPager.w = false
                }
                monthPager.setCurrentItem(position, false)
                val monthView = monthPager.findViewWithTag<View>(position) as BaseMonthView?
                if (monthView != null) {
                    monthView.setSelectedCalendar(monthPager.p.currentDay)
                    monthView.invalidate()
                    val parentLayout = monthPager.t
                    if (parentLayout != null) {
                        val currentDay = monthPager.p.currentDay
                        parentLayout.g(monthView.B.indexOf(currentDay))
                    }
                }
                if (monthPager.p.selectListener != null && monthPager.visibility == View.VISIBLE) {
                    val listenerDelegate = monthPager.p
                    val listener = listenerDelegate.selectListener
                    val selected = listenerDelegate.selectedCalendar
                    (listener as CalendarFragment).onCalendarSelected(selected)
                }
                calendarView.p.a(delegate.indexCalendar)
            } else {
                val weekPager = calendarView.p
                weekPager.r = true
                val weekDelegate = weekPager.p
                val currentDay = weekDelegate.currentDay
                val minYear = weekDelegate.minYear
                val minYearMonth = weekDelegate.minYearMonth
                val weekStart = weekDelegate.weekStart
                val position = CalendarIndexUtils.weekFromMinDate(
                    currentDay,
                    minYear,
                    minYearMonth,
                    weekDelegate.minYearDay,
                    weekStart
                ) - 1
                if (weekPager.currentItem == position) {
                    weekPager.r = false
                }
                weekPager.setCurrentItem(position, false)
                val weekView = weekPager.findViewWithTag<View>(position) as BaseWeekView?
                if (weekView != null) {
                    weekView.e(weekPager.p.currentDay, false)
                    weekView.setSelectedCalendar(weekPager.p.currentDay)
                    weekView.invalidate()
                }
                if (weekPager.p.selectListener != null && weekPager.visibility == View.VISIBLE) {
                    val listenerDelegate = weekPager.p
                    val listener = listenerDelegate.selectListener
                    val selected = listenerDelegate.selectedCalendar
                    (listener as CalendarFragment).onCalendarSelected(selected)
                }
                if (weekPager.visibility == View.VISIBLE) {
                    val innerDelegate = weekPager.p
                    innerDelegate.innerListener.onDateSelected(innerDelegate.currentDay, false)
                }
                val layoutDelegate = weekPager.p
                val weekInMonth = CalendarIndexUtils.weekInMonth(layoutDelegate.currentDay, layoutDelegate.weekStart)
                weekPager.q.h(weekInMonth)
            }
            val yearPager = calendarView.r
            yearPager.setCurrentItem(delegate.currentDay.year - yearPager.o.minYear, false)
        }
    }
}
