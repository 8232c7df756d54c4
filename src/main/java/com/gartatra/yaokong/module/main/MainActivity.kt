/*
 * Hosts four tabs switched by a RadioGroup. Each checked change stores the id, picks a tag and a
 * fragment factory, reuses the fragment already registered under that tag or builds a new one,
 * then swaps it in with doShowFragment and requests an interstitial ad. Every visited fragment
 * stays added but hidden, capped at STARTED, so only the selected tab is RESUMED.
 */
package com.gartatra.yaokong.module.main

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.AdLauncher
import com.gartatra.yaokong.databinding.ActivityMainBinding
import com.gartatra.yaokong.module.calendar.CalendarFragment
import com.gartatra.yaokong.module.history.HistoryListFragment
import com.gartatra.yaokong.module.home.HomeFragment
import com.garvevia.base.base.BaseDBActivity
import dagger.hilt.android.AndroidEntryPoint
import statusbar.enableEdgeToEdge
import statusbar.hideActionBar

@AndroidEntryPoint
class MainActivity : BaseDBActivity<ActivityMainBinding>(), RadioGroup.OnCheckedChangeListener {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    val checkedRadioId = MutableLiveData(R.id.radio_1)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setPage(this)
        // The listener is registered before radio_1 is checked, so that check can reach
        // onCheckedChanged and show the first tab.
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.radio1.isChecked = true
        enableEdgeToEdge()
        hideActionBar()
    }


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        checkedRadioId.value = checkedId // 直接使用 checkedId

        val (tag, fragmentFactory) = when (checkedId) {
            R.id.radio_1 -> "HomeFragment" to {HomeFragment()}
            R.id.radio_2 -> "LvHistoryListFragment" to {HistoryListFragment()}
            R.id.radio_3 -> "CalendarFragment" to {CalendarFragment()}
            R.id.radio_4 -> "MineFragment" to {MineFragment()}
            else -> return // 非预期的checkId直接返回
        }
        // 获取或创建Fragment实例
        val targetFragment = supportFragmentManager.findFragmentByTag(tag) ?: fragmentFactory()

        // 使用提取出的公共方法显示选中的Fragment
        doShowFragment(tag, targetFragment)

        AdLauncher.showInterstitialAd(this@MainActivity,"home_tab_inter")

    }

    /**
     * 处理Fragment的显示与现场挂起逻辑。
     */
    private fun doShowFragment(tag: String, targetFragment: Fragment) {
        supportFragmentManager.beginTransaction().run {
            // Example: the first switch from Home to Calendar sees fragments = [Home]; Home is
            // hidden and capped at STARTED, and CalendarFragment is added under its tag and capped
            // at RESUMED. An already added target is hidden here too, then shown again below.
            supportFragmentManager.fragments.forEach { fragment ->
                hide(fragment) // 隐藏所有Fragment

                if (fragment != targetFragment) {
                    setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }

            // 显示或添加目标Fragment
            if (targetFragment.isAdded) {
                show(targetFragment)
            } else {
                add(R.id.attach_layout, targetFragment, tag)
            }

            setMaxLifecycle(targetFragment, Lifecycle.State.RESUMED)
            // Unlike commit, this does not throw once the activity state is saved, though the
            // change may then be lost on restore.
            commitAllowingStateLoss()
        }
    }

}
