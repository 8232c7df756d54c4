/*
 * Shows an interstitial ad, rebuilds two shared lists held in BrandCatalog, and opens the brand
 * chooser with them and 4 as the last argument. The full fan list gets 32 entries, each carrying a
 * search key from SearchKeyHelper.keyOf and a boolean flag. The hot list gets nine entries built
 * from the name alone. Both lists are cleared before they are refilled, so their contents after a
 * click never depend on earlier clicks.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import app.brand.BrandCatalog
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.data.bean.BrandModel
import com.gartatra.yaokong.module.home.HomeFragment
import navigation.BrandChooser
import util.SearchKeyHelper

class HomeFanClickListener : View.OnClickListener {
    lateinit var homeFragment: HomeFragment

    override fun onClick(view: View) {
        // The ad call is made before any list is touched.
        AdLauncher.showInterstitialAd(homeFragment, "home_select_inter")

        val fanBrands = BrandCatalog.fanBrands
        // Clearing the shared list empties it for any other holder of the same object until the
        // adds below finish.
        fanBrands.clear()
        // The adds set the order the chooser receives. The flag is true for 16 entries and false
        // for the other 16.
        fanBrands.add(BrandModel("奥克斯", SearchKeyHelper.keyOf("奥克斯"), true))
        fanBrands.add(BrandModel("艾美特", SearchKeyHelper.keyOf("艾美特"), false))
        fanBrands.add(BrandModel("澳柯玛", SearchKeyHelper.keyOf("澳柯玛"), false))
        fanBrands.add(BrandModel("百奥耐尔", SearchKeyHelper.keyOf("百奥耐尔"), true))
        fanBrands.add(BrandModel("创维", SearchKeyHelper.keyOf("创维"), true))
        fanBrands.add(BrandModel("长城", SearchKeyHelper.keyOf("长城"), false))
        fanBrands.add(BrandModel("灿坤", SearchKeyHelper.keyOf("灿坤"), false))
        fanBrands.add(BrandModel("多丽", SearchKeyHelper.keyOf("多丽"), true))
        fanBrands.add(BrandModel("戴森", SearchKeyHelper.keyOf("戴森"), false))
        fanBrands.add(BrandModel("富士宝", SearchKeyHelper.keyOf("富士宝"), true))
        fanBrands.add(BrandModel("冠凌", SearchKeyHelper.keyOf("冠凌"), true))
        fanBrands.add(BrandModel("格力", SearchKeyHelper.keyOf("格力"), false))
        fanBrands.add(BrandModel("海尔", SearchKeyHelper.keyOf("海尔"), true))
        fanBrands.add(BrandModel("华生", SearchKeyHelper.keyOf("华生"), false))
        fanBrands.add(BrandModel("霍尼韦尔", SearchKeyHelper.keyOf("霍尼韦尔"), false))
        fanBrands.add(BrandModel("华凌", SearchKeyHelper.keyOf("华凌"), false))
        fanBrands.add(BrandModel("华宝", SearchKeyHelper.keyOf("华宝"), false))
        fanBrands.add(BrandModel("科龙", SearchKeyHelper.keyOf("科龙"), true))
        fanBrands.add(BrandModel("联创", SearchKeyHelper.keyOf("联创"), true))
        fanBrands.add(BrandModel("骆驼", SearchKeyHelper.keyOf("骆驼"), false))
        fanBrands.add(BrandModel("美的", SearchKeyHelper.keyOf("美的"), true))
        fanBrands.add(BrandModel("荣事达", SearchKeyHelper.keyOf("荣事达"), true))
        fanBrands.add(BrandModel("容声", SearchKeyHelper.keyOf("容声"), false))
        fanBrands.add(BrandModel("赛亿", SearchKeyHelper.keyOf("赛亿"), true))
        fanBrands.add(BrandModel("松下", SearchKeyHelper.keyOf("松下"), false))
        fanBrands.add(BrandModel("TCL", SearchKeyHelper.keyOf("TCL"), true))
        fanBrands.add(BrandModel("小天鹅", SearchKeyHelper.keyOf("小天鹅"), true))
        fanBrands.add(BrandModel("夏普", SearchKeyHelper.keyOf("夏普"), false))
        fanBrands.add(BrandModel("新飞", SearchKeyHelper.keyOf("新飞"), false))
        fanBrands.add(BrandModel("先锋", SearchKeyHelper.keyOf("先锋"), false))
        fanBrands.add(BrandModel("永生", SearchKeyHelper.keyOf("永生"), true))
        fanBrands.add(BrandModel("钻石", SearchKeyHelper.keyOf("钻石"), true))


        val fanHotBrands = BrandCatalog.fanHotBrands
        // The same clear-then-add step is used for the hot list. These entries use the
        // one-argument BrandModel constructor, so no key or flag is computed for them here.
        fanHotBrands.clear()
        fanHotBrands.add(BrandModel("格力"))
        fanHotBrands.add(BrandModel("奥克斯"))
        fanHotBrands.add(BrandModel("海信"))
        fanHotBrands.add(BrandModel("海尔"))
        fanHotBrands.add(BrandModel("格兰仕"))
        fanHotBrands.add(BrandModel("戴森"))
        fanHotBrands.add(BrandModel("美的"))
        fanHotBrands.add(BrandModel("小天鹅"))
        fanHotBrands.add(BrandModel("长虹"))


        // Both arguments are the list objects stored in BrandCatalog, not copies.
        BrandChooser.open(
            homeFragment,
            fanBrands,
            fanHotBrands,
            4
        )
    }
}
