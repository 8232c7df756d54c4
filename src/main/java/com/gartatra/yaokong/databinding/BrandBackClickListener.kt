/*
 * Finishes the host activity of the bound BrandFragment on click; if the fragment is detached, the
 * click does nothing.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.home.BrandFragment

class BrandBackClickListener : View.OnClickListener {
    lateinit var fragment: BrandFragment
    override fun onClick(view: View) {
        fragment.activity?.apply {
            finish()
        }
    }
}
