/*
 * Abstract binding for the fragment_tv layout. It exposes the brand-name text view and two
 * bindable variables, a TvFragment page and a TvViewModel. The setters for those variables are
 * abstract, so the concrete subclass decides which dirty bits each one raises and when to rebind.
 * The static inflate overloads inflate R.layout.fragment_tv with the default binding component,
 * and the shorter overloads forward to the deprecated ones that take an explicit component. bind
 * wraps a view that was already inflated from this layout.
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
import com.gartatra.yaokong.module.home.TvFragment;
import com.gartatra.yaokong.module.home.TvViewModel;

public abstract class FragmentTvBinding extends ViewDataBinding {
    /**
     * Handed in by the subclass constructor from the mapped views; rebinds write the view model's
     * brand name into it.
     */
    @NonNull
    public final TextView tvName;

    /**
     * getPage reads this back; the implementation's click handling does nothing while it is null.
     */
    @Bindable
    protected TvFragment mPage;

    @Bindable
    protected TvViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the implementation
     * passes 0.
     */
    protected FragmentTvBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }

    public abstract void setPage(@Nullable TvFragment page);

    @Nullable
    public TvFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable TvViewModel viewModel);

    @Nullable
    public TvViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the inflated view is not added
     * to it.
     */
    @NonNull
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentTvBinding>inflateInternal(inflater, R.layout.fragment_tv, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout's root gets no parent layout params.
     */
    @NonNull
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTvBinding>inflateInternal(inflater, R.layout.fragment_tv, null, false, component);
    }

    public static FragmentTvBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTvBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentTvBinding) bind(component, view, R.layout.fragment_tv);
    }
}
