/*
 * Bottom sheet whose content is a data-binding layout chosen at runtime through layoutRes.
 */
package com.gartatra.yaokong.util.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

class CommonBottomDialog<V : ViewDataBinding> : BaseBottomSheetDialog() {
    /** The sheet's layout, set by whoever shows it. */
    @LayoutRes var layoutRes: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        // layoutRes must name a real layout before the view is created. The binding is typed as V
        // but not kept, so only its root leaves this method.
        val binding: V =
            DataBindingUtil.inflate(inflater, layoutRes, container, false)


        return binding.root


    }
}
