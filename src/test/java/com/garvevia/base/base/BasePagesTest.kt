package com.garvevia.base.base

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.bean.BrandModel
import com.gartatra.yaokong.module.home.AirFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BasePagesTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun attachActivityShowsTheNamedFragmentWhichReadsItsExtras() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", "com.gartatra.yaokong.module.home.AirFragment")
            .putExtra("intent_brand_name", "格力空调")
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        idle()

        val fragment = activity.supportFragmentManager.fragments.single()
        assertTrue(fragment is AirFragment)
        assertEquals("格力空调", fragment.requireView().findViewById<TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun listShowsItsItemsAndHandsTheClickedItemToItsListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val recyclerView = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(recyclerView)
        val clicked = mutableListOf<Any?>()
        val adapter = object : BaseAdapter<BrandModel>() {
            override fun getLayoutId(): Int = R.layout.item_brand
        }
        adapter.clickListener = ItemClickCallback { _, _, item -> clicked.add(item) }
        recyclerView.adapter = adapter
        val brands = listOf(BrandModel("格力", "G", true), BrandModel("格兰仕", "G", false))
        adapter.submitList(brands)
        idle()
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1080, 1920)
        idle()

        assertEquals(2, recyclerView.childCount)
        val second = recyclerView.getChildAt(1)
        assertTrue(texts(second).contains("格兰仕"))
        second.performClick()
        assertEquals(listOf(brands[1]), clicked)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
