/*
 * Starts FragmentAttachActivity, putting the name of a feedback page class into the launch
 * intent's extras.
 */
package com.gartatra.yaokong.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartatra.yaokong.module.main.MineFragment
import com.garvevia.base.base.FragmentAttachActivity
import ext.ContextProvider

class MineFeedbackListener : View.OnClickListener {
    lateinit var mineFragment: MineFragment
    override fun onClick(v: View) {
        val context = ContextProvider.getContext(mineFragment)
        val intent = Intent(context, FragmentAttachActivity::class.java)
        val bundle = Bundle()
        // The class name is stored as a String, which is Serializable, under the key
        // fragmentClass.
        bundle.putSerializable("fragmentClass", "com.garvevia.base.page.FeedbackActivity")
        intent.putExtras(bundle)
        // The null second argument means no launch options bundle is passed with the intent.
        mineFragment.startActivity(intent, null)
    }
}
