package com.gartatra.yaokong.module.home

import android.view.View

import adapter.ItemClickListener
import com.gartatra.yaokong.data.bean.BrandModel
import com.garvevia.base.base.ItemClickCallback

class BrandItemHandler(val fragment: BrandFragment, val kind: Int) : ItemClickCallback, ItemClickListener {

    override fun onItemClick(root: View, v: View, item: Any) {
        when (kind) {
            1 -> {
                fragment.sendBrandCommand(fragment.viewModel.deviceType, item as BrandModel)
            }
            else -> {
                fragment.sendBrandCommand(fragment.viewModel.deviceType, item as BrandModel)
            }
        }
    }
}
