/*
 * Binds a layout of 16 views to an AirFragment page and an AirViewModel. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits and updates just the views whose inputs changed. Bits 0x1,
 * 0x2, 0x4, 0x8 and 0x10 stand for the view model's mode, timer, wind speed, swing and temperature
 * text fields, 0x20 for the page, 0x40 for the view model and 0x80 for a full refresh. Click
 * listeners are created once per binding and repointed at the current page. Observable fields are
 * registered under slots 0 to 4, so their changes come back through onFieldChange.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.gartatra.yaokong.R

class FragmentAirBindingImpl : FragmentAirBinding {

    /**
     * These listener objects are kept across rebinds. Each is created on the first pass with a
     * non-null page, and on every later page pass only its fragment field is reassigned.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: AirBackClickListener? = null
    private var mPageOnChangeModelAndroidViewViewOnClickListener: AirModeClickListener? = null
    private var mPageOnClickReduceAndroidViewViewOnClickListener: AirTempDownClickListener? = null
    private var mPageOnClickPlusAndroidViewViewOnClickListener: AirTempUpClickListener? = null
    private var mPageOnClickCloseAndroidViewViewOnClickListener: AirConfirmClickListener? = null
    private var mPageOnClickSwingAndroidViewViewOnClickListener: AirPowerClickListener? = null
    private var mPageOnClickClockAndroidViewViewOnClickListener: AirTimerClickListener? = null
    private var mPageOnClickWindLevelAndroidViewViewOnClickListener: AirCounterClickListener? = null
    // views
    private val mboundView0: android.widget.FrameLayout
    /**
     * Views are taken from the mapped bindings array by their binding index. Index 2 is not kept
     * here because it is handed to the superclass and used as tvName.
     */
    private val mboundView1: android.widget.ImageView
    private val mboundView10: android.widget.TextView
    private val mboundView11: android.widget.TextView
    private val mboundView12: android.widget.TextView
    private val mboundView13: android.widget.LinearLayout
    private val mboundView14: android.widget.LinearLayout
    private val mboundView15: android.widget.ImageView
    private val mboundView3: com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
    private val mboundView4: com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
    private val mboundView5: com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
    private val mboundView6: com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
    private val mboundView7: android.widget.TextView
    private val mboundView8: android.widget.ImageView
    private val mboundView9: android.widget.TextView

    /**
     * Collects the 16 bound views of the layout, indices 0 to 15, into one array and hands it to
     * the private constructor.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds)) {
    }
    /**
     * The 5 given to the superclass is the number of observable slots this binding can register,
     * matching localFieldId 0 to 4 in onFieldChange.
     */
    private constructor(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 5
        , bindings[2] as android.widget.TextView
        ) {
        this.mboundView0 = bindings[0] as android.widget.FrameLayout
        // Each view's tag is cleared right after its cast, once mapBindings has used the tag to
        // place the view in the array.
        this.mboundView0.tag = null
        this.mboundView1 = bindings[1] as android.widget.ImageView
        this.mboundView1.tag = null
        this.mboundView10 = bindings[10] as android.widget.TextView
        this.mboundView10.tag = null
        this.mboundView11 = bindings[11] as android.widget.TextView
        this.mboundView11.tag = null
        this.mboundView12 = bindings[12] as android.widget.TextView
        this.mboundView12.tag = null
        this.mboundView13 = bindings[13] as android.widget.LinearLayout
        this.mboundView13.tag = null
        this.mboundView14 = bindings[14] as android.widget.LinearLayout
        this.mboundView14.tag = null
        this.mboundView15 = bindings[15] as android.widget.ImageView
        this.mboundView15.tag = null
        this.mboundView3 = bindings[3] as com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
        this.mboundView3.tag = null
        this.mboundView4 = bindings[4] as com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
        this.mboundView4.tag = null
        this.mboundView5 = bindings[5] as com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
        this.mboundView5.tag = null
        this.mboundView6 = bindings[6] as com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
        this.mboundView6.tag = null
        this.mboundView7 = bindings[7] as android.widget.TextView
        this.mboundView7.tag = null
        this.mboundView8 = bindings[8] as android.widget.ImageView
        this.mboundView8.tag = null
        this.mboundView9 = bindings[9] as android.widget.TextView
        this.mboundView9.tag = null
        this.tvName.tag = null
        // setRootTag links this binding to its root view. invalidateAll then marks everything
        // dirty, so the first executeBindings sets every view and listener.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Replaces all dirty bits with 0x80. Every mask tested in executeBindings includes 0x80, so
     * the next pass redoes every block.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Reports pending work whenever any dirty bit is set, read under the same lock the setters and
     * field callbacks use.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Maps the generated variable ids 2 and 5 to the page and view model setters. Any other id
     * stores nothing and returns false, and a value of the wrong type fails the cast with a
     * ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            2 -> {
                setPage(variable as com.gartatra.yaokong.module.home.AirFragment?)
            }
            5 -> {
                setViewModel(variable as com.gartatra.yaokong.module.home.AirViewModel?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Stores the page and sets bit 0x20, so the next pass reattaches all eight click listeners. It
     * then notifies observers of variable 2 and schedules a rebind.
     */
    override fun setPage(Page: com.gartatra.yaokong.module.home.AirFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }
    /**
     * Bit 0x40 is in every view-model mask, so the next pass re-reads all fields from the new view
     * model and moves the slot registrations over to its observable fields.
     */
    override fun setViewModel(ViewModel: com.gartatra.yaokong.module.home.AirViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    /**
     * Called when a registered observable field changes. localFieldId is the slot passed to
     * updateRegistration in executeBindings: 0 is mode, 1 timer, 2 wind speed, 3 swing and 4
     * temperature text. Unknown slots return false, so no rebind follows.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelOModel(`object` as androidx.databinding.ObservableField<kotlin.Int>?, fieldId)
            }
            1 -> {
                return onChangeViewModelOClock(`object` as androidx.databinding.ObservableField<kotlin.Int>?, fieldId)
            }
            2 -> {
                return onChangeViewModelOLevel(`object` as androidx.databinding.ObservableField<kotlin.Int>?, fieldId)
            }
            3 -> {
                return onChangeViewModelOSwing(`object` as androidx.databinding.ObservableField<kotlin.Boolean>?, fieldId)
            }
            4 -> {
                return onChangeViewModelOToString(`object` as androidx.databinding.ObservableField<kotlin.String>?, fieldId)
            }
        }
        return false
    }
    /**
     * A fieldId of 0 means the whole field changed, which is what ObservableField.set reports.
     * Only then is the mode bit 0x1 set and true returned, which makes the base class schedule a
     * rebind.
     */
    private fun onChangeViewModelOModel(ViewModelO: androidx.databinding.ObservableField<kotlin.Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Same rule as the mode handler, setting the timer bit 0x2.
     */
    private fun onChangeViewModelOClock(ViewModelO: androidx.databinding.ObservableField<kotlin.Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    /**
     * Same rule, setting the wind speed bit 0x4.
     */
    private fun onChangeViewModelOLevel(ViewModelO: androidx.databinding.ObservableField<kotlin.Int>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }
    /**
     * Same rule, setting the swing bit 0x8.
     */
    private fun onChangeViewModelOSwing(ViewModelO: androidx.databinding.ObservableField<kotlin.Boolean>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    /**
     * Same rule, setting the temperature text bit 0x10.
     */
    private fun onChangeViewModelOToString(ViewModelO: androidx.databinding.ObservableField<kotlin.String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock. A change arriving while
     * views are being written therefore sets fresh bits and gets its own pass instead of being
     * lost. Values are computed first and views written afterwards, each block gated by a mask of
     * the bits it depends on.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var oModel: ObservableField<Int>? = null
        var oClock: ObservableField<Int>? = null
        var typeText: String? = null
        var type: String? = null
        var dataViewModelOnChangeModelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked: AirModeClickListener? = null
        var dataViewModelOnClickBackAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked: AirBackClickListener? = null
        var dataViewModelOnClickReduceAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked: AirTempDownClickListener? = null
        var dataViewModelOnClickClockAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked: AirTimerClickListener? = null
        var min: String? = null
        // The page is read once into a local, so the whole pass uses the same object even if
        // setPage runs meanwhile.
        var page = mPage
        var dataViewModelOnClickPlusAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked: AirTempUpClickListener? = null
        var dataViewModelOnClickCloseAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked: AirConfirmClickListener? = null
        // Primitive locals start at 0 or false. When their block is skipped, the view update for
        // the same mask is skipped too, so these defaults never reach a view.
        var viewModelOClockJavaLangObjectNullChecked: Int = 0
        var viewModelTypeInt = false
        var viewModelName: String? = null
        var viewModelOSwingJavaLangObjectNullChecked: Boolean = false
        var dataViewModelOnClickSwingAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked: AirPowerClickListener? = null
        var dataViewModelOnClickWindLevelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked: AirCounterClickListener? = null
        var viewModeOLevelJavaLangObjectNullChecked: Int = 0
        // The view model is read once, like the page, so every field below comes from one object.
        var viewModel = mViewModel
        var viewModelModelInt = 0


        // Mask 0xa0 is the page bit or a full refresh. With a null page the listener locals stay
        // null, so the later listener block passes null and removes every click handler.
        if ((dirtyFlags and 0xa0L) != 0L) {
                // read page
                if (page != null) {
                    // read page.onClickBack(android.view.View)
                    dataViewModelOnClickBackAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = mPageOnClickBackAndroidViewViewOnClickListener
                    // Each listener is created only when its field is still empty; on later passes
                    // the same object just gets the current page.
                    if (dataViewModelOnClickBackAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked == null) {
                        dataViewModelOnClickBackAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = AirBackClickListener()
                        mPageOnClickBackAndroidViewViewOnClickListener = dataViewModelOnClickBackAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked
                    }
                    dataViewModelOnClickBackAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked.fragment = page
                    // read page.onChangeModel(android.view.View)
                    dataViewModelOnChangeModelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = mPageOnChangeModelAndroidViewViewOnClickListener
                    if (dataViewModelOnChangeModelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked == null) {
                        dataViewModelOnChangeModelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = AirModeClickListener()
                        mPageOnChangeModelAndroidViewViewOnClickListener = dataViewModelOnChangeModelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked
                    }
                    dataViewModelOnChangeModelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked.fragment = page
                    // read page.onClickPlus(android.view.View)
                    dataViewModelOnClickPlusAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = mPageOnClickPlusAndroidViewViewOnClickListener
                    if (dataViewModelOnClickPlusAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked == null) {
                        dataViewModelOnClickPlusAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = AirTempUpClickListener()
                        mPageOnClickPlusAndroidViewViewOnClickListener = dataViewModelOnClickPlusAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked
                    }
                    dataViewModelOnClickPlusAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked.fragment = page
                    // read page.onClickClock(android.view.View)
                    dataViewModelOnClickClockAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = mPageOnClickClockAndroidViewViewOnClickListener
                    if (dataViewModelOnClickClockAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked == null) {
                        dataViewModelOnClickClockAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = AirTimerClickListener()
                        mPageOnClickClockAndroidViewViewOnClickListener = dataViewModelOnClickClockAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked
                    }
                    dataViewModelOnClickClockAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked.fragment = page
                    // read page.onClickReduce(android.view.View)
                    dataViewModelOnClickReduceAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = mPageOnClickReduceAndroidViewViewOnClickListener
                    if (dataViewModelOnClickReduceAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked == null) {
                        dataViewModelOnClickReduceAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = AirTempDownClickListener()
                        mPageOnClickReduceAndroidViewViewOnClickListener = dataViewModelOnClickReduceAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked
                    }
                    dataViewModelOnClickReduceAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked.fragment = page
                    // read page.onClickSwing(android.view.View)
                    dataViewModelOnClickSwingAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = mPageOnClickSwingAndroidViewViewOnClickListener
                    if (dataViewModelOnClickSwingAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked == null) {
                        dataViewModelOnClickSwingAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = AirPowerClickListener()
                        mPageOnClickSwingAndroidViewViewOnClickListener = dataViewModelOnClickSwingAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked
                    }
                    dataViewModelOnClickSwingAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked.fragment = page
                    // read page.onClickWindLevel(android.view.View)
                    dataViewModelOnClickWindLevelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = mPageOnClickWindLevelAndroidViewViewOnClickListener
                    if (dataViewModelOnClickWindLevelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked == null) {
                        dataViewModelOnClickWindLevelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = AirCounterClickListener()
                        mPageOnClickWindLevelAndroidViewViewOnClickListener = dataViewModelOnClickWindLevelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked
                    }
                    dataViewModelOnClickWindLevelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked.fragment = page
                    // read page.onClickClose(android.view.View)
                    dataViewModelOnClickCloseAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = mPageOnClickCloseAndroidViewViewOnClickListener
                    if (dataViewModelOnClickCloseAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked == null) {
                        dataViewModelOnClickCloseAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked = AirConfirmClickListener()
                        mPageOnClickCloseAndroidViewViewOnClickListener = dataViewModelOnClickCloseAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked
                    }
                    dataViewModelOnClickCloseAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked.fragment = page
                }
        }
        // 0xdf covers every bit except the page bit 0x20, so a page change alone skips all view
        // model reads.
        if ((dirtyFlags and 0xdfL) != 0L) {

                // Mask 0xc1 means view model, full refresh or a mode field change.
                if ((dirtyFlags and 0xc1L) != 0L) {
                        if (viewModel != null) {
                            // read viewModel.oModel
                            oModel = viewModel.mode
                        }
                        // Registering in slot 0 routes later mode changes to onFieldChange. With a
                        // null view model oModel is null, which drops any earlier registration,
                        // and safeUnbox turns the missing value into 0.
                        updateRegistration(0, oModel)


                        // read viewModel.oModel.get()
                        viewModelModelInt = ViewDataBinding.safeUnbox(oModel?.get())
                }
            // The brand name is a plain read with no registration, so tvName follows it only when
            // the view model is set again or everything is invalidated.
            if ((dirtyFlags and 0xc0L) != 0L) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.brandName
                    }
            }
            if ((dirtyFlags and 0xc2L) != 0L) {

                        if (viewModel != null) {
                            // read viewModel.oClock
                            oClock = viewModel.timer
                        }
                        // Slot 1 holds the timer field; a null field or value unboxes to 0, which
                        // later selects the fixed off text.
                        updateRegistration(1, oClock)


                        // read viewModel.oClock.get()
                        viewModelOClockJavaLangObjectNullChecked = ViewDataBinding.safeUnbox(oClock?.get())
            }
            if ((dirtyFlags and 0xc4L) != 0L) {

                        var viewModeOLevel: ObservableField<Int>? = null
                        if (viewModel != null) {
                            // read viewModel.oLevel
                            viewModeOLevel = viewModel.windSpeed
                        }
                        // Slot 2 holds the wind speed field; a null field or value unboxes to
                        // level 0.
                        updateRegistration(2, viewModeOLevel)


                        // read viewModel.oLevel.get()
                        viewModeOLevelJavaLangObjectNullChecked = ViewDataBinding.safeUnbox(viewModeOLevel?.get())
            }
            if ((dirtyFlags and 0xc8L) != 0L) {

                        var oSwing: ObservableField<Boolean>? = null
                        if (viewModel != null) {
                            // read viewModel.oSwing
                            oSwing = viewModel.swing
                        }
                        // Slot 3 holds the swing field; a null field or value unboxes to false.
                        updateRegistration(3, oSwing)


                        // read viewModel.oSwing.get()
                        viewModelOSwingJavaLangObjectNullChecked = ViewDataBinding.safeUnbox(oSwing?.get())
                    if ((dirtyFlags and 0xc8L) != 0L) {
                        if (viewModelOSwingJavaLangObjectNullChecked) {
                            dirtyFlags = dirtyFlags or 0x200L
                        } else {
                            dirtyFlags = dirtyFlags or 0x100L
                        }
                    }

                    // The boolean picks one of two fixed texts for the swing view.
                    if (viewModelOSwingJavaLangObjectNullChecked) {
                        min = "\u4e0a\u4e0b\u6446\u52a8"
                    } else {
                        min = "\u4e0a\u4e0b\u4e0d\u6446\u52a8"
                    }
            }
            if ((dirtyFlags and 0xd0L) != 0L) {

                        var viewModelOToString: ObservableField<String>? = null
                        if (viewModel != null) {
                            // read viewModel.oToString
                            viewModelOToString = viewModel.temperatureText
                        }
                        // Slot 4 holds the temperature text. Unlike the other fields this value is
                        // not unboxed, so a null field or value leaves type null.
                        updateRegistration(4, viewModelOToString)


                        // read viewModel.oToString.get()
                        type = viewModelOToString?.get()


                        // compared by value with the "auto" text
                        viewModelTypeInt = type == "\u81ea\u52a8"
                    if ((dirtyFlags and 0xd0L) != 0L) {
                        if (viewModelTypeInt) {
                            dirtyFlags = dirtyFlags or 0x800L
                        } else {
                            dirtyFlags = dirtyFlags or 0x400L
                        }
                    }

                    // auto mode shows a fixed "26"
                    typeText = if (viewModelTypeInt) "26" else type
            }
        }
        // Runs whenever the listeners were rebuilt. Views 1, 13, 14 and 15 get the back,
        // temperature-down, temperature-up and confirm listeners, and the round buttons 3 to 6 get
        // the mode, power, timer and counter listeners.
        if ((dirtyFlags and 0xa0L) != 0L) {
            this.mboundView1.setOnClickListener(dataViewModelOnClickBackAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked)
            this.mboundView13.setOnClickListener(dataViewModelOnClickReduceAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked)
            this.mboundView14.setOnClickListener(dataViewModelOnClickPlusAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked)
            this.mboundView15.setOnClickListener(dataViewModelOnClickCloseAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked)
            this.mboundView3.setOnClickListener(dataViewModelOnChangeModelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked)
            this.mboundView4.setOnClickListener(dataViewModelOnClickSwingAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked)
            this.mboundView5.setOnClickListener(dataViewModelOnClickClockAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked)
            this.mboundView6.setOnClickListener(dataViewModelOnClickWindLevelAndroidViewViewOnClickListenerPageJavaLangObjectNullChecked)
        }
        // A timer of 3 gives 3 * 1.0f / 2 = 1.5f and the text "1.5h". A timer of 2 gives "1.0h",
        // because the float keeps its decimal. A timer of 0 shows a fixed text instead.
        if ((dirtyFlags and 0xc2L) != 0L) {

                // the timer value counts half hours
                if (viewModelOClockJavaLangObjectNullChecked == 0) {
                    this.mboundView10.setText("\u5b9a\u65f6\u5173")
                } else {
                    this.mboundView10.setText("${viewModelOClockJavaLangObjectNullChecked * 1.0f / 2}h")
                }
        }
        // Shows the swing text chosen above; this block runs on a swing change, a new view model
        // or a full refresh.
        if ((dirtyFlags and 0xc8L) != 0L) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, min);
        }
        // The level wraps modulo 3, so 4 % 3 = 1 selects the middle text. A negative level gives a
        // negative remainder that matches no branch, so the previous text stays.
        if ((dirtyFlags and 0xc4L) != 0L) {

                when (viewModeOLevelJavaLangObjectNullChecked % 3) {
                    0 -> this.mboundView12.setText("\u98ce\u901f\u4f4e")
                    1 -> this.mboundView12.setText("\u98ce\u901f\u4e2d")
                    2 -> this.mboundView12.setText("\u98ce\u901f\u9ad8")
                }
        }
        // mboundView7 gets typeText, which equals the raw text except for the one matching value.
        // mboundView9 always gets the raw text, null included.
        if ((dirtyFlags and 0xd0L) != 0L) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, typeText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, type);
        }
        if ((dirtyFlags and 0xc1L) != 0L) {

                // The mode wraps modulo 5: for example 7 % 5 = 2 shows wet_white, and indices 1
                // and 4 both show hot_white. A negative mode matches no branch, so the icon stays
                // as it was.
                val modelIndex = viewModelModelInt % 5
                when (modelIndex) {
                    0 -> {
                        this.mboundView8.setVisibility(View.VISIBLE)
                        this.mboundView8.setImageResource(R.drawable.cold_white)
                    }
                    1 -> {
                        this.mboundView8.setVisibility(View.VISIBLE)
                        this.mboundView8.setImageResource(R.drawable.hot_white)
                    }
                    2 -> {
                        this.mboundView8.setVisibility(View.VISIBLE)
                        this.mboundView8.setImageResource(R.drawable.wet_white)
                    }
                    3 -> {
                        this.mboundView8.setVisibility(View.VISIBLE)
                        this.mboundView8.setImageResource(R.drawable.wind_white)
                    }
                    4 -> {
                        this.mboundView8.setVisibility(View.VISIBLE)
                        this.mboundView8.setImageResource(R.drawable.hot_white)
                    }
                }
                // mboundView9 is visible only for mode index 4 and GONE for every other remainder,
                // negatives included.
                this.mboundView9.setVisibility(if (modelIndex == 4) android.view.View.VISIBLE else android.view.View.GONE)
        }
        // tvName gets the brand name, or null when no view model is set.
        if ((dirtyFlags and 0xc0L) != 0L) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }
    // dirty flag
    private var mDirtyFlags = -1L
    /**
     * Both tables are null, so mapBindings finds no included layouts and no views that carry an ID
     * without a binding expression.
     */
    companion object {
        // bindings
        @JvmStatic
        private val sIncludes : androidx.databinding.ViewDataBinding.IncludedLayouts? = null
        @JvmStatic
        private val sViewsWithIds : android.util.SparseIntArray?
        init {
            sViewsWithIds = null
        }
    }

}
