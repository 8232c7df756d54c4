/*
 * Wires the close image of fragment_desc to a DescFragment. Setting the page sets a dirty bit and
 * requests a rebind. executeBindings then sets the image's click listener to a listener object
 * that holds the page. No observable fields are registered, so the page setter and invalidateAll
 * are the only sources of dirty bits.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.module.home.DescFragment;

public class FragmentDescBindingImpl extends FragmentDescBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: page changed, bit 1: rebind everything
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;
    // close
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private DescCloseListener mPageOnClickCloseAndroidViewViewOnClickListener;

    public FragmentDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root frame at 0 and the close image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches the onFieldChange that returns false for every change.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Sets the rebind-all bit, so the listener line runs on the first pass even if no page is
        // ever set.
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
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the one setPage passes to notifyPropertyChanged. Any other id is rejected with
        // false.
        if (2 == variableId) {
            this.setPage((DescFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPage(@Nullable DescFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DescFragment page = this.mPage;
        DescCloseListener pageOnClickClose = null;
        // Mask 3 covers both the page bit and rebind-all. With a null page, pageOnClickClose stays
        // null and the image's click listener is cleared below.
        if ((dirtyFlags & 3L) != 0L && page != null) {
            // read page.onClickClose(android.view.View)
            if (this.mPageOnClickCloseAndroidViewViewOnClickListener == null) {
                this.mPageOnClickCloseAndroidViewViewOnClickListener = new DescCloseListener();
            }
            pageOnClickClose = this.mPageOnClickCloseAndroidViewViewOnClickListener;
            pageOnClickClose.descFragment = page;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView1.setOnClickListener(pageOnClickClose);
        }
    }
}
