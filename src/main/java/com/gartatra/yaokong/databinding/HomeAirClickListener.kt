/*
 * Shows an interstitial ad, then opens the brand chooser. It passes the full list from
 * BrandCatalog.loadBrands, a rebuilt list of nine hot brands, and 1 as the last argument.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import app.brand.BrandCatalog
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.data.bean.BrandModel
import com.gartatra.yaokong.module.home.HomeFragment
import navigation.BrandChooser

class HomeAirClickListener : View.OnClickListener {
    lateinit var homeFragment: HomeFragment

    override fun onClick(view: View) {
        AdLauncher.showInterstitialAd(homeFragment, "home_select_inter")
        val listA = BrandCatalog.loadBrands()

        val hotBrands = BrandCatalog.hotBrands
        // The hot list lives in BrandCatalog and is shared, so it is cleared first. Repeated
        // clicks then leave exactly nine entries instead of adding duplicates.
        hotBrands.clear()
        hotBrands.add(BrandModel("格力"))
        hotBrands.add(BrandModel("奥克斯"))
        hotBrands.add(BrandModel("海信"))
        hotBrands.add(BrandModel("海尔"))
        hotBrands.add(BrandModel("格兰仕"))
        hotBrands.add(BrandModel("科龙"))
        hotBrands.add(BrandModel("TCL"))
        hotBrands.add(BrandModel("志高"))
        hotBrands.add(BrandModel("长虹"))

        // The chooser gets the same hot list object stored in BrandCatalog, not a copy.
        BrandChooser.open(
            homeFragment,
            listA,
            hotBrands,
            1
        )
    }
}
