/*
 * Typed holder for the fragment_brand layout. It exposes five views by id: a native ad view, two
 * recycler views, a relative layout and a SideBarLayout. It also carries two bindable variables,
 * the BrandFragment page and the BrandViewModel. Callers get an instance through inflate or bind;
 * the overloads without a component pass DataBindingUtil.getDefaultComponent() on, and all of them
 * end in the base class with R.layout.fragment_brand.
 */
package com.gartatra.yaokong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNativeAdView;
import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.home.BrandFragment;
import com.gartatra.yaokong.module.home.BrandViewModel;
import com.lzj.sidebar.SideBarLayout;

public abstract class FragmentBrandBinding extends ViewDataBinding {
    /**
     * Final and non-null: the constructor receives each view once, so holders of the binding reach
     * the views directly instead of looking them up by id.
     */
    @NonNull
    public final ATNativeAdView nativeAdView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A separate RecyclerView from recyclerView, and each is set up on its own. Nothing in this
     * class links the two lists.
     */
    @NonNull
    public final RecyclerView recyclerViewHot;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final SideBarLayout sidebar;

    @Bindable
    protected BrandFragment mPage;

    @Bindable
    protected BrandViewModel mViewModel;

    /**
     * The view parameters are assigned in the order they are declared. The two RecyclerView
     * arguments share a type, so passing them swapped still compiles and leaves recyclerView and
     * recyclerViewHot pointing at each other's view.
     */
    protected FragmentBrandBinding(Object _bindingComponent, View _root, int _localFieldCount, ATNativeAdView nativeAdView, RecyclerView recyclerView, RecyclerView recyclerViewHot, RelativeLayout relativeLayout, SideBarLayout sidebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nativeAdView = nativeAdView;
        this.recyclerView = recyclerView;
        this.recyclerViewHot = recyclerViewHot;
        this.relativeLayout = relativeLayout;
        this.sidebar = sidebar;
    }

    /**
     * Abstract: the subclass stores the page and schedules the rebind. getPage returns the last
     * stored value, and null before the first call.
     */
    public abstract void setPage(@Nullable BrandFragment page);

    @Nullable
    public BrandFragment getPage() {
        return mPage;
    }

    /**
     * Same contract as setPage, for the view model that getViewModel later returns.
     */
    public abstract void setViewModel(@Nullable BrandViewModel viewModel);

    @Nullable
    public BrandViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_brand under root, attaching only when attachToRoot is true,
        // and returns the binding made for it.
        return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false attach give a detached view with no layout params taken from a
        // parent.
        return ViewDataBinding.<FragmentBrandBinding>inflateInternal(inflater, R.layout.fragment_brand, null, false, component);
    }

    public static FragmentBrandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBrandBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_brand instead of inflating a fresh one.
        return (FragmentBrandBinding) bind(component, view, R.layout.fragment_brand);
    }
}
