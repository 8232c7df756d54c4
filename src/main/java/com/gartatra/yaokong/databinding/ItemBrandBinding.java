/*
 * Inflates or attaches the item_brand layout and gives it one bindable BrandModel slot. A caller
 * gets an instance from an inflate or bind factory, then passes a model to setItem, and the
 * concrete subclass decides how that model reaches the views. Every factory overload ends in an
 * androidx ViewDataBinding helper called with the item_brand layout id. When no binding component
 * is given, the app-wide default from DataBindingUtil is used.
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
import com.gartatra.yaokong.data.bean.BrandModel;

public abstract class ItemBrandBinding extends ViewDataBinding {
    @NonNull
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, which is null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_brand, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated tree comes back detached, so the caller has to
        // add it to a parent itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_brand, null, false, component);
    }

    public static ItemBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBrandBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated instead of creating a new one.
        return (ItemBrandBinding) ViewDataBinding.bind(component, view, R.layout.item_brand);
    }

    /**
     * The field count goes straight to ViewDataBinding, which sizes its table of observed local
     * fields from it.
     */
    public ItemBrandBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable BrandModel item);

    @Nullable
    public BrandModel getItem() {
        return this.mItem;
    }

    /**
     * Holds the last model passed to setItem; getItem returns it and the subclass reads it on each
     * rebind.
     */
    @Bindable
    protected BrandModel mItem;
}
