/*
 * Inflates or attaches the item_city layout and gives it a single bindable City slot. Callers go
 * through an inflate or bind factory, then call setItem; the subclass turns the stored City into
 * view content. Overloads without a component argument fill in DataBindingUtil's default, then
 * forward to the ViewDataBinding helpers with item_city as the layout id.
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
import com.gartatra.yaokong.data.bean.City;

public abstract class ItemCityBinding extends ViewDataBinding {
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the registered default component, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_city, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The view is inflated without a parent and not attached, so the caller owns placing it in
        // a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_city, null, false, component);
    }

    public static ItemCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCityBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates a binding over an existing view from item_city instead of inflating one.
        return (ItemCityBinding) ViewDataBinding.bind(component, view, R.layout.item_city);
    }

    /**
     * The local field count given here tells ViewDataBinding how many observable fields may be
     * tracked.
     */
    public ItemCityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable City item);

    @Nullable
    public City getItem() {
        return this.mItem;
    }

    /**
     * The City last given to setItem; getItem and the subclass's rebind both read it.
     */
    @Bindable
    protected City mItem;
}
