/*
 * Keeps search state across view recreation: the intent's brands and count, the bound search text,
 * and the empty-result flag.
 */
package com.gartatra.yaokong.module.home

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.gartatra.yaokong.data.bean.BrandModel

class SearchViewModel : ViewModel() {
    var brandNum = 0
    val searchText = ObservableField("")
    val isEmpty = ObservableField(false)
    var brands = ArrayList<BrandModel>()
}
