/*
 * Abstract binding for the fragment_weather layout, with two bindable variables: a WeatherFragment
 * page and a WeatherViewModel. The layout has no named child views, so the constructor passes only
 * the component, root and local field count up the chain. The concrete subclass implements the
 * setters, and getPage and getViewModel return whatever was last stored. The static inflate
 * overloads inflate R.layout.fragment_weather with the default component, and bind wraps a view
 * that was already inflated from this layout.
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
import com.gartatra.yaokong.module.weather.WeatherFragment;
import com.gartatra.yaokong.module.weather.WeatherViewModel;

public abstract class FragmentWeatherBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setter can store it directly; getPage returns this field as is.
     */
    @Bindable
    protected WeatherFragment mPage;

    @Bindable
    protected WeatherViewModel mViewModel;

    /**
     * No child views are passed, unlike bindings whose layouts name views with ids.
     */
    protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPage(@Nullable WeatherFragment page);

    @Nullable
    public WeatherFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable WeatherViewModel viewModel);

    @Nullable
    public WeatherViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot false, root only supplies layout params and the view is not added to it.
     */
    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent view, so the root receives no parent layout params.
     */
    @NonNull
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWeatherBinding>inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
    }

    /**
     * Uses the default binding component; the deprecated overload takes an explicit one.
     */
    public static FragmentWeatherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWeatherBinding) bind(component, view, R.layout.fragment_weather);
    }
}
