/*
 * Provides the typed binding for the fragment_search layout. It publishes the search field and the
 * result list as public final views, and it holds the SearchFragment page and the SearchViewModel
 * that the subclass setters store. The static inflate and bind methods produce instances tied to
 * that layout. The subclass constructor supplies the two views once, and they never change
 * afterwards.
 */
package com.gartatra.yaokong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.home.SearchFragment;
import com.gartatra.yaokong.module.home.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    /**
     * The search input, assigned from binding slot 2 by the subclass, which also attaches its
     * two-way text watcher.
     */
    @NonNull
    public final EditText etSearch;

    /**
     * The binding never sets anything on this list; it is only exposed so the caller can configure
     * it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stored by setPage in the subclass; it supplies the close handler.
     */
    @Bindable
    protected SearchFragment mPage;

    /**
     * Stored by setViewModel in the subclass; its observable search text and empty flag feed the
     * views.
     */
    @Bindable
    protected SearchViewModel mViewModel;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }

    public abstract void setPage(@Nullable SearchFragment page);

    @Nullable
    public SearchFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which is null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attachment, so the caller places the root view.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_search inflation for the layout id to select
        // this binding.
        return (FragmentSearchBinding) bind(component, view, R.layout.fragment_search);
    }
}
