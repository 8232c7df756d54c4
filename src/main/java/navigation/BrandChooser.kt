package navigation

import android.content.Intent
import androidx.fragment.app.Fragment
import com.gartatra.yaokong.data.bean.BrandModel
import com.garvevia.base.base.FragmentAttachActivity

/** Opens the brand chooser (BrandFragment) of a device type. */
object BrandChooser {
    /** [brands]: the A–Z list, [hot]: the hot brands, [num]: device type 1 空调, 2 电视, 3 机顶盒, 4 风扇. */
    @JvmStatic
    fun open(fragment: Fragment, brands: ArrayList<BrandModel>, hot: ArrayList<BrandModel>, num: Int) {
        val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
        intent.putExtra("fragmentClass", "com.gartatra.yaokong.module.home.BrandFragment")
        // The lists are copied, so later changes to the caller's lists do not reach the chooser.
        // Both travel as parcels inside the intent.
        intent.putParcelableArrayListExtra("intent_brand_data", ArrayList(brands))
        intent.putParcelableArrayListExtra("intent_hot_data", ArrayList(hot))
        // num is passed as-is. Values outside 1–4 are not checked here.
        intent.putExtra("intent_brand_num", num)
        fragment.startActivity(intent)
    }
}
