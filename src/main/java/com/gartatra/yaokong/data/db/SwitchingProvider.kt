/*
 * Acts as a zero-argument function that returns one of nine values, chosen by index and built from
 * target cast to the type that case expects. Cases 2, 3 and the default fetch view models owned by
 * the fragment, using an AndroidViewModelFactory built from the host activity's application. The
 * other cases call DAO factories, look up a view, create an observer or read an intent extra. A
 * target that does not match its index throws ClassCastException only when invoke runs.
 */
package com.gartatra.yaokong.data.db

import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.dao.MyDatabase_Impl
import com.gartatra.yaokong.module.city.SelectCityFragment
import com.gartatra.yaokong.module.city.SelectCityViewModel
import com.gartatra.yaokong.module.home.HomeFragment
import com.gartatra.yaokong.module.home.HomeViewModel
import com.gartatra.yaokong.module.main.SplashActivity
import com.gartatra.yaokong.module.weather.WeatherFragment
import com.gartatra.yaokong.module.weather.WeatherViewModel
import com.garvevia.base.base.AppBackgroundObserver
import com.garvevia.base.base.BaseApplication
import com.garvevia.base.page.WebActivity
import dao.CityDaoImpl

/**
 * Lazily provides one of several values, chosen by [index], built from [target].
 */
class SwitchingProvider(
  @JvmField val index: Int,
  @JvmField val target: Any?
) : () -> Any? {
  /**
   * Nothing is cached here, though ViewModelProvider.get returns the existing view model for the
   * same owner.
   */
  override fun invoke(): Any? {
    val target = this.target
    return when (index) {
      0 -> HistoryDataBase_Impl.createHistoryDao(target as HistoryDataBase_Impl)
      1 -> HolidayDataBase_Impl.createHolidayDataDao(target as HolidayDataBase_Impl)
      // requireActivity throws IllegalStateException if the fragment is not attached, so invoke
      // must run after attachment.
      2 -> ViewModelProvider(
            target as SelectCityFragment,
        ViewModelProvider.AndroidViewModelFactory(target.requireActivity().application)).get(SelectCityViewModel::class.java)
      3 -> ViewModelProvider(
            target as HomeFragment,
        ViewModelProvider.AndroidViewModelFactory(target.requireActivity().application)).get(HomeViewModel::class.java)
      // findViewById returns null before setContentView or if the layout has no pb view.
      4 -> (target as SplashActivity).findViewById<ProgressBar>(R.id.pb)
      5 -> AppBackgroundObserver(target as BaseApplication)
      // getStringExtra returns null when the intent carries no "url" extra.
      6 -> (target as WebActivity).requireActivity().intent.getStringExtra("url")
      // Builds a new CityDaoImpl on every call.
      7 -> CityDaoImpl(target as MyDatabase_Impl)
      else -> ViewModelProvider(
            target as WeatherFragment,
        ViewModelProvider.AndroidViewModelFactory(target.requireActivity().application)).get(WeatherViewModel::class.java)
    }
  }
}
