/*
 * Inverse-binding callback that runs when the search text view changes. It reads the text of
 * etSearch as a String and stores it in the searchText ObservableField of the binding's view
 * model.
 */
package com.gartatra.yaokong.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartatra.yaokong.module.home.SearchViewModel;

// Writes the search box text back into the view model.
public final class SearchInputListener implements InverseBindingListener {
    /**
     * Read on every change to reach both the etSearch view and the current mViewModel.
     */
    public final com.gartatra.yaokong.databinding.FragmentSearchBindingImpl binding;
    public SearchInputListener(com.gartatra.yaokong.databinding.FragmentSearchBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public final void onChange() {
        String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(binding.etSearch);

        SearchViewModel vm = binding.mViewModel;
        // If the view model or its field is not set yet, the typed text is dropped and nothing is
        // stored.
        if (vm!= null) {
            ObservableField<String> searchTextField = vm.getSearchText();
            if (searchTextField!= null) {
                searchTextField.set(text);
            }
        }
    }
}
