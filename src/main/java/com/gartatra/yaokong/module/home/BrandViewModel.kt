/*
 * Holds two brand lists and a brand count across configuration changes; this class itself never
 * fills or reads them.
 */
package com.gartatra.yaokong.module.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.gartatra.yaokong.data.bean.BrandModel
import java.util.ArrayList

class BrandViewModel(app: Application) : AndroidViewModel(app) {
    var brandList = ArrayList<BrandModel>()
    var hotBrandList = ArrayList<BrandModel>()
    var brandNum = 0
}
