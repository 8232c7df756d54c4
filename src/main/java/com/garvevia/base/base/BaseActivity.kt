/*
 * Both setContentView overloads look for a Toolbar under the content view, first by R.id.toolbar
 * and then through ToolbarFinder, and install the one found as the action bar. When none is found
 * the screen has no action bar from here. The layout-id overload is final, so subclasses cannot
 * skip this step for layouts given by resource id.
 */
package com.garvevia.base.base

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.garvevia.base.R

abstract class BaseActivity: AppCompatActivity() {
    companion object {
        const val DEFAULT_ZERO: Int = 0
    }
    fun setupToolbar(toolbar: Toolbar){
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Up navigation is always enabled; the title shows only when the toolbar already has a
        // non-empty title.
        supportActionBar?.setDisplayShowTitleEnabled(!toolbar.title.isNullOrEmpty())
        toolbar.setNavigationOnClickListener(ClickDispatcher(0, this))
    }
    final override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        val rootView = this.findViewById<View>(android.R.id.content)
        val toolbar: Toolbar? = rootView.findViewById(R.id.toolbar)
            ?: ToolbarFinder.findToolbar(rootView)
        toolbar?.let { setupToolbar(it) }
    }
    override fun setContentView(view: View?) {
        super.setContentView(view)
        val rootView = this.findViewById<View>(android.R.id.content)
        val toolbar: Toolbar? = rootView.findViewById(R.id.toolbar)
            ?: ToolbarFinder.findToolbar(rootView)
        toolbar?.let { setupToolbar(it) }
    }
}
