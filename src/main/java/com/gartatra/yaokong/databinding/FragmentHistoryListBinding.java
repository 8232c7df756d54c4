/*
 * Typed holder for fragment_history_list. It exposes the recycler view and the empty-state text
 * view, and carries one bindable variable, the HistoryListViewModel; there is no page variable.
 * FragmentHistoryListBindingImpl below finds both views by id and binds no expressions to them.
 * The inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() on
 * to those that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.history.HistoryListViewModel;

public abstract class FragmentHistoryListBinding extends ViewDataBinding {
    /**
     * Public so the code holding the binding can set up the list itself; no binding expression
     * touches it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Sits in the same layout as the list. Whether it shows is up to the code holding the binding,
     * not this class.
     */
    @NonNull
    public final TextView tvEmpty;

    @Bindable
    protected HistoryListViewModel mViewModel;

    protected FragmentHistoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvEmpty = tvEmpty;
    }

    /**
     * FragmentHistoryListBindingImpl only stores the value; getViewModel returns it, and null
     * before the first call.
     */
    public abstract void setViewModel(@Nullable HistoryListViewModel viewModel);

    @Nullable
    public HistoryListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_history_list under root, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and no attach give a detached view with no parent layout params.
        return ViewDataBinding.<FragmentHistoryListBinding>inflateInternal(inflater, R.layout.fragment_history_list, null, false, component);
    }

    public static FragmentHistoryListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHistoryListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_history_list.
        return (FragmentHistoryListBinding) bind(component, view, R.layout.fragment_history_list);
    }
}
