/*
 * Drives the remote-control pages under Robolectric by hosting each page in
 * FragmentAttachActivity, with the fragment class and brand name passed as intent extras. Each
 * test clicks views pulled out of the page's data binding by reflection, then checks texts,
 * view-model fields, dialogs, toasts and saved history rows. One backend serves the whole class,
 * and its URL is published through a system property. The history table is emptied before every
 * test. Page ties the steps together: bound, text and keys read binding fields, dialog finds a
 * showing CommonDialog by layout, and answer clicks a choice in the device-response dialog and
 * checks that it closed.
 */
package com.gartatra.yaokong.module.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.gartatra.yaokong.R
import com.gartatra.yaokong.data.db.HistoryDataBase
import com.gartatra.yaokong.data.db.HistoryEntity
import com.gartatra.yaokong.util.dialog.CommonDialog
import com.garvevia.base.base.BaseVmFragment
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServerConfig
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The remotes: matching ("does the device respond?"), the air conditioner's keys, TV / set-top box, fan, help. */
@RunWith(RobolectricTestRunner::class)
class RemotePagesTest {
    companion object {
        /**
         * Shared by every test of the class; the safe call in stopBackend covers the case where it
         * was never started.
         */
        private var backend: BackendStandIn? = null

        /** Before the application starts: it asks the backend for its ad configuration. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The property is set in the same expression that starts the server, so the URL is in
            // place before the first test builds the application.
            backend = BackendStandIn.start().also { System.setProperty(ServerConfig.PROPERTY, it.url) }
        }

        /**
         * Removing the property matters because a later test class in the same JVM would otherwise
         * read this server's address after it has stopped.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
            System.clearProperty(ServerConfig.PROPERTY)
        }
    }

    @Before
    fun setUp() {
        // history() assertions compare exact lists, so every test must start from an empty table.
        HistoryDataBase.dataBase.clearAllTables()
    }

    @Test
    fun airConditionerMatchesThenItsKeysWork() {
        val page = open(AirFragment::class.java, "格力空调")
        val air = page.fragment as AirFragment
        // Binding view 15 is the key pressed to drive matching; view 7 shows the temperature,
        // which starts at 16.
        val close = page.bound(15)
        assertEquals("格力空调", air.binding.tvName.text.toString())
        assertEquals("16", page.text(7))

        // matching: each key asks; "no" counts a try, the third key press is passed over (counted too),
        // the fourth try brings the part dialog
        close.performClick(); page.idle()
        // answer itself asserts that the response dialog appeared and then closed; after a "no"
        // below the threshold, no match dialog follows.
        page.answer(R.id.tv_none)
        assertNull(page.dialog(R.layout.dialog_match))
        close.performClick(); page.idle()
        page.answer(R.id.tv_none)
        assertNull(page.dialog(R.layout.dialog_match))
        close.performClick(); page.idle()
        // The third press shows no response dialog, so answer is not called here, because its
        // assertNotNull would fail.
        assertNull("passed over", page.dialog(R.layout.dialog_reactive))
        close.performClick(); page.idle()
        page.answer(R.id.tv_none)
        val part = page.dialog(R.layout.dialog_match)
        assertNotNull("part dialog", part)
        // The part dialog's button closes it without saving anything, as the empty history below
        // confirms.
        part!!.requireView().findViewById<View>(R.id.btn_get_part).performClick(); page.idle()
        assertNull(page.dialog(R.layout.dialog_match))
        // The explicit element type makes the empty list comparable with history()'s
        // List<Triple<String?, Int?, Int?>>.
        assertEquals(emptyList<Triple<String?, Int?, Int?>>(), history())

        // "yes" ends matching and saves the remote
        close.performClick(); page.idle()
        page.answer(R.id.tv_have)
        assertEquals(false, air.viewModel.showDialog.get())
        // A "yes" writes one row: the brand name, the air-conditioner icon and channel 1.
        assertEquals(listOf(Triple("格力空调", R.drawable.history_air, 1)), history())
        close.performClick(); page.idle()
        assertNull("no more asking", page.dialog(R.layout.dialog_reactive))

        // temperature 16..30
        val minus = page.bound(13)
        // Views 13 and 14 are minus and plus. Twenty presses from 16 would reach 36, so ending at
        // 30 proves the upper clamp.
        val plus = page.bound(14)
        repeat(20) { plus.performClick(); page.idle() }
        assertEquals("30", page.text(7))
        assertEquals(30, air.viewModel.temperature.get())
        minus.performClick(); page.idle()
        assertEquals("29", page.text(7))

        // the mode steps to 自动 (every fifth step): 26 shown, +/- refused with the toast
        val mode = page.bound(3)
        // The loop clicks until the mode index modulo 5 is 4, whatever mode it starts from.
        while (air.viewModel.mode.get()!! % 5 != 4) {
            mode.performClick(); page.idle()
        }
        // In auto mode the display shows a fixed 26 while the view model keeps 29, and view 9
        // turns visible with the mode label.
        assertEquals("26", page.text(7))
        assertEquals(View.VISIBLE, page.bound(9).visibility)
        assertEquals("自动", page.text(9))
        // The count is taken before both refused presses, so the +2 check shows that each press
        // produced its own toast.
        val toasts = ShadowToast.shownToastCount()
        plus.performClick(); page.idle()
        assertEquals("当前模式不支持调节温度", ShadowToast.getTextOfLatestToast())
        Thread.sleep(1100) // the toast helper drops the same text repeated within a second
        minus.performClick(); page.idle()
        assertEquals("当前模式不支持调节温度", ShadowToast.getTextOfLatestToast())
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertEquals(29, air.viewModel.temperature.get())
        assertEquals("26", page.text(7))
        // Leaving auto hides view 9 and brings the stored 29 back into view 7.
        mode.performClick(); page.idle()
        assertEquals(View.GONE, page.bound(9).visibility)
        assertEquals("29", page.text(7))

        // the timer: 定时关, 0.5h … 6.0h, back to 定时关
        val timer = page.bound(5)
        assertEquals("定时关", page.text(10))
        // Thirteen clicks give twelve half-hour steps and then the off text. "${it * 0.5}h"
        // formats a Double, so 1 gives "0.5h" and 12 gives "6.0h".
        val shown = (1..13).map { timer.performClick(); page.idle(); page.text(10) }
        assertEquals((1..12).map { "${it * 0.5}h" } + "定时关", shown)

        // wind speed and swing
        val wind = page.text(12)
        page.bound(6).performClick(); page.idle()
        // The test only checks that the text changed and kept its prefix, so it does not depend on
        // the starting speed.
        assertTrue(page.text(12) != wind && page.text(12).startsWith("风速"))
        val swing = page.text(11)
        page.bound(4).performClick(); page.idle()
        // Comparing as a set passes whichever of the two swing states was shown first.
        assertEquals(setOf("上下摆动", "上下不摆动"), setOf(swing, page.text(11)))
    }

    @Test
    fun airYesOnAnotherKeyKeepsTheUnitOnAndAutoShows26() {
        val page = open(AirFragment::class.java, "格力空调")
        val air = page.fragment as AirFragment
        assertEquals(true, air.viewModel.powerOn.get())
        // The "yes" is given on the plus key, not the power key, and powerOn must stay true.
        page.bound(14).performClick(); page.idle()
        page.answer(R.id.tv_have)
        assertEquals(true, air.viewModel.powerOn.get())

        // 自动 made at run time (not the literal) shows the fixed 26 as well
        air.viewModel.temperatureText.set(StringBuilder("自").append("动").toString()); page.idle()
        assertEquals("26", page.text(7))
    }

    @Test
    fun setTopBoxAndFanSaveTheirRemoteAndHelpOpensTheInstructions() {
        // set-top box: a key asks, "no" counts, "yes" saves a box entry
        val box = open(TvFragment::class.java, "海信机顶盒")
        val tv = box.fragment as TvFragment
        val keys = box.keys()
        assertEquals("海信机顶盒", tv.binding.tvName.text.toString())
        // Per the keys() doc, index 3 is one of the other keys. A "no" on it leaves mode at 2.
        keys[3].performClick(); box.idle()
        box.answer(R.id.tv_none)
        assertEquals(2, tv.viewModel.mode.get())
        keys[1].performClick(); box.idle()
        box.answer(R.id.tv_have)
        // A box is saved with its own icon and channel 3.
        assertEquals(listOf(Triple("海信机顶盒", R.drawable.history_box, 3)), history())
        keys[1].performClick(); box.idle()
        assertNull(box.dialog(R.layout.dialog_reactive))

        // help: the reward video is off, so the instructions page opens at once; its close ends it
        keys[0].performClick(); box.idle()
        // nextStartedActivity removes and returns the intent that the help key queued on the
        // shadow activity.
        val started = shadowOf(box.activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(DescFragment::class.java.name, started.getSerializableExtra("fragmentClass"))
        val desc = open(started)
        assertTrue(desc.fragment is DescFragment)
        // View 1 of the description page is its close control, and clicking it finishes the host
        // activity.
        desc.bound(1).performClick()
        assertTrue(desc.activity.isFinishing)

        // fan: every key goes through matching; "yes" saves a fan entry and turns it on
        HistoryDataBase.dataBase.clearAllTables()
        val fan = open(FanFragment::class.java, "美的风扇")
        val fanPage = fan.fragment as FanFragment
        assertEquals("美的风扇", fanPage.binding.tvName.text.toString())
        for (n in 4..6) {
            fan.bound(n).performClick(); fan.idle()
            // A press may or may not ask, so the dialog is answered only when it shows.
            if (fan.dialog(R.layout.dialog_reactive) != null) fan.answer(R.id.tv_none)
        }
        assertTrue(fanPage.viewModel.count.get()!! > 1)
        assertEquals(emptyList<Triple<String?, Int?, Int?>>(), history())
        val power = fan.bound(3)
        // Power is pressed until the response dialog appears, so the test does not depend on how
        // many presses pass before it asks.
        do {
            power.performClick(); fan.idle()
        } while (fan.dialog(R.layout.dialog_reactive) == null)
        fan.answer(R.id.tv_have)
        assertEquals("已开启", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(Triple("美的风扇", R.drawable.history_fan, 4)), history())
        power.performClick(); fan.idle()
        assertNull(fan.dialog(R.layout.dialog_reactive))
        assertEquals("已关闭", ShadowToast.getTextOfLatestToast())
    }

    // ------------------------------------------------------------------ helpers

    private fun history() = HistoryDataBase.dataBase.getHistoryDao().getHistoryList()
        .map { e: HistoryEntity -> Triple(e.machineName, e.machineIcon, e.channelNum) }

    /**
     * intent_dialog_show is true in every call, and the matching dialogs in these tests are opened
     * with it set.
     */
    private fun open(fragment: Class<out Fragment>, brandName: String) = open(
        Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", fragment.name)
            .putExtra("intent_brand_name", brandName)
            .putExtra("intent_dialog_show", true)
    )

    private fun open(intent: Intent): Page {
        // setup() takes the activity to resumed. Idling the main looper then runs posted work such
        // as fragment transactions and dialog shows.
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return Page(activity)
    }

    private class Page(val activity: FragmentAttachActivity) {
        /**
         * The getter reads R.id.frameContent again on each access, so it follows replacements; the
         * !! throws if the container is empty.
         */
        val fragment: Fragment get() = activity.supportFragmentManager.findFragmentById(R.id.frameContent)!!
        /**
         * The cast throws for any fragment that does not extend BaseVmFragment.
         */
        private val binding: ViewDataBinding get() = (fragment as BaseVmFragment<*>).binding

        /**
         * With the default ZERO, only tasks already due run; pass a longer duration to advance the
         * looper clock.
         */
        fun idle(time: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(time)

        /** The view the binding holds as `mboundView<n>` (binding_<n> of the layout). */
        fun bound(n: Int): View = field("mboundView$n") as View

        /**
         * Throws ClassCastException when binding view n is not a TextView.
         */
        fun text(n: Int): String = (bound(n) as TextView).text.toString()

        /** The TV binding's keys: 0 help, 1 power, then the others. */
        @Suppress("UNCHECKED_CAST")
        fun keys(): List<View> = field("mKeys") as List<View>

        private fun field(name: String): Any? {
            // getDeclaredField only sees fields declared on the generated binding class itself and
            // throws NoSuchFieldException for any other name.
            val f = binding.javaClass.getDeclaredField(name)
            f.isAccessible = true
            return f.get(binding)
        }

        /** The showing dialog on [layout], if any. */
        fun dialog(layout: Int): CommonDialog? = activity.supportFragmentManager.fragments
            .filterIsInstance<CommonDialog>()
            .lastOrNull { it.layoutRes == layout && it.dialog?.isShowing == true }

        /** Answers the "does the device respond?" dialog. */
        fun answer(id: Int) {
            // If several dialogs on the layout are showing, dialog() returns the last one in the
            // fragment list.
            val dialog = dialog(R.layout.dialog_reactive)
            assertNotNull("the device-response dialog shows", dialog)
            dialog!!.requireView().findViewById<View>(id).performClick()
            idle()
            // This check fails if the click left the dialog showing, so a callback that did not
            // dismiss it is caught here.
            assertNull(dialog(R.layout.dialog_reactive))
        }
    }
}
