/*
 * Binds the brand-picking screen's views to a BrandFragment page and a BrandViewModel. Each setter
 * records a dirty bit and requests a rebind, and executeBindings later applies only the view
 * updates those bits call for. The constructor maps nine views from the root, keeps four tagged
 * ones as private fields, creates one click callback with source id 1 and marks everything dirty.
 * The page drives the back icon's listener, the view model's brand number picks the title text,
 * and the callback opens a search screen carrying the page view model's brand data.
 */
package com.gartatra.yaokong.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallbackHandler
import callback.OnClickListener
import com.anythink.nativead.api.ATNativeAdView
import com.gartatra.yaokong.R
import com.gartatra.yaokong.module.home.BrandFragment
import com.gartatra.yaokong.module.home.BrandViewModel
import com.garvevia.base.base.FragmentAttachActivity
import com.lzj.sidebar.SideBarLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout
import ext.ContextProvider as ContextUtil

open class FragmentBrandBindingImpl : FragmentBrandBinding, ClickCallbackHandler {
	companion object {
		private val sIncludes : ViewDataBinding.IncludedLayouts? = null
		/**
		 * Gives slots 4 to 8 of the bindings array to views found by id. Slots 0 to 3 hold the
		 * tagged views the constructor keeps as fields.
		 */
		private val sViewsWithIds : SparseIntArray? = SparseIntArray()

		init {
			sViewsWithIds!!.put(R.id.relativeLayout , 4)
			sViewsWithIds!!.put(R.id.recyclerViewHot , 5)
			sViewsWithIds!!.put(R.id.native_ad_view , 6)
			sViewsWithIds!!.put(R.id.recyclerView , 7)
			sViewsWithIds!!.put(R.id.sidebar , 8)
		}
	}

	/**
	 * mapBindings walks the root and fills an array of 9 views, which is then handed to the
	 * private constructor.
	 */
	constructor(bindingComponent : DataBindingComponent? , root : View) : this(bindingComponent , root , ViewDataBinding.mapBindings(bindingComponent , root , 9 , sIncludes , sViewsWithIds))

	/**
	 * Each slot is cast to a fixed type, so a layout whose views no longer match these slot types
	 * fails here with a ClassCastException. setTag(null) clears the tag that mapBindings used to
	 * locate the view.
	 */
	private constructor(bindingComponent : DataBindingComponent? , root : View , bindings : Array<Any>) : super(bindingComponent , root , 0 , bindings[6] as ATNativeAdView , bindings[7] as RecyclerView , bindings[5] as RecyclerView , bindings[4] as RelativeLayout , bindings[8] as SideBarLayout) {
		this.mboundView0 = bindings[0] as LinearLayout
		this.mboundView0!!.setTag(null)
		this.mboundView1 = bindings[1] as ImageView
		this.mboundView1!!.setTag(null)
		this.mboundView2 = bindings[2] as TextView
		this.mboundView2!!.setTag(null)
		this.mboundView3 = bindings[3] as QMUIRoundLinearLayout
		this.mboundView3!!.setTag(null)
		setRootTag(root)
		this.mCallback2 = OnClickListener(this , 1)
		invalidateAll()
	}

	override fun invalidateAll() {
		synchronized(this) {
			// Only bit 0x4 is set, yet every branch of executeBindings tests a mask that includes
			// 0x4 (0x5, 0x6, 0x4). A full invalidation therefore rewires all views.
			mDirtyFlags = 0x4L
		}
		requestRebind()
	}

	override fun hasPendingBindings() : Boolean {
		synchronized(this) {
			// Reports only this binding's own flags, so any nonzero bit, set or not yet executed,
			// counts as pending.
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	/**
	 * Ids 2 and 5 are the same ids that setPage and setViewModel pass to notifyPropertyChanged.
	 * Any other id returns false and changes nothing.
	 */
	override fun setVariable(variableId : Int , variable : Any ?) : Boolean {
		var variableSet = true
		if (2 == variableId) {
			setPage(variable as BrandFragment ?)
		}
		else if (5 == variableId) {
			setViewModel(variable as BrandViewModel ?)
		}
		else {
			variableSet = false
		}
		return variableSet
	}

	open override fun setPage(page : BrandFragment ?) {
		this.mPage = page
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(2)
		super.requestRebind()
	}
	open override fun setViewModel(viewModel : BrandViewModel ?) {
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
	 * sourceId is not checked because only one callback, id 1, exists. The brand data comes from
	 * page.viewModel, not from mViewModel, so the extras follow the fragment's own view model. A
	 * null page makes the click do nothing.
	 */
	final override fun _internalCallbackOnClick(sourceId : Int , callbackArg_0 : View?) {
		// localize variables for thread safety
		// page
		val page = this.mPage

		if (page != null) {
			val viewModelBrandNum = page.viewModel.brandNum
			val viewModelBrandData = page.viewModel.brandList
			// open the search page inside FragmentAttachActivity
			val bundle : Bundle? = bundleOf("intent_brand_num" to viewModelBrandNum , "intent_brand_data" to viewModelBrandData)
			val context = ContextUtil.getContext(page)
			val intent = Intent(context , FragmentAttachActivity::class.java)
			val extras = bundle ?: Bundle()
			// The target screen is passed as a class-name string under the key fragmentClass,
			// alongside the brand number and list.
			extras.putSerializable("fragmentClass" , "com.gartatra.yaokong.module.home.SearchFragment")
			intent.putExtras(extras)
			page.startActivity(intent , null)
		}
	}

	public override fun executeBindings() {
		var dirtyFlags : Long
		// The flags are read and cleared under the lock. A setter that runs during the rest of
		// this pass then marks bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}

		// page
		val page = this.mPage
		// viewModel
		val viewModel = this.mViewModel

		// One listener instance is reused across passes and only its fragment is swapped. With the
		// page bit dirty and page null, the result is null, which clears the back icon's listener.
		val pageBrandBackAndroidViewViewOnClickListener =
			if ((dirtyFlags and 0x5L) != 0L && page != null)
				if (mPageOnClickBackAndroidViewViewOnClickListener == null)
					BrandBackClickListener().also { mPageOnClickBackAndroidViewViewOnClickListener = it }.apply { this.fragment = page }
				else mPageOnClickBackAndroidViewViewOnClickListener!!.apply { this.fragment = page }
			else null

		// This stays 0 when the view model is null, and 0 matches no branch below, so the title
		// keeps its previous text.
		var viewModelBrandNum = 0
		if ((dirtyFlags and 0x6L) != 0L && viewModel != null) {
			viewModelBrandNum = viewModel.brandNum
		}

		if ((dirtyFlags and 0x5L) != 0L) {
			this.mboundView1!!.setOnClickListener(pageBrandBackAndroidViewViewOnClickListener)
		}
		if ((dirtyFlags and 0x6L) != 0L) {
			val java_lang_Object_R_string_SwitchTitle = this.mboundView2!!
			// For example, brandNum 3 selects the third title. Any value outside 1 to 4 leaves the
			// text unchanged.
			when(viewModelBrandNum) {
				1 -> java_lang_Object_R_string_SwitchTitle.setText("选择空调品牌")
				2 -> java_lang_Object_R_string_SwitchTitle.setText("选择电视品牌")
				3 -> java_lang_Object_R_string_SwitchTitle.setText("选择机顶盒品牌")
				4 -> java_lang_Object_R_string_SwitchTitle.setText("选择风扇品牌")
			}
		}
		// The search row's callback depends on no variable, so it is attached only on a full
		// invalidation.
		if ((dirtyFlags and 0x4L) != 0L) {
			this.mboundView3!!.setOnClickListener(this.mCallback2)
		}
	}
	// callbacks
	private var mCallback2 : View.OnClickListener? = null
	// listeners
	private var mPageOnClickBackAndroidViewViewOnClickListener : BrandBackClickListener? = null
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
	 * Back icon, whose listener is rebound whenever the page changes.
	 */
	private var mboundView1 : ImageView? = null
	private var mboundView2 : TextView? = null
	private var mboundView3 : QMUIRoundLinearLayout? = null
}
