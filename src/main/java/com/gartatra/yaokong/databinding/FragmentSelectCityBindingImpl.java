/*
 * Drives the city selection layout from a SelectCityViewModel's LiveData and a
 * SelectCityFragment's handlers. setPage and setViewModel set bits 2 and 3 and request a rebind,
 * while LiveData changes for searching and searchText arrive through onFieldChange as bits 0 and
 * 1. executeBindings takes and clears the bits, re-registers on the current LiveData objects, and
 * switches between the browse panel and the result panel. It also shows the searched text and
 * installs the close and search handlers. LiveData is only observed once a lifecycle owner has
 * been set on the binding.
 */
package com.gartatra.yaokong.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.city.SelectCityFragment;
import com.gartatra.yaokong.module.city.SelectCityViewModel;

public class FragmentSelectCityBindingImpl extends FragmentSelectCityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no expression are reached by id; they fill slots 6 to 10, after the six tagged
     * views in slots 0 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_city, 6);
        sViewsWithIds.put(R.id.rv_hot_city, 7);
        sViewsWithIds.put(R.id.rv_letter, 8);
        sViewsWithIds.put(R.id.rv_city, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.searching
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null (rebind everything)
    flag mapping end */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    // close
    @NonNull
    private final ImageView mboundView1;
    // hot cities and the letter grid (while not searching)
    @NonNull
    private final LinearLayout mboundView3;
    // the result list (while searching)
    @NonNull
    private final LinearLayout mboundView4;
    // the letter or keyword searched
    @NonNull
    private final TextView mboundView5;
    // listeners
    private CitySelectCloseListener mPageOnClickCloseAndroidViewViewOnClickListener;
    /**
     * Reused across passes like the close listener; its page field is named fragment, unlike the
     * close listener's selectCityFragment.
     */
    private CitySearchClickListener mPageOnClickSearchAndroidViewViewOnClickListener;

    public FragmentSelectCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSelectCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields hold the searching and searchText LiveData. The six public views are
        // passed in the parent's argument order, not in slot order.
        super(bindingComponent, root, 2, (EditText) bindings[6], (RecyclerView) bindings[9],
                (RecyclerView) bindings[7], (RecyclerView) bindings[8], (TextView) bindings[10],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        // tvSearch comes from tagged slot 2, so its tag is cleared like the other bound views.
        this.tvSearch.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the rebind-everything bit, and it is covered by all three masks used in
            // executeBindings.
            this.mDirtyFlags = 0x10L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setPage((SelectCityFragment) variable);
        } else if (5 == variableId) {
            this.setViewModel((SelectCityViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPage(@Nullable SelectCityFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            // Bit 2 appears only in mask 0x14, which rewires the two click handlers.
            this.mDirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SelectCityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 3 sits in masks 0x19 and 0x1a, so a new view model re-reads and re-registers
            // both LiveData fields.
            this.mDirtyFlags |= 0x8L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData updates are reported with field id 0, meaning the whole value changed; any
        // other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        // Slot 0 is searching and slot 1 is searchText, matching the registrations below.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SelectCityFragment page = this.mPage;
        SelectCityViewModel viewModel = this.mViewModel;
        CitySelectCloseListener pageOnClickClose = null;
        CitySearchClickListener pageOnClickSearch = null;
        boolean viewModelSearching = false;
        String viewModelSearchText = null;

        // 0x14 is the page bit plus the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0L && page != null) {
            // read page.onClickClose(android.view.View)
            if (this.mPageOnClickCloseAndroidViewViewOnClickListener == null) {
                this.mPageOnClickCloseAndroidViewViewOnClickListener = new CitySelectCloseListener();
            }
            pageOnClickClose = this.mPageOnClickCloseAndroidViewViewOnClickListener;
            pageOnClickClose.selectCityFragment = page;
            // read page.onClickSearch(android.view.View)
            if (this.mPageOnClickSearchAndroidViewViewOnClickListener == null) {
                this.mPageOnClickSearchAndroidViewViewOnClickListener = new CitySearchClickListener();
            }
            pageOnClickSearch = this.mPageOnClickSearchAndroidViewViewOnClickListener;
            pageOnClickSearch.fragment = page;
        }
        // Example: searching becomes true, so onFieldChange sets 0x1, and 0x1 & 0x19 = 1. Only the
        // panel visibility is recomputed, and the label block (mask 0x1a) is skipped.
        if ((dirtyFlags & 0x19L) != 0L) {
            MutableLiveData<Boolean> searching = viewModel != null ? viewModel.getSearching() : null;
            // Registering a null LiveData removes the previous observer, so swapping the view
            // model stops updates from the old one.
            updateLiveDataRegistration(0, searching);
            // safeUnbox turns a null value into false, so with no view model or no value yet the
            // browse panel shows.
            viewModelSearching = ViewDataBinding.safeUnbox(searching != null ? searching.getValue() : null);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            MutableLiveData<String> searchText = viewModel != null ? viewModel.getSearchText() : null;
            updateLiveDataRegistration(1, searchText);
            viewModelSearchText = searchText != null ? searchText.getValue() : null;
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            this.mboundView1.setOnClickListener(pageOnClickClose);
            // Both handlers share mask 0x14, so setPage(null) clears them together.
            this.tvSearch.setOnClickListener(pageOnClickSearch);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The two panels always get opposite values, so after this block exactly one of them
            // is visible.
            this.mboundView3.setVisibility(viewModelSearching ? View.GONE : View.VISIBLE);
            this.mboundView4.setVisibility(viewModelSearching ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelSearchText);
            // TextUtils.isEmpty treats null and zero-length text alike, so the label hides both
            // when no view model is set and when the query is cleared.
            this.mboundView5.setVisibility(TextUtils.isEmpty(viewModelSearchText) ? View.GONE : View.VISIBLE);
        }
    }
}
