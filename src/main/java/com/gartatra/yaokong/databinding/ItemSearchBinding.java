/*
 * Abstract data binding for the search result item layout, which keeps the shown BrandModel in
 * mItem. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_search.
 * Every bind overload ends in the base bind with that same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). Storing the item and scheduling a
 * rebind is left to the subclass through setItem.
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

/**
 * Data binding for the search result item layout.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
    @Bindable
    protected BrandModel mItem;

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Hands off to the two-argument overload with the default component, so the view is
        // inflated with no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is non-null and attachToRoot is false, root only supplies layout params and
        // the inflated view stays detached.
        return ((ItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search, root, attachToRoot, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates a detached view that has no parent layout
        // params.
        return ((ItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search, null, false, bindingComponent));
    }

    public static ItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSearchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already-inflated view, checking it against the item_search layout id rather
        // than inflating.
        return (ItemSearchBinding) bind(bindingComponent, view, R.layout.item_search);
    }

    /**
     * localFieldCount is the number of observable fields the binding tracks; the concrete binding
     * passes 0.
     */
    public ItemSearchBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * returns a item of BrandModel.
     *
     * @return a BrandModel item
     */
    @Nullable
    public BrandModel getItem() {
        return mItem;
    }

    /**
     * updates data to be displayed.
     *
     * @param item data to be updated.
     */
    public abstract void setItem(@Nullable BrandModel item);
}
