/*
 * Typed binding for the activity_main layout. It exposes the tab container, the four radio buttons
 * and their group as fields, and holds a MainActivity in the bindable page variable. The static
 * inflate and bind methods delegate to ViewDataBinding, which produces the implementation for
 * R.layout.activity_main. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.gartatra.yaokong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.main.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout attachLayout;

    @NonNull
    public final RadioButton radio1;

    @NonNull
    public final RadioButton radio2;

    @NonNull
    public final RadioButton radio3;

    @NonNull
    public final RadioButton radio4;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * This is written only by setPage in ActivityMainBindingImpl and stays null until a caller
     * sets a page.
     */
    @Bindable
    protected MainActivity mPage;

    /**
     * The views arrive already looked up from the implementation's bindings array; this class only
     * stores them.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout attachLayout, RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioGroup radioGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attachLayout = attachLayout;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radio4 = radio4;
        this.radioGroup = radioGroup;
    }

    /**
     * Also reached through setVariable with variable id 2, BR.page.
     */
    public abstract void setPage(@Nullable MainActivity page);

    @Nullable
    public MainActivity getPage() {
        return mPage;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root only when attachToRoot is true; root still supplies the layout params
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root view gets no layout params from a container.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view under activity_main; the cast relies on that
        // layout id.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
