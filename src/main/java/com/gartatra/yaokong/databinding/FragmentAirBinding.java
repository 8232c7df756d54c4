/*
 * Typed holder for the fragment_air layout. It exposes the tvName text view and keeps two bindable
 * variables, the AirFragment page and the AirViewModel, which a subclass fills through setPage and
 * setViewModel. The static inflate and bind methods turn an inflater or an existing view into an
 * instance. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * ones that take one.
 */
package com.gartatra.yaokong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.home.AirFragment;
import com.gartatra.yaokong.module.home.AirViewModel;

public abstract class FragmentAirBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvName;

    @Bindable
    protected AirFragment mPage;

    @Bindable
    protected AirViewModel mViewModel;

    /**
     * The view arguments arrive already found in the inflated layout. _localFieldCount tells the
     * base class how many observable fields a subclass may register.
     */
    protected FragmentAirBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    /**
     * Abstract so the concrete subclass decides how storing the page marks the binding for rebind.
     * getPage returns whatever it last stored, and null until then.
     */
    public abstract void setPage(@Nullable AirFragment page);

    @Nullable
    public AirFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable AirViewModel viewModel);

    @Nullable
    public AirViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_air under root, attaches it only when
        // attachToRoot is true, and returns the binding created for that layout.
        return ViewDataBinding.<FragmentAirBinding>inflateInternal(inflater, R.layout.fragment_air, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot is false, so the view comes back detached and takes no
        // layout params from a parent.
        return ViewDataBinding.<FragmentAirBinding>inflateInternal(inflater, R.layout.fragment_air, null, false, component);
    }

    public static FragmentAirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAirBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from fragment_air, such as a fragment's existing view,
        // instead of inflating a new one.
        return (FragmentAirBinding) bind(component, view, R.layout.fragment_air);
    }
}
