/*
 * Finishes the host activity of the bound TvFragment on click; if the fragment is detached, the
 * click does nothing.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.home.TvFragment

class TvBackClickListener : View.OnClickListener {
    lateinit var fragment: TvFragment

    override fun onClick(view: View) {
        fragment.activity?.apply {
            finish()
        }
    }
}
