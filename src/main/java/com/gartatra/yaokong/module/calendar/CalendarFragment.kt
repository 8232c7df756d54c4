/*
 * Connects the calendar screen's layout to its view model and listens for dates picked on the
 * calendar widget. Each selection is copied into the view model's observable fields, and the bound
 * layout reads those fields. The listener is only registered in onActivityCreated, after the
 * binding has its view model, so no selection is handled before then.
 */
package com.gartatra.yaokong.module.calendar

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.viewModels
import com.gartatra.yaokong.databinding.FragmentCalendarBinding
import com.haibin.calendarview.Calendar
import helper.ActivityHelper
import com.haibin.calendarview.CalendarView.OnCalendarSelectListener
import util.CalendarUtil

class CalendarFragment :
    Hilt_CalendarFragment<FragmentCalendarBinding>(),
    OnCalendarSelectListener {
  val viewModel:CalendarViewModel by viewModels()
/**
 * Writes the date, the formatted date text, one festival and the solar term of the picked day into
 * the view model. A null calendar sets year, month and day to null.
 */
fun updateSelectedDate(calendar: Calendar?) {
    // 1.更新日期
    viewModel.month.set(calendar?.month)
    viewModel.year.set(calendar?.year)
    viewModel.day.set(calendar?.day)
    viewModel.dateText.set(CalendarUtil.format("${calendar?.year}年${calendar?.month}月${calendar?.day}日"))

    // 2.更新节日, 若节日不为空(阳历或阴历)显示，否则隐藏
    if (!TextUtils.isEmpty(calendar?.gregorianFestival) ) {
        viewModel.hasGregorianFestival.set(true)
        viewModel.gregorianFestival.set(calendar?.gregorianFestival)
    } else if (!TextUtils.isEmpty(calendar?.traditionFestival) ) {
        viewModel.hasGregorianFestival.set(true)
        viewModel.gregorianFestival.set(calendar?.traditionFestival)
    } else {
        // The old festival text stays in the field here, so only the flag marks that this day has
        // none.
        viewModel.hasGregorianFestival.set(false)
    }

    // 3.更新节气
    if (!TextUtils.isEmpty(calendar?.solarTerm)) {
        viewModel.hasSolarTerm.set(true)
        viewModel.solarTerm.set(calendar?.solarTerm)
    } else {
        viewModel.hasSolarTerm.set(false)
    }
}

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    ActivityHelper.setStatusBar(activity)
    ActivityHelper.setNavigationBar(activity)
    binding.setLifecycleOwner(this) // Specify the fragment view as the lifecycle owner
    binding.setViewModel(viewModel)
    // Exposes the fragment itself to the layout as its page variable.
    binding.setPage(this)

    // 设置监听
    binding.calendarView.setOnCalendarSelectListener(this)
  }

  /**
   * Out-of-range picks are ignored, so the last valid date stays on screen.
   */
  override fun onCalendarOutOfRange(calendar: Calendar) {}

  /**
   * isClick is ignored, so user and programmatic selections update the fields the same way.
   */
  override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) = updateSelectedDate(calendar)
}
