/*
 * Implementation of the activity_main binding. The constructor maps the layout's views into an
 * array by the id table below and passes them to ActivityMainBinding. It then marks everything
 * dirty and requests a first rebind. Page is the only variable, and since no layout expression
 * reads it, executeBindings only clears the dirty flags.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.main.MainActivity;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are indexes into the bindings array. Index 0 is the root LinearLayout, so the id
        // table starts at 1.
        sViewsWithIds.put(R.id.attach_layout, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.radio_1, 3);
        sViewsWithIds.put(R.id.radio_2, 4);
        sViewsWithIds.put(R.id.radio_3, 5);
        sViewsWithIds.put(R.id.radio_4, 6);
    }

    // bit 0: page changed, bit 1: rebind everything
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (RadioButton) bindings[3],
                (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6],
                (RadioGroup) bindings[2]);
        // Starts with every bit set; invalidateAll just below replaces this with the
        // rebind-everything bit (value 2).
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2, BR.page, is accepted. Any other id returns false, so the caller knows the
        // variable was not set.
        if (2 == variableId) {
            this.setPage((MainActivity) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPage(@Nullable MainActivity Page) {
        // Sets no dirty bit and requests no rebind, so changing page triggers no binding pass.
        this.mPage = Page;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is bound, so there is never a change to
        // report.
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // the layout binds no expression: page is kept for the tab views' code
    }
}
