/*
 * Exercises HistoryListFragment hosted in FragmentAttachActivity over the shared HistoryDataBase,
 * which each test empties both before and after it runs. Rows are saved straight through the DAO
 * before the tab opens, and layOut measures the RecyclerView at 1080×1920 so its rows exist as
 * children. The IR tests either register RecordingIrService under the consumer-IR service name, so
 * the phone reports an emitter and each transmission is captured, or leave it out to reach the
 * no-emitter dialog. listReloadsOnResume also checks that the history LiveData loses its observers
 * once the fragment's view is destroyed.
 */
package com.gartatra.yaokong.module.history

import android.content.Context
import android.content.Intent
import android.hardware.IConsumerIrService
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.db.HistoryDataBase
import com.gartatra.yaokong.data.db.HistoryEntity
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowServiceManager

/** The History tab: saved remotes newest first, the empty text, and the IR key on a row. */
@RunWith(RobolectricTestRunner::class)
class HistoryListFragmentTest {
    private lateinit var backend: BackendStandIn

    /** A consumer-IR service that has an emitter and records what it is asked to transmit. */
    private class RecordingIrService : IConsumerIrService {
        /**
         * Each transmit call is recorded as its carrier frequency paired with the pattern copied
         * into a list.
         */
        val transmitted = mutableListOf<Pair<Int, List<Int>>>()
        override fun hasIrEmitter(): Boolean = true
        override fun transmit(packageName: String?, carrierFrequency: Int, pattern: IntArray?) {
            // The !! makes a null pattern from the app fail the test at this point.
            transmitted.add(carrierFrequency to pattern!!.toList())
        }
        /**
         * Only the emitter flag and the recorded transmissions are checked; the frequency array is
         * answered but never asserted.
         */
        override fun getCarrierFrequencies(): IntArray = intArrayOf(30000, 60000)
        override fun asBinder(): IBinder = Binder()
    }

    @Before
    fun setUp() {
        backend = BackendStandIn.start()
        ServerConfig.baseUrl = backend.url
        // The database is a process-wide singleton, so rows left by another test would otherwise
        // show up here.
        HistoryDataBase.dataBase.clearAllTables()
    }

    @After
    fun tearDown() {
        HistoryDataBase.dataBase.clearAllTables() // the store outlives the test: leave it empty
        ServerConfig.reset()
        backend.stop()
    }

    private fun save(icon: Int, name: String, type: Int) {
        HistoryDataBase.dataBase.getHistoryDao()
            .insert(HistoryEntity(machineIcon = icon, machineName = name, channelNum = type))
    }

    private fun openTab(): HistoryListFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", HistoryListFragment::class.java.name)
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.frameContent) as HistoryListFragment
        // Rows are created only after a measure and layout pass, which this helper runs by hand.
        layOut(fragment.binding.recyclerView)
        return fragment
    }

    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        // A full-screen exact size leaves room for every saved row, so in the two-row test
        // childCount equals itemCount.
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T : View> View.findAll(type: Class<T>): List<T> = when {
        // Collects matches in depth-first order, counting this view itself when it is of the type.
        type.isInstance(this) -> listOf(type.cast(this))
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAll(type) }
        else -> emptyList()
    }

    /**
     * Reified wrapper, so callers write find<TextView>() instead of passing the class.
     */
    private inline fun <reified T : View> View.find(): List<T> = findAll(T::class.java)

    @Test
    fun listsSavedRemotesNewestFirstWithIconAndName() {
        save(R.drawable.history_air, "格力空调", 1)
        // Saved second, so newest-first ordering must put it first in the list.
        save(R.drawable.history_tv, "海信电视", 2)

        val fragment = openTab()
        val list = fragment.binding.recyclerView

        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(2, list.childCount)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Each row must have exactly one TextView, holding the machine name.
        assertEquals(listOf("海信电视", "格力空调"), rows.map { row -> row.find<TextView>().single().text.toString() })
        // createdFromResId tells which drawable resource was set on each row's first ImageView.
        assertEquals(
            listOf(R.drawable.history_tv, R.drawable.history_air),
            rows.map { row -> shadowOf(row.find<ImageView>().first().drawable).createdFromResId }
        )
        assertEquals(View.GONE, fragment.binding.tvEmpty.visibility)
    }

    @Test
    fun withNothingSavedShowsTheEmptyText() {
        val fragment = openTab()

        assertEquals(0, fragment.binding.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, fragment.binding.tvEmpty.visibility)
        assertTrue(fragment.binding.tvEmpty.text.isNotEmpty())
    }

    @Test
    fun listReloadsOnResume() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", HistoryListFragment::class.java.name)
        val controller = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup()
        val fragment = controller.get().supportFragmentManager.findFragmentById(R.id.frameContent) as HistoryListFragment
        assertEquals(0, fragment.binding.recyclerView.adapter!!.itemCount)

        // The row is saved while the fragment is paused, so only the resume can bring it into the
        // list.
        controller.pause()
        save(R.drawable.history_fan, "美的风扇", 4)
        controller.resume()
        // the list adapter diffs a changed list off the main thread, then applies it on the main thread
        val adapter = fragment.binding.recyclerView.adapter!!
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to 5 s, draining the looper each time, until the adapter has applied the
        // new list.
        while (adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(1, adapter.itemCount)
        assertEquals(View.GONE, fragment.binding.tvEmpty.visibility)

        // the list is observed with the view: a view gone while the host stays leaves no observer behind
        controller.get().supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // ViewModelProvider on the same fragment returns its existing view model; detach destroys
        // the view, so historyList must be left with no observers.
        assertFalse(ViewModelProvider(fragment)[HistoryListViewModel::class.java].historyList.hasObservers())
    }

    @Test
    fun tapOnRowTransmitsWhenThePhoneHasAnIrEmitter() {
        val ir = RecordingIrService()
        // Registers the recording service under the consumer-IR name, so the app's emitter lookup
        // reaches it.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService::class.java, ir)
        save(R.drawable.history_air, "格力空调", 1)

        val fragment = openTab()
        fragment.binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one transmission with this frequency and pattern is expected, and the tap must
        // open no dialog that stays showing.
        assertEquals(listOf(6582 to listOf(0)), ir.transmitted)
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun tapOnRowWithoutIrEmitterShowsTheDialog() {
        save(R.drawable.history_tv, "海信电视", 2)

        val fragment = openTab()
        fragment.binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        // tv_show_info holds the message; clicking its parent below must dismiss the dialog.
        val text = dialog.findViewById<TextView>(R.id.tv_show_info)
        assertEquals("你的手机没有红外发射器，没法扫码了。", text.text.toString())

        (text.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog closes when the view around the message is clicked.
        assertFalse(dialog.isShowing)
    }
}
