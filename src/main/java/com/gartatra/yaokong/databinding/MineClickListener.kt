/*
 * Click listener holding a MineFragment reference; a click on its view leaves everything
 * unchanged.
 */
package com.gartatra.yaokong.databinding

import android.view.View
import com.gartatra.yaokong.module.main.MineFragment

class MineClickListener : View.OnClickListener {

    lateinit var mineFragment: MineFragment

    override fun onClick(v: View) {
        // This click needs no handling
    }
}
