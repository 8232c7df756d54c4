/*
 * Typed holder for the fragment_calendar layout. It exposes the CalendarView by id and keeps a
 * CalendarFragment page and a CalendarViewModel as bindable variables. FragmentCalendarBindingImpl
 * below implements both setters and feeds the view model's observable fields into the other views
 * of the layout. Calls without a component pass DataBindingUtil.getDefaultComponent() on, and
 * inflate and bind both resolve against R.layout.fragment_calendar.
 */
package com.gartatra.yaokong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.calendar.CalendarFragment;
import com.gartatra.yaokong.module.calendar.CalendarViewModel;
import com.haibin.calendarview.CalendarView;

public abstract class FragmentCalendarBinding extends ViewDataBinding {
    /**
     * Found only by id: no binding expression writes to it. The implementation takes it from slot
     * 5 of the mapped views.
     */
    @NonNull
    public final CalendarView calendarView;

    @Bindable
    protected CalendarFragment mPage;

    @Bindable
    protected CalendarViewModel mViewModel;

    /**
     * FragmentCalendarBindingImpl passes 5 as the local field count, one for each view-model
     * observable it watches.
     */
    protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
    }

    /**
     * The implementation stores the page, sets dirty bit 0x20 and requests a rebind, which rewires
     * the click listeners.
     */
    public abstract void setPage(@Nullable CalendarFragment page);

    @Nullable
    public CalendarFragment getPage() {
        return mPage;
    }

    /**
     * The implementation stores the view model, sets bit 0x40 and requests a rebind, which
     * re-reads all five observables.
     */
    public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

    @Nullable
    public CalendarViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_calendar under root, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the view is returned detached.
        return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
    }

    public static FragmentCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from fragment_calendar.
        return (FragmentCalendarBinding) bind(component, view, R.layout.fragment_calendar);
    }
}
