/*
 * Typed holder for the fragment_desc layout. It exposes no views by id and carries a single
 * bindable variable, the DescFragment page. The inflate and bind overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on, and all of them end in the base class with
 * R.layout.fragment_desc. FragmentDescBindingImpl below supplies setPage.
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
import com.gartatra.yaokong.module.home.DescFragment;

public abstract class FragmentDescBinding extends ViewDataBinding {
    @Bindable
    protected DescFragment mPage;

    /**
     * No view parameters: FragmentDescBindingImpl keeps the layout's two bound views privately.
     */
    protected FragmentDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * FragmentDescBindingImpl stores the page, sets dirty bit 1 and requests a rebind. getPage
     * returns the last value, and null before that.
     */
    public abstract void setPage(@Nullable DescFragment page);

    @Nullable
    public DescFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_desc under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentDescBinding>inflateInternal(inflater, R.layout.fragment_desc, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and no attach: the view comes back detached with no parent layout params.
        return ViewDataBinding.<FragmentDescBinding>inflateInternal(inflater, R.layout.fragment_desc, null, false, component);
    }

    public static FragmentDescBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDescBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_desc instead of inflating one.
        return (FragmentDescBinding) bind(component, view, R.layout.fragment_desc);
    }
}
