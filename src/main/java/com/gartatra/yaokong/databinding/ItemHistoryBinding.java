/*
 * Inflates or attaches the item_history layout and gives it one bindable HistoryEntity slot.
 * Instances come from the inflate and bind factories. The caller then passes an entity to setItem,
 * whose concrete implementation decides which views show its data. Factories without a component
 * use DataBindingUtil's default and forward to the ViewDataBinding helpers with the item_history
 * layout id.
 */
package com.gartatra.yaokong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.data.db.HistoryEntity;

public abstract class ItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one has been registered app-wide.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The new view has no parent and is not attached; adding it to a hierarchy is left to the
        // caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history, null, false, component);
    }

    public static ItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses an already inflated item_history view instead of inflating another.
        return (ItemHistoryBinding) ViewDataBinding.bind(component, view, R.layout.item_history);
    }

    /**
     * The count is handed to ViewDataBinding to size its table of observed local fields.
     */
    public ItemHistoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the entity and schedule a rebind; the base only holds the field.
     */
    public abstract void setItem(@Nullable HistoryEntity item);

    @Nullable
    public HistoryEntity getItem() {
        return this.mItem;
    }

    /**
     * Last entity passed to setItem; getItem returns it unchanged and rebinds read it.
     */
    @Bindable
    protected HistoryEntity mItem;
}
