/*
 * Inflates or attaches the item_hot_city layout and gives it a bindable slot that holds a plain
 * String rather than a model object. Callers get an instance from a factory and pass the text to
 * setItem; the subclass shows it. Overloads without a component use DataBindingUtil's default,
 * then forward to the ViewDataBinding helpers with item_hot_city as the layout id.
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

public abstract class ItemHotCityBinding extends ViewDataBinding {
    @NonNull
    public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, which is null if none is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_city, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller must insert the returned view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_city, null, false, component);
    }

    public static ItemHotCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotCityBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from item_hot_city.
        return (ItemHotCityBinding) ViewDataBinding.bind(component, view, R.layout.item_hot_city);
    }

    /**
     * ViewDataBinding uses this count to size its table of observed local fields.
     */
    public ItemHotCityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(@Nullable String item);

    @Nullable
    public String getItem() {
        return this.mItem;
    }

    /**
     * The string last passed to setItem; it is returned as is and shown on rebind.
     */
    @Bindable
    protected String mItem;
}
