/*
 * Empty view model that HomeFragment binds to the home layout.
 */
package com.gartatra.yaokong.module.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class HomeViewModel(app: Application) : AndroidViewModel(app)
