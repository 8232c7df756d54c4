/*
 * Concrete binding for a history list row: the root layout, an icon image and a name text, all
 * bound from one HistoryEntity item. setItem raises bit 0 and requests a rebind, and invalidateAll
 * raises bit 1. executeBindings takes and clears the flags under the lock. If either bit was set,
 * it sets the icon resource, or clears the icon when the id is 0, and then writes the name. A null
 * item leaves the icon empty and the name null.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartatra.yaokong.data.db.HistoryEntity;

public class ItemHistoryBindingImpl extends ItemHistoryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: item changed, bit 1: rebind everything
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views mapBindings collects: the root, the icon and the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 forces the first executeBindings to fill both views even if setItem is never
            // called.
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
        // 1 is the generated id of item; any other id is reported unset with false.
        if (1 == variableId) {
            this.setItem((HistoryEntity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * notifyPropertyChanged(1) tells this binding's observers that the item changed; the flag bit
     * makes the next pass redraw the row.
     */
    public void setItem(@Nullable HistoryEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HistoryEntity item = this.mItem;
        int itemMachineIcon = 0;
        String itemMachineName = null;
        // Mask 3 covers both bits, so a new item and a full invalidation redraw the row the same
        // way.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            // safeUnbox turns a null icon id into 0, which the branch below treats as no image.
            itemMachineIcon = ViewDataBinding.safeUnbox(item.getMachineIcon());
            itemMachineName = item.getMachineName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // app:srcCompat="@{item.machineIcon}"
            if (itemMachineIcon != 0) {
                this.mboundView1.setImageResource(itemMachineIcon);
            } else {
                this.mboundView1.setImageDrawable(null);
            }
            TextViewBindingAdapter.setText(this.mboundView2, itemMachineName);
        }
    }
}
