/*
 * Binds the fan control screen's views to a FanFragment page and a FanViewModel, using the same
 * dirty-bit scheme: setters mark bits and request a rebind, and executeBindings applies the
 * affected parts. Four click callbacks (source ids 1 to 4) sit on views 3 to 6. Every one shows an
 * interstitial and plays click feedback. Then, while the page view model's dialogShow is true, it
 * either resets the ad click counter or opens a cancel/confirm dialog built from a pair of
 * FanFragmentAction codes. Only callback 1 also toggles isEnabled with a toast when dialogShow is
 * not true. The view model's brandName fills tvName, and the back icon gets a FanCloseListener.
 */
package com.gartatra.yaokong.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.FragmentActivity
import callback.ClickCallbackHandler
import callback.OnClickListener
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.FanFragment
import com.gartatra.yaokong.module.home.FanFragmentAction
import com.gartatra.yaokong.module.home.FanViewModel
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import common.ConfirmDialogBuilder
import util.ContextUtils
import feedback.ClickFeedback

open class FragmentFanBindingImpl : FragmentFanBinding, ClickCallbackHandler {
	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts? = null
		private val sViewsWithIds : SparseIntArray? = SparseIntArray()

		init {
			// Slots 7 and 8 are views found by id. Slots 0 to 6 are tagged views, with slot 2
			// (tvName) handed to the superclass.
			sViewsWithIds!!.put(R.id.relativeLayout2 , 7)
			sViewsWithIds!!.put(R.id.imageView3 , 8)
		}
	}

	constructor(bindingComponent : DataBindingComponent? , root : View) : this(bindingComponent , root , ViewDataBinding.mapBindings(bindingComponent , root , 9 , sIncludes , sViewsWithIds))

	/**
	 * Slots 8, 7 and 2 go to the superclass's fields. The others are kept here, and any type
	 * mismatch throws a ClassCastException.
	 */
	private constructor(bindingComponent : DataBindingComponent? , root : View , bindings : Array<Any>) : super(bindingComponent , root , 0 , bindings[8] as ImageView , bindings[7] as RelativeLayout , bindings[2] as TextView) {
		this.mboundView0 = bindings[0] as FrameLayout
		this.mboundView0!!.setTag(null)
		this.mboundView1 = bindings[1] as ImageView
		this.mboundView1!!.setTag(null)
		this.mboundView3 = bindings[3] as ImageView
		this.mboundView3!!.setTag(null)
		this.mboundView4 = bindings[4] as QMUIRoundButton
		this.mboundView4!!.setTag(null)
		this.mboundView5 = bindings[5] as LinearLayout
		this.mboundView5!!.setTag(null)
		this.mboundView6 = bindings[6] as LinearLayout
		this.mboundView6!!.setTag(null)
		this.tvName.setTag(null)
		setRootTag(root)
		// The second argument is the sourceId seen by _internalCallbackOnClick. mCallback4 (id 1)
		// goes on view 3, mCallback5 (id 2) on view 4, mCallback6 (id 3) on view 5 and mCallback7
		// (id 4) on view 6.
		this.mCallback7 = OnClickListener(this , 4)
		this.mCallback5 = OnClickListener(this , 2)
		this.mCallback6 = OnClickListener(this , 3)
		this.mCallback4 = OnClickListener(this , 1)
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
			// Bit 0x4 alone satisfies the 0x5, 0x4 and 0x6 masks in executeBindings, so a full
			// invalidation rewires every view.
			mDirtyFlags = 0x4L
		}
		requestRebind()
	}

	override fun hasPendingBindings() : Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	/**
	 * Ids 2 and 5 match the ids the setters pass to notifyPropertyChanged. Any other id returns
	 * false.
	 */
	override fun setVariable(variableId : Int , variable : Any ?) : Boolean {
		var variableSet = true
		if (2 == variableId) {
			setPage(variable as FanFragment ?)
		}
		else if (5 == variableId) {
			setViewModel(variable as FanViewModel ?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	open override fun setPage(page : FanFragment ?) {
		this.mPage = page
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(2)
		super.requestRebind()
	}
	open override fun setViewModel(viewModel : FanViewModel ?) {
		this.mViewModel = viewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyPropertyChanged(5)
		super.requestRebind()
	}

	public override fun onFieldChange(localFieldId : Int , `object` : Any? , fieldId : Int) : Boolean {
		return false
	}

	/**
	 * Each branch reads mPage once, and a null page makes the click do nothing at all, including
	 * no ad.
	 */
	final override fun _internalCallbackOnClick(sourceId : Int , callbackArg_0 : View?) {
		when(sourceId) {
			1 -> {
				// page
				val page = this.mPage

				if (page != null) {
					AdLauncher.showInterstitial(page , "air_controls_inter")
					ClickFeedback.prepare()
					ClickFeedback.play()
					// The comparison with true treats a null dialogShow like false.
					val switchState = page.viewModel.dialogShow.get()
					if (switchState == true) {
						// When adClickCount is exactly 2, it is reset to 0 and adResetCount rises
						// by one, and no dialog appears. This handler never raises adClickCount
						// itself.
						if (page.adClickCount == 2) {
							page.adClickCount = 0
							page.adResetCount++
						}
						else {
							// ask with a cancel / confirm dialog
							val activity : FragmentActivity = page.requireActivity()
							// This button's actions use codes 6 and 7. The other buttons use 2 and
							// 3 (id 2), 0 and 1 (id 3) and 4 and 5 (id 4), and all pass 2 as
							// HistoryListAction's first argument.
							val cancel = FanFragmentAction(page , 6)
							val confirm = FanFragmentAction(page , 7)
							ConfirmDialogBuilder.create(HistoryListAction(2 , cancel , confirm)).show(activity)
						}
					}
					else if (page.viewModel.isEnabled.get() == true) {
						page.viewModel.isEnabled.set(false)
						ContextUtils.showToast(page , "已开启")
					}
					else {
						page.viewModel.isEnabled.set(true)
						ContextUtils.showToast(page , "已关闭")
					}
				}
			}
			// Same flow as id 1 without the toggle. When dialogShow is not true, the click only
			// shows the ad and plays feedback.
			2 -> {
				// page
				val page = this.mPage

				if (page != null) {
					AdLauncher.showInterstitial(page , "air_controls_inter")
					ClickFeedback.prepare()
					ClickFeedback.play()
					if (page.viewModel.dialogShow.get() == true) {
						if (page.adClickCount == 2) {
							page.adClickCount = 0
							page.adResetCount++
						}
						else {
							val activity : FragmentActivity = page.requireActivity()
							val cancel = FanFragmentAction(page , 2)
							val confirm = FanFragmentAction(page , 3)
							ConfirmDialogBuilder.create(HistoryListAction(2 , cancel , confirm)).show(activity)
						}
					}
				}
			}
			3 -> {
				// page
				val page = this.mPage

				if (page != null) {
					AdLauncher.showInterstitial(page , "air_controls_inter")
					ClickFeedback.prepare()
					ClickFeedback.play()
					if (page.viewModel.dialogShow.get() == true) {
						if (page.adClickCount == 2) {
							page.adClickCount = 0
							page.adResetCount++
						}
						else {
							val activity : FragmentActivity = page.requireActivity()
							val cancel = FanFragmentAction(page , 0)
							val confirm = FanFragmentAction(page , 1)
							ConfirmDialogBuilder.create(HistoryListAction(2 , cancel , confirm)).show(activity)
						}
					}
				}
			}
			4 -> {
				// page
				val page = this.mPage

				if (page != null) {
					AdLauncher.showInterstitial(page , "air_controls_inter")
					ClickFeedback.prepare()
					ClickFeedback.play()
					if (page.viewModel.dialogShow.get() == true) {
						if (page.adClickCount == 2) {
							page.adClickCount = 0
							page.adResetCount++
						}
						else {
							val activity : FragmentActivity = page.requireActivity()
							val cancel = FanFragmentAction(page , 4)
							val confirm = FanFragmentAction(page , 5)
							ConfirmDialogBuilder.create(HistoryListAction(2 , cancel , confirm)).show(activity)
						}
					}
				}
			}
		}
	}

	public override fun executeBindings() {
		var dirtyFlags : Long
		// Snapshot and clear under the lock, so a setter racing with this pass marks bits for the
		// next one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}

		// page
		val page = this.mPage
		// viewModel
		val viewModel = this.mViewModel

		// The FanCloseListener is created once and only its fanFragment is replaced. A null page
		// yields null, which removes the back icon's listener.
		val pageFanCloseListener =
			if ((dirtyFlags and 0x5L) != 0L && page != null)
				if (mPageOnClickBackAndroidViewViewOnClickListener == null)
					FanCloseListener().also { mPageOnClickBackAndroidViewViewOnClickListener = it }.apply { this.fanFragment = page }
				else mPageOnClickBackAndroidViewViewOnClickListener!!.apply { this.fanFragment = page }
			else null

		// This stays null when the view model is null, and that null is passed straight to the
		// text adapter.
		var viewModelName : String? = null
		if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
			viewModelName = viewModel.brandName
		}

		if ((dirtyFlags and 0x5L) != 0L) {
			this.mboundView1!!.setOnClickListener(pageFanCloseListener)
		}
		// These callbacks depend on no variable, so they are attached only when bit 0x4 is set by
		// invalidateAll.
		if ((dirtyFlags and 0x4L) != 0L) {
			this.mboundView3!!.setOnClickListener(this.mCallback4)
			this.mboundView4!!.setOnClickListener(this.mCallback5)
			this.mboundView5!!.setOnClickListener(this.mCallback6)
			this.mboundView6!!.setOnClickListener(this.mCallback7)
		}
		// Runs when either the view model or a full invalidation is dirty. For example,
		// setViewModel sets 0x2, and 0x2 and 0x6 is nonzero.
		if ((dirtyFlags and 0x6L) != 0L) {
			TextViewBindingAdapter.setText(this.tvName, viewModelName)
		}
	}
	// callbacks
	private var mCallback7 : View.OnClickListener? = null
	private var mCallback5 : View.OnClickListener? = null
	private var mCallback6 : View.OnClickListener? = null
	private var mCallback4 : View.OnClickListener? = null
	// listeners
	private var mPageOnClickBackAndroidViewViewOnClickListener : FanCloseListener? = null
	// dirty flag
	private var mDirtyFlags : Long = -1L
	/* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

	// variables
	private var mboundView0 : FrameLayout? = null
	private var mboundView1 : ImageView? = null
	private var mboundView3 : ImageView? = null
	/**
	 * Button carrying callback id 2.
	 */
	private var mboundView4 : QMUIRoundButton? = null
	private var mboundView5 : LinearLayout? = null
	private var mboundView6 : LinearLayout? = null
}
