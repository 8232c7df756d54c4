/*
 * Binds the home layout's four tile containers to click handlers drawn from a HomeFragment.
 * setPage records the page, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the flags, reuses one listener object per tile, points each at the current page
 * and installs them on views one to four. Setters, invalidateAll and executeBindings all touch the
 * flags under the instance lock.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.module.home.HomeFragment;
import com.gartatra.yaokong.module.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null (rebind everything)
    flag mapping end */
    private long mDirtyFlags;
    /**
     * Root container with no expressions; it is held only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // tiles: 空调, 电视, 机顶盒, 风扇
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    // listeners
    private HomeAirClickListener mPageOnClickAirAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on the first pass that has a page and is reused afterwards;
     * later passes only replace the page reference inside it.
     */
    private HomeTvClickListener mPageOnClickTvAndroidViewViewOnClickListener;
    private HomeBoxClickListener mPageOnClickBoxAndroidViewViewOnClickListener;
    private HomeFanClickListener mPageOnClickFanAndroidViewViewOnClickListener;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4, one per tagged view; each index below is cast to the view
        // type it holds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange never has
        // work to do.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout's binding marker, which leaves the view's tag free
        // for app use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it later.
        this.setRootTag(root);
        // Forces a first full bind; without this call the tiles would get no listeners until
        // setPage runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the rebind-everything bit. executeBindings tests 4 | 1 = 5, so this alone
            // installs the listeners, or null ones if no page is set yet.
            this.mDirtyFlags = 4L;
        }

        // Schedules executeBindings instead of running it now, so several setter calls before the
        // next frame collapse into one pass.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a change has been recorded but not yet applied to the views.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 2 and 5 are accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (2 == variableId) {
            this.setPage((HomeFragment) variable);
        } else if (5 == variableId) {
            this.setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPage(@Nullable HomeFragment Page) {
        this.mPage = Page;
        // Bit 0 makes the next executeBindings retarget all four listeners at the new page.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies Observable callbacks registered on this binding for property id 2, then
        // schedules the rebind.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is declined.
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        // Reads and resets the flags in one locked step. If a setter fires during the pass, it
        // sets fresh bits that trigger a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        HomeFragment page = this.mPage;
        HomeAirClickListener pageOnClickAir = null;
        HomeTvClickListener pageOnClickTv = null;
        HomeBoxClickListener pageOnClickBox = null;
        HomeFanClickListener pageOnClickFan = null;
        // Example: after invalidateAll, dirtyFlags is 4 and 4 & 5 = 4. With a non-null page, all
        // four listeners are retargeted; with a null page, the locals stay null.
        if ((dirtyFlags & 5L) != 0L && page != null) {
            // read page.onClickAir(android.view.View)
            if (this.mPageOnClickAirAndroidViewViewOnClickListener == null) {
                this.mPageOnClickAirAndroidViewViewOnClickListener = new HomeAirClickListener();
            }
            pageOnClickAir = this.mPageOnClickAirAndroidViewViewOnClickListener;
            pageOnClickAir.homeFragment = page;
            // read page.onClickTv(android.view.View)
            if (this.mPageOnClickTvAndroidViewViewOnClickListener == null) {
                this.mPageOnClickTvAndroidViewViewOnClickListener = new HomeTvClickListener();
            }
            pageOnClickTv = this.mPageOnClickTvAndroidViewViewOnClickListener;
            pageOnClickTv.homeFragment = page;
            // read page.onClickBox(android.view.View)
            if (this.mPageOnClickBoxAndroidViewViewOnClickListener == null) {
                this.mPageOnClickBoxAndroidViewViewOnClickListener = new HomeBoxClickListener();
            }
            pageOnClickBox = this.mPageOnClickBoxAndroidViewViewOnClickListener;
            pageOnClickBox.homeFragment = page;
            // read page.onClickFan(android.view.View)
            if (this.mPageOnClickFanAndroidViewViewOnClickListener == null) {
                this.mPageOnClickFanAndroidViewViewOnClickListener = new HomeFanClickListener();
            }
            pageOnClickFan = this.mPageOnClickFanAndroidViewViewOnClickListener;
            pageOnClickFan.homeFragment = page;
        }

        // This check is kept apart from the page check so that a null page still reaches this
        // block and replaces the old handlers with null.
        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView1.setOnClickListener(pageOnClickAir);
            this.mboundView2.setOnClickListener(pageOnClickTv);
            this.mboundView3.setOnClickListener(pageOnClickBox);
            this.mboundView4.setOnClickListener(pageOnClickFan);
        }
    }
}
