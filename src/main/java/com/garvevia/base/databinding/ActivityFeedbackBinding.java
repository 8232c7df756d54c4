/*
 * Binds the feedback layout: the content and phone fields, the submit button, the toolbar and the
 * view model its expressions read. Each inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_feedback. They use the default binding component
 * unless one is passed. Subclasses such as ActivityFeedbackBindingImpl implement setVm and the
 * binding logic.
 */
package com.garvevia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvevia.base.R;
import com.garvevia.base.page.FeedbackViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final EditText content;

    @NonNull
    public final EditText phone;

    @NonNull
    public final QMUIRoundButton submit;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Null until setVm is called; while null, the two-way listeners store nothing.
     */
    @Bindable
    protected FeedbackViewModel mVm;

    /**
     * _localFieldCount is the number of observables the binding watches; the impl passes 2, for
     * the view model's content and phone LiveData.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText content, EditText phone, QMUIRoundButton submit, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.phone = phone;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    public abstract void setVm(@Nullable FeedbackViewModel vm);

    @Nullable
    public FeedbackViewModel getVm() {
        return mVm;
    }

    /**
     * This is the form BaseVmFragment finds by reflection, so its parameter types must stay
     * (LayoutInflater, ViewGroup, boolean).
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout params are not resolved against a container.
        return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }

    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (ActivityFeedbackBinding) bind(component, view, R.layout.activity_feedback);
    }
}
