/*
 * Watches the city search box and, only while search mode is on, relabels the search button after
 * each edit: one label for an empty box, another once text is typed.
 */
package com.gartatra.yaokong.module.city

import android.text.Editable
import android.text.TextWatcher

class SearchTextWatcher(val fragment: SelectCityFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (fragment.viewModel.searching.value == true) {
            if (s.toString().isEmpty()) {
                fragment.binding.tvSearch.setText("取消")
            } else {
                fragment.binding.tvSearch.setText("搜索")
            }
        }
    }
}
