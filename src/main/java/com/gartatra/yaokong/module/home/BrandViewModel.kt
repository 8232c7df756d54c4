package com.gartatra.yaokong.module.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import java.util.ArrayList

class BrandViewModel(app: Application) : AndroidViewModel(app) {
    var brands = ArrayList<Any>()
    var items = ArrayList<Any>()
    var index = 0
}
