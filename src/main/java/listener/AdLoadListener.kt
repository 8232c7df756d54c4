package listener

import android.view.View
import com.gartatra.yaokong.data.bean.BrandModel
import com.gartatra.yaokong.module.home.BrandFragment
import com.gartatra.yaokong.module.home.SearchFragment
import com.garvevia.base.base.ItemClickCallback

/**
 * R8 lambda group `AdLoadListener(kind, target)` of the app's list clicks. Only kind 5 is used: the click on a
 * search result of [SearchFragment], which opens the remote of the tapped brand for the page's device type.
 * (Unrelated to `ad.AdLoadListener` and `callbacks.AdLoadListener`.)
 */
class AdLoadListener(private val kind: Int, private val target: Any?) : ItemClickCallback {
    override fun onItemClick(root: View, v: View, item: Any?) {
        val fragment = target as SearchFragment
        BrandFragment.sendBrandCommand(fragment, fragment.viewModel.brandNum, item as BrandModel)
    }
}
