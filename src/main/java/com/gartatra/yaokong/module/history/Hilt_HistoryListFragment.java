package com.gartatra.yaokong.module.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;

import dagger.hilt.android.internal.managers.h_2;
import dagger.hilt.android.internal.managers.k;

import helper.ActivityHelper;

import viewmodel.ViewModelFactories;

import component.ComponentHolder;

public abstract class Hilt_HistoryListFragment<T extends ViewDataBinding> extends BaseVmFragment<T>
        implements ComponentHolder {
    public k contextWrapper;

    public boolean contextFixAllowed;

    public volatile dagger.hilt.android.internal.managers.h_2 componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.h_2(this);
                }
            }
        }
        return componentManager.b();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new k(super.getContext(), this);
            contextFixAllowed = ActivityHelper.isContextFixAllowed(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixAllowed) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            // Checks the component and fragment types; there is nothing to inject.
            HistoryListFragmentComponent fragmentComponent = (HistoryListFragmentComponent) generatedComponent();
            HistoryListFragment fragment = (HistoryListFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new k(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        com.bumptech.glide.d.c(
                contextWrapper == null || dagger.hilt.android.internal.managers.h_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            // Checks the component and fragment types; there is nothing to inject.
            HistoryListFragmentComponent fragmentComponent = (HistoryListFragmentComponent) generatedComponent();
            HistoryListFragment fragment = (HistoryListFragment) this;
            fragmentComponent.getClass();
        }
    }
}
