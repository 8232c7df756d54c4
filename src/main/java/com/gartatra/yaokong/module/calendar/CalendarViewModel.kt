/*
 * Holds the observable state that the calendar screen binds to. It starts from the current date of
 * the shared CalendarUtil.calendarView, and the fragment overwrites it on each selection.
 */
package com.gartatra.yaokong.module.calendar

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.gartatra.yaokong.data.db.HolidayDataEntity
import event.UpdateInterAdEvent
import util.CalendarUtil

class CalendarViewModel :ViewModel(){
  val year: ObservableField<Int>
  val month:ObservableField<Int>
  val day:ObservableField<Int>
  val dateText:ObservableField<String>
  val gregorianFestival: ObservableField<String>
  val solarTerm:ObservableField<String>
  val hasGregorianFestival: ObservableField<Boolean>
  val hasSolarTerm:ObservableField<Boolean>
  init {
    HolidayDataEntity()
    // The initial year, month and day come from curYear, curMonth and curDay of this view, so the
    // screen opens on that view's current date.
    val carlendarDate = CalendarUtil.calendarView
    this.year = ObservableField(carlendarDate.curYear)
    this.month = ObservableField(carlendarDate.curMonth)
    this.day = ObservableField(carlendarDate.curDay)
    // Uses the same year-month-day pattern the fragment formats, so the starting text and later
    // selected text match in format.
    this.dateText = ObservableField(CalendarUtil.format("${carlendarDate.curYear}年${carlendarDate.curMonth}月${carlendarDate.curDay}日"))
    this.gregorianFestival = ObservableField<String>("")
    this.solarTerm = ObservableField("")
    // Festival and solar term start empty and flagged absent until the first selection fills them.
    this.hasGregorianFestival = ObservableField(false)
    this.hasSolarTerm = ObservableField(false)

    ObservableField(carlendarDate.curYear)
    ObservableField(carlendarDate.curMonth)
    ObservableField(carlendarDate.curDay)
  }

  fun showInteritialAdEvent(updateInterAdEvent: UpdateInterAdEvent){
    throw NullPointerException()
  }

}
