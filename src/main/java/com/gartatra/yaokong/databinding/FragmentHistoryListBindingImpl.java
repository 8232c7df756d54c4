/*
 * Concrete binding for fragment_history_list. It finds the list and the empty text by id, keeps
 * the root LinearLayout, and stores a HistoryListViewModel when given one. Its executeBindings
 * only clears the dirty bits, so the binding itself changes no view.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.history.HistoryListViewModel;

public class FragmentHistoryListBindingImpl extends FragmentHistoryListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    // bit 0: viewModel changed, bit 1: rebind everything
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHistoryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root, the list and the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentHistoryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, and onFieldChange returns false for
        // every change.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is rebind-all, and hasPendingBindings reports true until executeBindings
            // clears it.
            this.mDirtyFlags = 2L;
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
        // Id 5 selects the view model. Any other id is rejected with false, telling the caller the
        // variable is not part of this layout.
        if (5 == variableId) {
            this.setViewModel((HistoryListViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable HistoryListViewModel ViewModel) {
        // Only stores the reference for getViewModel. No dirty bit is set and no rebind is
        // requested, and executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false after the
            // first rebind.
            this.mDirtyFlags = 0L;
        }
        // the list and its empty text are driven by HistoryListFragment
    }
}
