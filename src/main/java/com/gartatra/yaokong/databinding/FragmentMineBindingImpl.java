/*
 * Binds the five rows of the mine layout to click handlers drawn from a MineFragment. setPage
 * stores the page, sets bit 0 of mDirtyFlags and requests a rebind. executeBindings takes and
 * clears the flags under the instance lock, lazily creates one listener object per row, points
 * each at the page and installs them on views one to five. invalidateAll sets bit 1 instead, so
 * the first pass after construction runs the wiring even before any page arrives.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.module.main.MineFragment;

public class FragmentMineBindingImpl extends FragmentMineBinding {
    /**
     * There are no includes and no id-only views, so all six views come from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: page changed, bit 1: rebind everything
    private long mDirtyFlags;
    /**
     * Root container with no expressions; it is held so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // rows: 用户协议, 隐私政策, 意见反馈, 联系我们, 版本更新
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    // listeners
    private MineAgreementClickListener mPageOnClickAgreementAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first pass that has a page and are reused; later passes
     * only swap in the current page.
     */
    private MinePrivacyClickListener mPageOnClickPrivacyAndroidViewViewOnClickListener;
    private MineFeedbackListener mPageOnClickFeedbackAndroidViewViewOnClickListener;
    private MineEmailCopyListener mPageOnClickContactAndroidViewViewOnClickListener;
    private MineClickListener mPageOnClickUpdateAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, one per tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is bound in this layout.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        // Clearing each tag removes the layout's binding marker, which leaves the tag free for app
        // use.
        this.mboundView5.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Here the rebind-everything bit is bit 1 (value 2), because the page uses bit 0.
            // executeBindings tests 2 | 1 = 3.
            this.mDirtyFlags = 2L;
        }

        // Defers executeBindings to the next frame, so a burst of setter calls collapses into one
        // pass.
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts; any other id, including 5, returns false.
        if (2 == variableId) {
            this.setPage((MineFragment) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPage(@Nullable MineFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            // Bit 0 makes the next pass retarget all five listeners.
            this.mDirtyFlags |= 1L;
        }

        // Notifies Observable callbacks on this binding for property id 2.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so change notifications are always declined.
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears the flags under the lock, so a setter that races the pass
        // leaves its bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MineFragment page = this.mPage;
        MineAgreementClickListener pageOnClickAgreement = null;
        MinePrivacyClickListener pageOnClickPrivacy = null;
        MineFeedbackListener pageOnClickFeedback = null;
        MineEmailCopyListener pageOnClickContact = null;
        MineClickListener pageOnClickUpdate = null;
        // Example: setPage(p) leaves dirtyFlags at 1, and 1 & 3 = 1. With p non-null, each of the
        // five listeners is reused or created and then pointed at p.
        if ((dirtyFlags & 3L) != 0L && page != null) {
            // read page.onClickAgreement(android.view.View)
            if (this.mPageOnClickAgreementAndroidViewViewOnClickListener == null) {
                this.mPageOnClickAgreementAndroidViewViewOnClickListener = new MineAgreementClickListener();
            }
            pageOnClickAgreement = this.mPageOnClickAgreementAndroidViewViewOnClickListener;
            pageOnClickAgreement.mineFragment = page;
            // read page.onClickPrivacy(android.view.View)
            if (this.mPageOnClickPrivacyAndroidViewViewOnClickListener == null) {
                this.mPageOnClickPrivacyAndroidViewViewOnClickListener = new MinePrivacyClickListener();
            }
            pageOnClickPrivacy = this.mPageOnClickPrivacyAndroidViewViewOnClickListener;
            pageOnClickPrivacy.mineFragment = page;
            // read page.onClickFeedback(android.view.View)
            if (this.mPageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                this.mPageOnClickFeedbackAndroidViewViewOnClickListener = new MineFeedbackListener();
            }
            pageOnClickFeedback = this.mPageOnClickFeedbackAndroidViewViewOnClickListener;
            pageOnClickFeedback.mineFragment = page;
            // read page.onClickContact(android.view.View)
            if (this.mPageOnClickContactAndroidViewViewOnClickListener == null) {
                this.mPageOnClickContactAndroidViewViewOnClickListener = new MineEmailCopyListener();
            }
            pageOnClickContact = this.mPageOnClickContactAndroidViewViewOnClickListener;
            pageOnClickContact.mineFragment = page;
            // read page.onClickUpdate(android.view.View)
            if (this.mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                this.mPageOnClickUpdateAndroidViewViewOnClickListener = new MineClickListener();
            }
            pageOnClickUpdate = this.mPageOnClickUpdateAndroidViewViewOnClickListener;
            pageOnClickUpdate.mineFragment = page;
        }

        // This block runs even when page is null, so setPage(null) replaces the old handlers with
        // null and the rows stop running any.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView1.setOnClickListener(pageOnClickAgreement);
            this.mboundView2.setOnClickListener(pageOnClickPrivacy);
            this.mboundView3.setOnClickListener(pageOnClickFeedback);
            this.mboundView4.setOnClickListener(pageOnClickContact);
            this.mboundView5.setOnClickListener(pageOnClickUpdate);
        }
    }
}
