package com.gartatra.yaokong.databinding

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.bean.BrandModel
import com.gartatra.yaokong.module.home.SearchViewModel
import com.garvevia.base.databinding.ActivityFeedbackBinding
import com.garvevia.base.page.FeedbackViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The data-binding runtime through the app's bindings: views mapped by tag and id, re-bound on changes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(RuntimeEnvironment.getApplication()).cloneInContext(
            androidx.appcompat.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun itemLayoutIsMappedByTagAndBoundOnTheNextLooperTurn() {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_brand, null, false)
        assertTrue(binding is ItemBrandBindingImpl)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))

        assertTrue(binding.setVariable(1, BrandModel("格力", "G", true)))
        assertTrue(binding.hasPendingBindings())
        idle()
        assertEquals(listOf("G", "格力"), texts(binding.root))

        binding.setVariable(1, BrandModel("海尔", "H", false))
        binding.executePendingBindings()
        assertEquals(listOf("H", "海尔"), texts(binding.root))
    }

    @Test
    fun observableFieldChangesRebindBothWays() {
        val binding = FragmentSearchBinding.inflate(inflater)
        val viewModel = SearchViewModel()
        binding.viewModel = viewModel
        idle()
        val empty = ((binding.root as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1)   // binding_3
        assertEquals(View.GONE, empty.visibility)

        viewModel.searchText.set("格")
        viewModel.isEmpty.set(true)
        idle()
        assertEquals("格", binding.etSearch.text.toString())
        assertEquals(View.VISIBLE, empty.visibility)

        binding.etSearch.setText("海尔")          // two-way: the typed text goes back into the view model
        assertEquals("海尔", viewModel.searchText.get())
    }

    @Test
    fun liveDataIsObservedWithTheLifecycleOwnerInTheBaseModule() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.currentState = Lifecycle.State.CREATED
        val binding: ActivityFeedbackBinding = DataBindingUtil.inflate(inflater, com.garvevia.base.R.layout.activity_feedback, null, false)
        val viewModel = FeedbackViewModel()
        binding.lifecycleOwner = owner
        binding.vm = viewModel
        viewModel.content.value = "好用"
        idle()
        assertEquals("", binding.content.text.toString())   // not started yet: nothing bound

        owner.registry.currentState = Lifecycle.State.RESUMED
        assertEquals("好用", binding.content.text.toString())

        viewModel.phone.value = "13800000000"
        idle()
        assertEquals("13800000000", binding.phone.text.toString())
        binding.content.setText("很好")
        assertEquals("很好", viewModel.content.value)
    }
}
