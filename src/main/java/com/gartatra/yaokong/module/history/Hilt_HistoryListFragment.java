/*
 * Base class for the history list fragment that supplies a per-fragment generated component, a
 * wrapped Context and a view-model factory. generatedComponent creates its
 * FragmentComponentManager on first use under componentManagerLock. The first onAttach builds the
 * ContextWrapper from the host context, then does a one-time cast check of the component and
 * fragment types, guarded by injected. Later getContext calls and the cloned inflater return
 * contexts based on that wrapper, and attaching to a different activity fails the precondition.
 */
package com.gartatra.yaokong.module.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.garvevia.base.base.BaseVmFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HistoryListFragment<T extends ViewDataBinding> extends BaseVmFragment<T>
        implements GeneratedComponentManager<Object> {
    /**
     * Stays null until a context is first needed; later calls leave it unchanged.
     */
    public ContextWrapper contextWrapper;

    /**
     * Result of the context-fix flag check, read when the wrapper is made. It only matters once
     * super.getContext() returns null.
     */
    public boolean contextFixAllowed;

    /**
     * Volatile is required for the double-checked creation in generatedComponent to be correct.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards the cast check, so that only the first attach through either overload runs it.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Checking again inside the lock makes sure exactly one manager is created even under
        // concurrent first calls.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Fixed at first creation; a later context is never rechecked because the wrapper is
            // already set.
            contextFixAllowed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // For example, after detach with the flag false this returns null; with it true, the
        // earlier wrapper is returned.
        if (super.getContext() == null && !contextFixAllowed) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework default as the delegate that Hilt's fragment factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before the cast check, so later getContext calls return it.
        initializeContextWrapper();
        if (!injected) {
            // Flag set before the work, so the other onAttach overload or a repeat attach skips
            // it.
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
        // Inflated views receive the fragment's wrapped context through the cloned inflater.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes on first attach, when no wrapper exists, or when the wrapper's activity is the
        // same one attaching again.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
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
