/*
 * Lists brands for one device type and opens the matching remote page when one is tapped.
 * onActivityCreated reads the full list, the hot list and the type number from the host intent
 * into BrandViewModel. It gives each list its own adapter and routes taps from both through
 * sendBrandCommand. A side index jumps the main list to a letter, and a scroll listener maps the
 * first visible brand back to the index. scrollState gates that listener.
 */
package com.gartatra.yaokong.module.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.bean.BrandModel
import com.gartatra.yaokong.databinding.FragmentBrandBinding
import com.bumptech.glide.f_2
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.ItemClickCallback
import com.lzj.sidebar.SideBarSortView
import helper.ActivityHelper
import dagger.hilt.android.AndroidEntryPoint
import ui.RemotePageOpener

@AndroidEntryPoint
class BrandFragment : Hilt_BrandFragment<FragmentBrandBinding>() {
    val viewModel by viewModels<BrandViewModel>()
    //recyclerView滚动动画状态
    private var scrollState = -1

    companion object {
        /***
         * 按设备类型打开对应品牌的遥控页面
         */
        fun sendBrandCommand(brandFragment: Fragment, type: Int, brandModel: BrandModel) {
            // Types 1 to 4 each append a device word to airName and open a page; types 2 and 3
            // both open the TV page with different words. Any other type, including the 0 default,
            // does nothing. Example: type 4 with airName "A" opens the fan page titled "A风扇".
            when (type) {
                1 -> f_2.t(brandFragment, "${brandModel.airName}空调")
                2 -> RemotePageOpener.openTvPage(brandFragment, "${brandModel.airName}电视")
                3 -> RemotePageOpener.openTvPage(brandFragment, "${brandModel.airName}机顶盒")
                4 -> RemotePageOpener.openFanPage(brandFragment, "${brandModel.airName}风扇")
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setupWindow(activity)
        ActivityHelper.setupSystemBars(activity)
        val intent = requireActivity().intent
        // The two list extras are required and the !! throws when either is missing. A missing
        // brand number becomes 0, which makes every tap a no-op.
        viewModel.brandList = intent?.getParcelableArrayListExtra("intent_brand_data")!!
        viewModel.hotBrandList = intent?.getParcelableArrayListExtra("intent_hot_data")!!
        viewModel.brandNum = intent?.getIntExtra("intent_brand_num", 0)!!
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        scrollState = -1
        val adapter = object : BaseAdapter<BrandModel>() {
            override fun getLayoutId(): Int = R.layout.item_brand
        }
        // Both adapters share the same handler, so a hot brand and a list brand open the same
        // page.
        adapter.clickListener = ItemClickCallback { _, _, item ->
            sendBrandCommand(this, viewModel.brandNum, item as BrandModel)
        }
        binding.recyclerView.adapter = adapter
        adapter.submitList(viewModel.brandList)
        val hotBrandAdapter = object : BaseAdapter<BrandModel>() {
            override fun getLayoutId(): Int = R.layout.item_hot_brand
        }
        hotBrandAdapter.clickListener = ItemClickCallback { _, _, item ->
            sendBrandCommand(this, viewModel.brandNum, item as BrandModel)
        }
        hotBrandAdapter.submitList(viewModel.hotBrandList)
        binding.recyclerViewHot.adapter = hotBrandAdapter
        //侧滑索引
        binding.sidebar.setSideBarLayout { word ->
            val itemPosition = viewModel.brandList.indexOfFirst { it.nameWord == word }
            val layoutManager = binding.recyclerView.layoutManager
            // indexOfFirst gives -1 when no brand has that letter, and the list then stays where
            // it is.
            if (itemPosition >= 0 && layoutManager is LinearLayoutManager) {
                // Offset 0 puts that brand at the top edge.
                layoutManager.scrollToPositionWithOffset(itemPosition, 0)
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollState = newState
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollState == -1) {
                    return
                }
                val layoutManager = recyclerView.layoutManager
                // Stays 0 when the layout manager is not a LinearLayoutManager.
                var currentPosition = 0
                if (layoutManager is LinearLayoutManager) {
                    currentPosition = layoutManager.findFirstVisibleItemPosition()
                }
                val sidebar = binding.sidebar
                // Indexing brandList with an adapter position relies on the main adapter having
                // been given brandList itself, in the same order.
                val currentWord =
                    viewModel.brandList[currentPosition].nameWord
                // 高亮第一个可见条目对应的索引字母
                if (sidebar.y != null) {
                    val sortView = sidebar.q
                    // Scans all 27 entries of SideBarSortView.v. It assigns o and redraws only
                    // when o differs from the match, so unchanged letters cause no redraw.
                    for (i in 0 until 27) {
                        if (SideBarSortView.v[i] == currentWord && sortView.o != i) {
                            sortView.o = i
                            sortView.invalidate()
                        }
                    }
                }
                // 滑动停止的时候记录为初始值
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next onScrolled is then ignored until a new scroll begins.
                    scrollState = -1
                }
            }
        })
    }
}
