package com.gartatra.yaokong.module.home

import android.view.View
import com.gartatra.yaokong.data.bean.BrandModel
import com.garvevia.base.base.ItemClickCallback

/** The click on a search result of [SearchFragment]: opens the remote of the tapped brand for the page's device type. */
class SearchItemClickListener(private val fragment: SearchFragment) : ItemClickCallback {
    override fun onItemClick(root: View, v: View, item: Any?) {
        // item must be a non-null BrandModel, or the cast throws. brandNum is read at click time.
        BrandFragment.sendBrandCommand(fragment, fragment.viewModel.brandNum, item as BrandModel)
    }
}
