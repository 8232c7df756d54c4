/*
 * Shows a City's name in the single text view inside the item_city root layout. setItem stores the
 * city, raises the item dirty bit and requests a rebind. executeBindings later takes and clears
 * the flags under lock and copies getName into the text view. Changes made inside a City object
 * are not observed, so they appear only after setItem or invalidateAll is called again.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartatra.yaokong.data.bean.City;

public class ItemCityBindingImpl extends ItemCityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: the root layout at index 0 and the text view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[1];
        // Removes the mapping tag now that the text view is held in a field.
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Sets only the rebind-everything bit and schedules a pass, so the text is written once
        // even if setItem never runs.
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
        // Id 1 is the same id passed to notifyPropertyChanged in setItem; other ids return false
        // without changing anything.
        if (1 == variableId) {
            this.setItem((City)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable City Item) {
        this.mItem = Item;
        synchronized (this) {
            // Taking the lock keeps this bit from being lost while executeBindings clears the
            // flags.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the base was given a count of zero, so there is never
        // anything to report.
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Because the flags are cleared before the view is touched, a setItem that arrives
            // meanwhile marks the binding dirty again.
            this.mDirtyFlags = 0L;
        }

        City item = this.mItem;
        String itemName = null;
        // Bit 0 or bit 1 is enough to refresh: flags of 1 or 2 masked with 3 are nonzero. A null
        // City leaves itemName null, so null is written to the text view.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            itemName = item.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, itemName);
        }

    }
}
