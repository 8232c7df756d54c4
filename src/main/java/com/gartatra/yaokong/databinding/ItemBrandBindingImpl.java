/*
 * Pushes a BrandModel onto the item_brand views: two text views, a plain view and the root layout.
 * setItem stores the model, marks it dirty and asks for a rebind. Later, executeBindings takes and
 * clears the dirty flags under the object's lock, reads the name word, air name and visibility
 * flag, and writes them through text and visibility adapters. One visibility value drives both the
 * first text view and the plain view. No observable fields are tracked, so a change inside a model
 * reaches the views only after setItem or invalidateAll.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartatra.yaokong.data.bean.BrandModel;
import adapter.BindingAdapters;

public class ItemBrandBindingImpl extends ItemBrandBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final TextView mboundView3;

    public ItemBrandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is how many tagged views are mapped into the bindings array; index 0 is the root
        // and indices 1 to 3 are its children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBrandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the mapping tag once the view has been captured, so the view no longer carries
        // it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.setRootTag(root);
        // Replaces the starting flags with the rebind-everything bit and schedules a first pass,
        // so new views are filled even before any model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 1, the same id that setItem announces, is accepted; any other id leaves
        // the binding unchanged and returns false.
        if (1 == variableId) {
            this.setItem((BrandModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable BrandModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR-ing under the lock keeps this bit from being lost while executeBindings is taking
            // and clearing the flags.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the base was given a local field count of zero and so nothing is
        // observed.
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing inside the lock means a setItem that arrives during the view updates sets
            // the flags again and triggers another pass.
            this.mDirtyFlags = 0L;
        }

        BrandModel item = this.mItem;
        boolean itemVisible = false;
        String itemNameWord = null;
        String itemAirName = null;
        // Mask 3 covers both bits. After setItem the flags are 1, and 1&3 is 1; after
        // invalidateAll they are 2, and 2&3 is 2. With a null model the defaults stay in place:
        // both texts get null and false is passed as visibility.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            itemAirName = item.getAirName();
            itemVisible = item.isVisible();
            itemNameWord = item.getNameWord();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, itemNameWord);
            // The same flag goes to two views, so they always get the same visibility.
            BindingAdapters.setVisible(this.mboundView1, itemVisible);
            BindingAdapters.setVisible(this.mboundView2, itemVisible);
            TextViewBindingAdapter.setText(this.mboundView3, itemAirName);
        }

    }
}
