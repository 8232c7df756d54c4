/*
 * Binds the fragment_calendar layout to a CalendarFragment and its CalendarViewModel. The page
 * supplies click handlers for the today button and the date text, and five observable fields of
 * the view model drive the date, festival and solar-term texts and their visibility. Every setter,
 * field change or invalidateAll sets bits in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose masks
 * they touch. Local fields 0 to 4 are the observables registered through updateRegistration, and
 * each one's index equals its dirty bit.
 */
package com.gartatra.yaokong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartatra.yaokong.R;
import com.gartatra.yaokong.module.calendar.CalendarFragment;
import com.gartatra.yaokong.module.calendar.CalendarViewModel;
import com.haibin.calendarview.CalendarView;

import adapter.BindingAdapters;

public class FragmentCalendarBindingImpl extends FragmentCalendarBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. mapBindings puts each one at the slot
     * given here, so calendarView lands in bindings[5] after the tagged views 0 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.calendarView, 5);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.dateText
        flag 1 (0x2L): viewModel.gregorianFestival
        flag 2 (0x4L): viewModel.hasGregorianFestival
        flag 3 (0x8L): viewModel.solarTerm
        flag 4 (0x10L): viewModel.hasSolarTerm
        flag 5 (0x20L): page
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null (rebind everything)
    flag mapping end */
    private long mDirtyFlags;
    /**
     * Root of the layout, kept only so its lookup tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // "今天": back to today
    @NonNull
    private final TextView mboundView1;
    // the selected date
    @NonNull
    private final TextView mboundView2;
    // festival line
    @NonNull
    private final TextView mboundView3;
    // solar term line
    @NonNull
    private final TextView mboundView4;
    // listeners
    private CalendarBackToTodayListener mPageBackToTodayAndroidViewViewOnClickListener;
    /**
     * Created on the first bind with a page and then reused. Each later rebind only swaps the
     * fragment the listener refers to.
     */
    private CalendarClickListener mPageOnClickDateAndroidViewViewOnClickListener;

    public FragmentCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 4 hold the tagged views and index 5 holds calendarView, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count, one for each observable read in executeBindings (ids 0 to
        // 4).
        super(bindingComponent, root, 5, (CalendarView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag that mapBindings used to find the view is cleared, leaving the view's tag free
        // afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding(root) returns this
        // instance.
        this.setRootTag(root);
        // Starts with the rebind-all bit, so the first executeBindings fills every view even
        // before a page or view model is set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough because every mask in executeBindings includes it. Earlier
            // pending bits are dropped since the full pass covers them.
            this.mDirtyFlags = 0x80L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a setter, a field change or invalidateAll has happened since the last
            // executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id routes to the setter whose notifyPropertyChanged uses it: 2 for the page and 5
        // for the view model. Any other id returns false, so the caller knows the variable is not
        // in this layout.
        if (2 == variableId) {
            this.setPage((CalendarFragment) variable);
        } else if (5 == variableId) {
            this.setViewModel((CalendarViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setPage(@Nullable CalendarFragment Page) {
        this.mPage = Page;
        synchronized (this) {
            // Bit 0x20 only matches the 0xa0 masks, so a new page rewires the two click listeners
            // without re-reading any view-model text.
            this.mDirtyFlags |= 0x20L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every view-model mask (0xc1 through 0xd0), so a new view model
            // re-reads and re-registers all five observables.
            this.mDirtyFlags |= 0x40L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes count, because ObservableField.set reports property id 0. Ids
        // outside 0 to 4 are not fields of this binding.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        // local field N is flag N
        synchronized (this) {
            // For example, a change to solarTerm (local field 3) sets 0x8. That bit matches only
            // the 0xdf and 0xc8 masks, so only the solar-term text is read and rebound.
            this.mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are snapshot and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            this.mDirtyFlags = 0L;
        }

        CalendarFragment page = this.mPage;
        CalendarViewModel viewModel = this.mViewModel;
        CalendarBackToTodayListener pageBackToToday = null;
        CalendarClickListener pageOnClickDate = null;
        String viewModelDateText = null;
        String viewModelGregorianFestival = null;
        boolean viewModelHasGregorianFestival = false;
        String viewModelSolarTerm = null;
        boolean viewModelHasSolarTerm = false;

        // 0xa0 means the page changed or everything is rebound. With a null page both listeners
        // stay null, and the later setOnClickListener(null) calls remove click handling from the
        // two views.
        if ((dirtyFlags & 0xa0L) != 0L && page != null) {
            // read page.backToToday(android.view.View)
            if (this.mPageBackToTodayAndroidViewViewOnClickListener == null) {
                this.mPageBackToTodayAndroidViewViewOnClickListener = new CalendarBackToTodayListener();
            }
            pageBackToToday = this.mPageBackToTodayAndroidViewViewOnClickListener;
            pageBackToToday.calendarFragment = page;
            // read page.onClickDate(android.view.View)
            if (this.mPageOnClickDateAndroidViewViewOnClickListener == null) {
                this.mPageOnClickDateAndroidViewViewOnClickListener = new CalendarClickListener();
            }
            pageOnClickDate = this.mPageOnClickDateAndroidViewViewOnClickListener;
            pageOnClickDate.fragment = page;
        }
        // 0xdf covers every bit except the page bit, so a change to the page alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xdfL) != 0L) {
            // Each mask combines rebind-all, the new-view-model bit and the field's own bit. For
            // example, after setViewModel the flags are 0x40, and 0x40 & 0xc1 is non-zero, so
            // dateText is fetched, watched and read.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField<String> dateText = viewModel != null ? viewModel.getDateText() : null;
                // Re-registering on every pass keeps local field 0 watching the current view
                // model's field. A null field drops the listener on that slot, and later set()
                // calls on a registered field reach onFieldChange.
                updateRegistration(0, dateText);
                viewModelDateText = dateText != null ? dateText.get() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableField<String> gregorianFestival = viewModel != null ? viewModel.getGregorianFestival() : null;
                updateRegistration(1, gregorianFestival);
                viewModelGregorianFestival = gregorianFestival != null ? gregorianFestival.get() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField<Boolean> hasGregorianFestival = viewModel != null ? viewModel.getHasGregorianFestival() : null;
                updateRegistration(2, hasGregorianFestival);
                // safeUnbox turns a null Boolean, from a missing view model or an unset field,
                // into false before it reaches setVisible.
                viewModelHasGregorianFestival = ViewDataBinding.safeUnbox(hasGregorianFestival != null ? hasGregorianFestival.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField<String> solarTerm = viewModel != null ? viewModel.getSolarTerm() : null;
                updateRegistration(3, solarTerm);
                viewModelSolarTerm = solarTerm != null ? solarTerm.get() : null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<Boolean> hasSolarTerm = viewModel != null ? viewModel.getHasSolarTerm() : null;
                updateRegistration(4, hasSolarTerm);
                viewModelHasSolarTerm = ViewDataBinding.safeUnbox(hasSolarTerm != null ? hasSolarTerm.get() : null);
            }
        }

        // The listeners are applied outside the page check, so a dirty page bit with a null page
        // still clears them.
        if ((dirtyFlags & 0xa0L) != 0L) {
            this.mboundView1.setOnClickListener(pageBackToToday);
            this.mboundView2.setOnClickListener(pageOnClickDate);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // mboundView2 carries both the date text and the onClickDate listener set above.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelDateText);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelGregorianFestival);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            // The festival line's text and visibility use separate bits, so a change to
            // hasGregorianFestival alone leaves the text untouched.
            BindingAdapters.setVisible(this.mboundView3, viewModelHasGregorianFestival);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelSolarTerm);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            BindingAdapters.setVisible(this.mboundView4, viewModelHasSolarTerm);
        }
    }
}
