/*
 * Empty Application-aware view model that WeatherFragment binds to its layout.
 */
package com.gartatra.yaokong.module.weather

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class WeatherViewModel(app: Application) : AndroidViewModel(app)
