/*
 * Typed holder for the fragment_fan layout. It exposes an image view, a relative layout and the
 * tvName text by id, and keeps a FanFragment page and a FanViewModel as bindable variables.
 * setPage and setViewModel are left to a subclass, and the getters only return what was last
 * stored. Instances come from inflate or bind, which resolve against R.layout.fragment_fan and
 * default the component to DataBindingUtil.getDefaultComponent().
 */
package com.gartatra.yaokong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.home.FanFragment;
import com.gartatra.yaokong.module.home.FanViewModel;

public abstract class FragmentFanBinding extends ViewDataBinding {
    /**
     * Final and non-null: each view is handed in once by the constructor and never replaced for
     * the life of the binding.
     */
    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final TextView tvName;

    @Bindable
    protected FanFragment mPage;

    @Bindable
    protected FanViewModel mViewModel;

    /**
     * The view arguments are assigned in the declared order. Their types differ, so swapping them
     * fails to compile rather than mixing up the fields.
     */
    protected FragmentFanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView3, RelativeLayout relativeLayout2, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView3 = imageView3;
        this.relativeLayout2 = relativeLayout2;
        this.tvName = tvName;
    }

    /**
     * Abstract: the subclass stores the page and schedules the rebind. getPage returns null until
     * the first call.
     */
    public abstract void setPage(@Nullable FanFragment page);

    @Nullable
    public FanFragment getPage() {
        return mPage;
    }

    /**
     * Same contract as setPage, for the view model returned by getViewModel.
     */
    public abstract void setViewModel(@Nullable FanViewModel viewModel);

    @Nullable
    public FanViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_fan under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentFanBinding>inflateInternal(inflater, R.layout.fragment_fan, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the view is returned on its own, without layout params
        // from a parent.
        return ViewDataBinding.<FragmentFanBinding>inflateInternal(inflater, R.layout.fragment_fan, null, false, component);
    }

    public static FragmentFanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFanBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from fragment_fan instead of creating one.
        return (FragmentFanBinding) bind(component, view, R.layout.fragment_fan);
    }
}
