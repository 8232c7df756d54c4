/*
 * Shows an interstitial ad, then opens the brand chooser with the catalog's TV and phone brand
 * lists and 3 as the last argument.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import app.brand.BrandCatalog
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.home.HomeFragment
import navigation.BrandChooser

class HomeBoxClickListener : View.OnClickListener {
    lateinit var homeFragment: HomeFragment

    override fun onClick(view: View) {
        AdLauncher.showInterstitialAd(homeFragment, "home_select_inter")
        BrandChooser.open(
            homeFragment,
            BrandCatalog.loadTvBrands(),
            BrandCatalog.loadPhoneBrands(),
            3
        )
    }
}
