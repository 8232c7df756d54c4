/*
 * Keeps the search layout in step with a SearchViewModel and a SearchFragment. setPage and
 * setViewModel set dirty bits 2 and 3 and request a rebind. Changes inside the view model's
 * observable search text and empty flag arrive through onFieldChange as bits 0 and 1.
 * executeBindings takes and clears the bits, re-registers observers on the fields the current view
 * model exposes, and pushes text, visibility and the close handler only to views whose bits are
 * set. The text watcher that feeds edits back is attached only on a full rebind.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.home.SearchFragment;
import com.gartatra.yaokong.module.home.SearchViewModel;

import adapter.BindingAdapters;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that are reached by id rather than by binding tag; the recycler view has no
     * expression, so its slot 4 comes from this map.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.searchText
        flag 1 (0x2L): viewModel.isEmpty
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
    // empty result
    @NonNull
    private final LinearLayout mboundView3;
    // listeners
    private SearchCloseListener mPageOnClickCloseAndroidViewViewOnClickListener;
    // two-way android:text="@={viewModel.searchText}"
    private final InverseBindingListener etSearchandroidTextAttrChanged = new SearchInputListener(this);

    public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 3 come from binding tags, and 4 comes from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches searchText and slot 1 watches isEmpty, matching the ids
        // that updateRegistration uses below.
        super(bindingComponent, root, 2, (EditText) bindings[2], (RecyclerView) bindings[4]);
        this.mDirtyFlags = -1L;
        // etSearch is also a tagged view, so its tag is cleared like the others.
        this.etSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the rebind-everything bit, and it is the only bit that attaches the text
            // watcher, so construction relies on this call for the watcher to exist.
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
            this.setPage((SearchFragment) variable);
        } else if (5 == variableId) {
            this.setViewModel((SearchViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPage(@Nullable SearchFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            // Bit 2 only feeds mask 0x14, so a new page only rewires the close handler.
            this.mDirtyFlags |= 0x4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 3 is part of both masks 0x19 and 0x1a, so a new view model re-reads and
            // re-registers both observable fields.
            this.mDirtyFlags |= 0x8L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications (field id 0) count; notifications for other property ids
        // are ignored.
        if (fieldId != 0) {
            return false;
        }
        // localFieldId is the slot passed to updateRegistration: 0 for searchText and 1 for
        // isEmpty.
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

        SearchFragment page = this.mPage;
        SearchViewModel viewModel = this.mViewModel;
        SearchCloseListener pageOnClickClose = null;
        String viewModelSearchText = null;
        boolean viewModelIsEmpty = false;

        // 0x14 is the page bit 0x4 plus the full-rebind bit 0x10.
        if ((dirtyFlags & 0x14L) != 0L && page != null) {
            // read page.onClickClose(android.view.View)
            if (this.mPageOnClickCloseAndroidViewViewOnClickListener == null) {
                this.mPageOnClickCloseAndroidViewViewOnClickListener = new SearchCloseListener();
            }
            pageOnClickClose = this.mPageOnClickCloseAndroidViewViewOnClickListener;
            pageOnClickClose.searchFragment = page;
        }
        // Example: the text field changes, so onFieldChange sets 0x1, and 0x1 & 0x19 = 1. The text
        // is re-read and re-registered, while the isEmpty block (mask 0x1a) is skipped.
        if ((dirtyFlags & 0x19L) != 0L) {
            ObservableField<String> searchText = viewModel != null ? viewModel.getSearchText() : null;
            // Registering a null field drops the old observer, so a replaced or null view model
            // stops feeding this binding.
            updateRegistration(0, searchText);
            viewModelSearchText = searchText != null ? searchText.get() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            ObservableField<Boolean> isEmpty = viewModel != null ? viewModel.isEmpty() : null;
            updateRegistration(1, isEmpty);
            // safeUnbox maps a null Boolean to false, so a missing view model or an unset flag
            // counts as not empty.
            viewModelIsEmpty = ViewDataBinding.safeUnbox(isEmpty != null ? isEmpty.get() : null);
        }

        if ((dirtyFlags & 0x14L) != 0L) {
            this.mboundView1.setOnClickListener(pageOnClickClose);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // TextViewBindingAdapter.setText does nothing when the text already matches, so
            // echoing an edit back from the view model does not reset the cursor or loop.
            TextViewBindingAdapter.setText(this.etSearch, viewModelSearchText);
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            // Mask 0x10 alone means the watcher is attached once, on a full rebind, and survives
            // later passes. The null arguments add no before, on or after callbacks besides the
            // inverse listener.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, null, null, null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            BindingAdapters.setVisible(this.mboundView3, viewModelIsEmpty);
        }
    }
}
