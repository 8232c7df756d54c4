/*
 * Concrete binding for fragment_tv. It holds a back image, the brand-name text and fifteen key
 * views, and it sends every key click to one handler. The setters and invalidateAll OR bits into
 * mDirtyFlags under the object lock and then request a rebind. executeBindings swaps the flags to
 * zero and reapplies only the parts whose bits are set. Each key's OnClickListener is built with
 * this handler and a source id from 1 to 15, and _internalCallbackOnClick branches on that id.
 */
package com.gartatra.yaokong.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallbackHandler
import callback.OnClickListener
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.module.history.HistoryListAction
import com.gartatra.yaokong.module.home.TvFragment
import com.gartatra.yaokong.module.home.TvFragmentAction
import com.gartatra.yaokong.module.home.TvViewModel
import common.ConfirmDialogBuilder

open class FragmentTvBindingImpl : FragmentTvBinding, ClickCallbackHandler {
	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts? = null
		private val sViewsWithIds : SparseIntArray? = null
	}

	/**
	 * 18 is the number of views mapBindings collects: the root, the back image, the name text and
	 * the fifteen keys at indices 3..17.
	 */
	constructor(bindingComponent : DataBindingComponent? , root : View) : this(bindingComponent , root , ViewDataBinding.mapBindings(bindingComponent , root , 18 , sIncludes , sViewsWithIds))

	private constructor(bindingComponent : DataBindingComponent? , root : View , bindings : Array<Any?>) : super(bindingComponent , root , 0 , bindings[2] as TextView) {
		this.mboundView0 = bindings[0] as LinearLayout
		this.mboundView0!!.setTag(null)
		this.mboundView1 = bindings[1] as ImageView
		this.mboundView1!!.setTag(null)
		this.tvName.setTag(null)
		// 3: help; 4: power; 5..17: mute, up, down, left, right, OK, volume +/-, channel +/-, home, menu, back
		for (index in 3..17) {
			val key = bindings[index] as View
			key.setTag(null)
			this.mKeys.add(key)
			// index - 2 maps binding indices 3..17 to source ids 1..15; for example, index 4 gives
			// id 2, the power branch in the click handler.
			this.mCallbacks.add(OnClickListener(this , index - 2))
		}
		setRootTag(root)
		// invalidateAll sets bit 0x4, so the first executeBindings also attaches the key
		// listeners; no other bit does that.
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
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

	override fun setVariable(variableId : Int , variable : Any ?) : Boolean {
		var variableSet = true
		// 2 and 5 are the generated ids of page and viewModel; any other id is left alone and
		// reported by returning false.
		if (2 == variableId) {
			setPage(variable as TvFragment ?)
		}
		else if (5 == variableId) {
			setViewModel(variable as TvViewModel ?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	/**
	 * Bit 0x1 makes the next executeBindings refresh the back-image listener;
	 * notifyPropertyChanged(2) tells this binding's observers that the page changed.
	 */
	open override fun setPage(page : TvFragment ?) {
		this.mPage = page
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(2)
		super.requestRebind()
	}
	/**
	 * Bit 0x2 makes the next executeBindings rewrite only the brand-name text.
	 */
	open override fun setViewModel(viewModel : TvViewModel ?) {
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

	final override fun _internalCallbackOnClick(sourceId : Int , callbackArg_0 : View?) {
		// page
		val page = this.mPage ?: return
		if (sourceId == 1) {
			// help: the reward video, then the instructions page
			TvFragmentAction(page , 4).invoke()
			return
		}
		// Every key except help shows this interstitial before anything else.
		AdLauncher.showInterstitialAd(page , "air_controls_inter")
		// while matching, every key asks whether the device responded
		if (page.viewModel.dialogShown.get() == true) {
			// When adClickCount is 2, this click only resets it to 0 and adds one to adResetCount;
			// no dialog is shown.
			if (page.adClickCount == 2) {
				page.adClickCount = 0
				page.adResetCount++
			}
			else {
				// the power key (2) and the other keys (3..15) each have their pair of answers
				val cancel = TvFragmentAction(page , if (sourceId == 2) 0 else 2)
				val confirm = TvFragmentAction(page , if (sourceId == 2) 1 else 3)
				ConfirmDialogBuilder.create(HistoryListAction(2 , cancel , confirm)).show(page.requireActivity())
			}
		}
	}

	public override fun executeBindings() {
		var dirtyFlags : Long
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}

		// page
		val page = this.mPage
		// viewModel
		val viewModel = this.mViewModel

		// Mask 0x5 means the page changed or everything was invalidated. The single
		// TvBackClickListener is reused with its fragment replaced. A null page yields a null
		// listener, which clears the back image's click.
		val pageTvBackClickListener =
			if ((dirtyFlags and 0x5L) != 0L && page != null)
				if (mPageOnClickBackAndroidViewViewOnClickListener == null)
					TvBackClickListener().also { mPageOnClickBackAndroidViewViewOnClickListener = it }.apply { this.fragment = page }
				else mPageOnClickBackAndroidViewViewOnClickListener!!.apply { this.fragment = page }
			else null

		var viewModelBrandName : String? = null
		// Mask 0x6 means the view model changed or everything was invalidated. For example, after
		// setViewModel alone the flags are 0x2: 0x2 AND 0x5 is 0, so the back listener stays,
		// while 0x2 AND 0x6 is 2, so only the name text is rewritten.
		if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
			viewModelBrandName = viewModel.brandName
		}

		if ((dirtyFlags and 0x5L) != 0L) {
			this.mboundView1!!.setOnClickListener(pageTvBackClickListener)
		}
		// Only bit 0x4 reattaches the key listeners; they do not depend on page or viewModel.
		if ((dirtyFlags and 0x4L) != 0L) {
			for (index in mKeys.indices) {
				mKeys[index].setOnClickListener(mCallbacks[index])
			}
		}
		if ((dirtyFlags and 0x6L) != 0L) {
			TextViewBindingAdapter.setText(this.tvName , viewModelBrandName)
		}
	}
	// callbacks 1..15 of the keys (help, power, the others)
	private val mCallbacks : MutableList<View.OnClickListener> = ArrayList(15)
	/**
	 * Runs parallel to mCallbacks: mKeys[i] receives mCallbacks[i], and both lists are filled in
	 * binding-index order.
	 */
	private val mKeys : MutableList<View> = ArrayList(15)
	// listeners
	private var mPageOnClickBackAndroidViewViewOnClickListener : TvBackClickListener? = null
	// dirty flag
	private var mDirtyFlags : Long = -1L
	/* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

	// variables
	private var mboundView0 : LinearLayout? = null
	/**
	 * Nullable only by declaration; the constructor sets it before any rebind reads it.
	 */
	private var mboundView1 : ImageView? = null
}
