/*
 * Concrete binding for fragment_weather, whose layout binds nothing but its root. The constructor
 * clears the root's tag, sets the root tag and invalidates once. The one rebind that follows only
 * zeroes mDirtyFlags. The setters store the page and view model for the getters, but they raise no
 * dirty bit and request no rebind.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.module.weather.WeatherFragment;
import com.gartatra.yaokong.module.weather.WeatherViewModel;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: rebind everything
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of views mapBindings collects: just the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Starts a one-time pass whose executeBindings only clears the flag.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    /**
     * True only between invalidateAll and the next executeBindings, since the setters never set a
     * bit.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.setPage((WeatherFragment) variable);
        } else if (5 == variableId) {
            this.setViewModel((WeatherViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Stores the reference only; no dirty bit is set and no rebind is requested.
     */
    public void setPage(@Nullable WeatherFragment Page) {
        this.mPage = Page;
    }

    public void setViewModel(@Nullable WeatherViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroing the flags is the whole pass, so hasPendingBindings returns false afterwards.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // the page binds no expression
    }
}
