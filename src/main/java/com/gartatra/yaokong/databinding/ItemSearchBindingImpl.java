/*
 * Concrete binding that pulls the root ConstraintLayout and one TextView from the inflated view
 * and shows the item's air name in that TextView. Pending work is kept as bits in mDirtyFlags:
 * setItem sets bit value 1 and invalidateAll sets bit value 2. executeBindings copies and clears
 * the flags under the lock, then writes the text when either bit was set. The constructor calls
 * invalidateAll, so the first pass always updates the view.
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

/**
 * Data binding implementation for the search result item layout.
 */
public class ItemSearchBindingImpl extends ItemSearchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this object's monitor, because setters and executeBindings can touch it from
     * different call sites.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 bound views into an array. Null sIncludes and sViewsWithIds
        // mean there are no included layouts and no extra id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // All bits are set here, but invalidateAll below replaces them with 2.
        this.mDirtyFlags = -1L;
        this.mboundView0 = ((ConstraintLayout) bindings[0]);
        // Clears the binding tag the layout put on the view, now that the view has been picked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With zero tracked observable fields there is never a field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Variable id 1 is the item; any other id is reported as unhandled so the caller can tell.
        if (1 == variableId) {
            this.setItem(((BrandModel) variable));
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        BrandModel item = this.mItem;
        String airName = null;
        // Mask 3 covers both bits. After only setItem, flags are 1 and 1 & 3 = 1. After
        // construction, flags are 2 and 2 & 3 = 2. Either way the text is rewritten.
        long itemDirty = dirtyFlags & 3;
        // A null item leaves airName null, so the TextView is given null text instead of keeping
        // stale text.
        if (itemDirty != 0 && item != null) {
            airName = item.getAirName();
        }

        if (itemDirty != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, airName);
        }
    }

    @Override
    public void setItem(@Nullable BrandModel item) {
        this.mItem = item;
        synchronized (this) {
            // Sets the bit under the lock so it cannot be lost against executeBindings clearing
            // the flags.
            this.mDirtyFlags |= 1;
        }

        // Property id 1 matches the id that setVariable accepts for the item.
        this.notifyPropertyChanged(1);
        // Schedules executeBindings rather than updating the view right away.
        super.requestRebind();
    }
}
