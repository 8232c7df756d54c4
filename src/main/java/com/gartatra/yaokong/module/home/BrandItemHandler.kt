/*
 * Routes brand list clicks from a BrandFragment to BrandFragment.sendBrandCommand, passing the
 * view model's brandNum together with the clicked BrandModel.
 */
package com.gartatra.yaokong.module.home

import android.view.View

import com.gartatra.yaokong.data.bean.BrandModel
import com.garvevia.base.base.ItemClickCallback

class BrandItemHandler(val fragment: BrandFragment, val kind: Int) : ItemClickCallback {

    override fun onItemClick(root: View, v: View, item: Any?) {
        // Both kind values take the same path; an item that is null or is not a BrandModel makes
        // the cast throw.
        when (kind) {
            1 -> {
                BrandFragment.sendBrandCommand(fragment, fragment.viewModel.brandNum, item as BrandModel)
            }
            else -> {
                BrandFragment.sendBrandCommand(fragment, fragment.viewModel.brandNum, item as BrandModel)
            }
        }
    }
}
