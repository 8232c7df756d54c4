/*
 * Keeps the content and phone fields in two-way sync with the view model's content and phone
 * LiveData. setVm, a LiveData change or invalidateAll sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then clears the bits under the lock, re-registers the observed LiveData
 * and pushes the values into the fields. Edits in the fields flow back through the two
 * InverseBindingListeners, which write the text into the LiveData.
 */
package com.garvevia.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.garvevia.base.R;
import com.garvevia.base.page.FeedbackViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views have ids but no expressions: the toolbar lands at bindings[1] and the submit
        // button at bindings[4]. Content and phone, at 2 and 3, are found through their
        // expressions.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.submit, 4);
    }

    /* flag mapping
        flag 0 (0x1L): vm.content
        flag 1 (0x2L): vm.phone
        flag 2 (0x4L): vm
        flag 3 (0x8L): null (rebind everything)
    flag mapping end */
    private long mDirtyFlags;
    /**
     * The layout's root at bindings[0].
     */
    @NonNull
    private final LinearLayout mboundView0;

    // two-way android:text="@={vm.content}"
    private final InverseBindingListener contentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Stores the edited text in vm.content, and storing nothing when there is no view
            // model or LiveData. The LiveData change marks flag 0, but setText in executeBindings
            // leaves the field alone when the text is unchanged, so an edit does not loop.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(content);
            FeedbackViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmContent = vm.getContent();
                if (vmContent != null) {
                    vmContent.setValue(callbackArg_0);
                }
            }
        }
    };

    // two-way android:text="@={vm.phone}"
    private final InverseBindingListener phoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The same path for the phone field into vm.phone.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phone);
            FeedbackViewModel vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPhone = vm.getPhone();
                if (vmPhone != null) {
                    vmPhone.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five bound views: root, toolbar, content, phone and submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observation slot 0 watches vm.content and slot 1 watches vm.phone.
        super(bindingComponent, root, 2, (EditText) bindings[2], (EditText) bindings[3],
                (QMUIRoundButton) bindings[4], (Toolbar) bindings[1]);
        // invalidateAll below replaces this value with the full-rebind flag and schedules the
        // first executeBindings.
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find these views.
        this.content.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phone.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is flag 3, so the next pass refreshes both fields and installs the text watchers.
            this.mDirtyFlags = 8L;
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
        // 6 is the variable id of vm; any other id is unknown here and returns false.
        if (6 == variableId) {
            this.setVm((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setVm(@Nullable FeedbackViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Flag 2 makes the next pass re-read both LiveData from the new view model.
            this.mDirtyFlags |= 4L;
        }

        // Tells observers of the vm variable itself that it changed.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmContent((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeVmPhone((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmContent(MutableLiveData<String> vmContent, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmPhone(MutableLiveData<String> vmPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // schedules another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FeedbackViewModel vm = this.mVm;
        String vmContentValue = null;
        String vmPhoneValue = null;
        // 0xd covers flags 0, 2 and 3: content changed, a new view model, or a full rebind.
        // Example: after setVm the flags are 4, and 4 & 0xd = 4, so content is re-read. After only
        // a phone change the flags are 2, and 2 & 0xd = 0, so content is left alone.
        if ((dirtyFlags & 0xdL) != 0L) {
            MutableLiveData<String> vmContent = vm != null ? vm.getContent() : null;
            // Moves slot 0 to the current LiveData (or to none), so the LiveData of a replaced
            // view model no longer triggers rebinds.
            updateLiveDataRegistration(0, vmContent);
            if (vmContent != null) {
                vmContentValue = vmContent.getValue();
            }
        }
        // 0xe covers flags 1, 2 and 3.
        if ((dirtyFlags & 0xeL) != 0L) {
            MutableLiveData<String> vmPhone = vm != null ? vm.getPhone() : null;
            updateLiveDataRegistration(1, vmPhone);
            if (vmPhone != null) {
                vmPhoneValue = vmPhone.getValue();
            }
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.content, vmContentValue);
        }
        // Watchers are installed only on a full rebind, which the constructor's invalidateAll
        // sets.
        if ((dirtyFlags & 0x8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.content, null, null, null, contentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phone, null, null, null, phoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.phone, vmPhoneValue);
        }
    }
}
