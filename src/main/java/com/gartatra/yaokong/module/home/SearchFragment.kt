/*
 * Shows a searchable list of brands handed over through the launching activity's intent. Setup
 * copies the brand list and count from intent extras into SearchViewModel and binds the fragment
 * and view model to the layout. It then attaches an adapter whose item clicks go to
 * SearchItemClickListener. A property-changed callback on searchText re-filters the full brand
 * list on every edit, updates isEmpty and submits the result.
 */
package com.gartatra.yaokong.module.home

import android.os.Bundle
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import helper.ActivityHelper
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.bean.BrandModel
import com.gartatra.yaokong.databinding.FragmentSearchBinding
import com.garvevia.base.base.BaseAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>() {
    val viewModel: SearchViewModel by viewModels()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ActivityHelper.setupWindow(activity)
        ActivityHelper.setupStatusBar(activity)
        // getParcelableArrayListExtra returns null when the extra is absent, so the !! throws if
        // the launcher left it out.
        viewModel.brands = requireActivity().intent?.getParcelableArrayListExtra("intent_brand_data")!!
        // getIntExtra falls back to 0, so the !! here only trips on a null intent.
        viewModel.brandNum = requireActivity().intent?.getIntExtra("intent_brand_num", 0)!!
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = viewModel
        val brandAdapter = object : BaseAdapter<BrandModel>() {
            override fun getLayoutId(): Int =
                R.layout.item_search
        }.apply {
            clickListener = SearchItemClickListener(this@SearchFragment)
        }
        binding.recyclerView.adapter = brandAdapter
        // 按搜索文本过滤品牌列表
        val list = viewModel.brands.filter {
            // Matching is case-sensitive, so "gree" does not match "Gree". The initial empty text
            // keeps every brand, because contains("") is true. A null airName throws.
            it.airName!!.contains("${viewModel.searchText.get()}")
        }
        brandAdapter.submitList(list)
        val searchTextCallback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The adapter is read back from the RecyclerView rather than captured from
                // brandAdapter, and the cast is unchecked.
                val adapter = binding.recyclerView.adapter as BaseAdapter<BrandModel>
                val newList = viewModel.brands.filter {
                    it.airName!!.contains("${viewModel.searchText.get()}")
                }
                // isEmpty is only written here, so it changes only once the search text has been
                // edited.
                viewModel.isEmpty.set(newList.isEmpty())
                adapter.submitList(newList)
            }
        }
        viewModel.searchText.addOnPropertyChangedCallback(searchTextCallback)
        // 视图销毁时移除回调（ViewModel 比视图活得久）
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) =
                viewModel.searchText.removeOnPropertyChangedCallback(searchTextCallback)
        })
    }
}
