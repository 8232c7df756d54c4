/*
 * Walks the brand screens end to end under Robolectric. Home tiles start BrandFragment with the
 * brand list and hot list as intent extras; BrandFragment shows them with letter headers and a
 * side bar; its search bar starts SearchFragment; and a tapped brand starts AirFragment,
 * TvFragment or FanFragment with the brand name joined to the device name. One BackendStandIn
 * serves the whole class through a system property. Every page is hosted in FragmentAttachActivity
 * by open(), and each started intent is read from Robolectric's shadow and then opened in turn.
 * Lists are checked through adapters and view models, and itemView scrolls a row into view before
 * it is clicked or read.
 */
package com.gartatra.yaokong.module.home

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brand.BrandCatalog
import backend.BackendStandIn
import com.gartatra.yaokong.data.bean.BrandModel
import com.garvevia.base.base.BaseAdapter
import com.garvevia.base.base.FragmentAttachActivity
import com.garvevia.base.config.ServerConfig
import com.lzj.sidebar.SideBarSortView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.SearchKeyHelper

/** Home tiles → brand lists (hot grid, A–Z list, side bar) → search → the remote page of a brand. */
@RunWith(RobolectricTestRunner::class)
class BrandPagesTest {
    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The server address travels in a system property that stopBackend clears, so one
            // backend serves every test in the class.
            backend = BackendStandIn.start().also { System.setProperty(ServerConfig.PROPERTY, it.url) }
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.stop()
            System.clearProperty(ServerConfig.PROPERTY)
        }
    }

    // ------------------------------------------------------------------ tests

    @Test
    fun eachHomeTileOpensItsBrandList() {
        // Each case gives the tile label, brand number, page title, expected list and a brand the
        // hot list must contain; the fan list is null because it exists only in the intent the
        // tile builds, and 机顶盒 reuses the TV list.
        val cases = listOf(
            Tile("空调", 1, "选择空调品牌", BrandCatalog.loadBrands(), "格力"),
            Tile("电视", 2, "选择电视品牌", BrandCatalog.loadTvBrands(), "创维"),
            Tile("机顶盒", 3, "选择机顶盒品牌", BrandCatalog.loadTvBrands(), "创维"),
            Tile("风扇", 4, "选择风扇品牌", null, "格力")
        )
        for (case in cases) {
            // A fresh Home page for each case, since reading nextStartedActivity takes the intent
            // off the queue.
            val home = open(hostIntent(HomeFragment::class.java))
            clickText(home.root(), case.label)
            val started = shadowOf(home.activity).nextStartedActivity
            assertNotNull("tile ${case.label} starts a page", started)
            assertEquals(BrandFragment::class.java.name, started.getSerializableExtra("fragmentClass"))
            assertEquals(case.num, started.getIntExtra("intent_brand_num", 0))
            val list = started.getParcelableArrayListExtra<BrandModel>("intent_brand_data")!!
            val hot = started.getParcelableArrayListExtra<BrandModel>("intent_hot_data")!!
            // Names are compared in order, so the tile must pass the catalogue list without
            // reordering it.
            if (case.list != null) assertEquals(case.list.map { it.airName }, list.map { it.airName })
            assertTrue(hot.any { it.airName == case.hotBrand })

            val brand = open(started)
            assertNotNull("title of ${case.label}", findText(brand.root(), case.title))
            val fragment = brand.fragment as BrandFragment
            // The page must show exactly what it was given: the list size matches both adapters,
            // and the names match the view model.
            assertEquals(list.size, fragment.binding.recyclerView.adapter!!.itemCount)
            assertEquals(hot.size, fragment.binding.recyclerViewHot.adapter!!.itemCount)
            assertEquals(list.map { it.airName }, fragment.viewModel.brandList.map { it.airName })
        }
    }

    @Test
    fun headersFileBrandsUnderTheirLetterAndTheSideBarJumpsThere() {
        // Traced through SearchKeyHelper: 长虹 and 长城 come from the override table, 格力 from its
        // pinyin, Amana and tornado from their Latin letter upper-cased, and 3M gets # because 3
        // is neither a Latin letter nor a Chinese character.
        assertEquals("C", SearchKeyHelper.toKey("长虹"))
        assertEquals("C", SearchKeyHelper.keyOf("长城"))
        assertEquals("G", SearchKeyHelper.toKey("格力"))
        assertEquals("A", SearchKeyHelper.toKey("Amana"))
        assertEquals("T", SearchKeyHelper.toKey("tornado"))
        assertEquals("#", SearchKeyHelper.toKey("3M"))

        // every list: the header rows (isVisible) carry the letters in A–Z order, each row is filed under the
        // letter of the header above it — what the lists' own header flags say
        for (list in listOf(BrandCatalog.loadBrands(), BrandCatalog.loadTvBrands(), openFanList())) {
            // current holds the letter of the latest header; each new header must carry a strictly
            // greater letter, so every letter heads the list at most once.
            var current: String? = null
            for (brand in list) {
                if (brand.isVisible) {
                    assertTrue("${brand.airName} ${brand.nameWord} after $current",
                        current == null || brand.nameWord!! > current)
                    current = brand.nameWord
                }
                // Every brand, header or not, must carry its header's letter; a row before the
                // first header passes only if its nameWord is null.
                assertEquals("letter of ${brand.airName}", current, brand.nameWord)
            }
        }

        val page = open(brandIntent(1, BrandCatalog.loadBrands()))
        val fragment = page.fragment as BrandFragment
        val rv = fragment.binding.recyclerView
        val brands = fragment.viewModel.brandList

        // the header row of C shows "C"; 长虹 is filed under it
        val firstC = brands.indexOfFirst { it.nameWord == "C" }
        // single() also fails if 长虹 appears under C more than once.
        assertEquals("C", brands.single { it.airName == "长虹" && it.nameWord == "C" }.nameWord)
        // The header row of the first C brand must show both the letter and that brand's name.
        val headerTexts = visibleTexts(itemView(page, rv, firstC))
        assertTrue(headerTexts.toString(), headerTexts.contains("C"))
        assertTrue(headerTexts.toString(), headerTexts.contains(brands[firstC].airName))
        val plainRow = brands.indexOfFirst { it.nameWord == "C" && !it.isVisible }
        // A C row that is not a header must not show the letter.
        assertFalse(visibleTexts(itemView(page, rv, plainRow)).contains("C"))

        // The letters are out of alphabetical order so the list has to jump both forward and back.
        for (letter in listOf("H", "C", "W", "S", "E")) {
            touchLetter(page, fragment, letter)
            val expected = brands.indexOfFirst { it.nameWord == letter }
            // Touching a letter must scroll until the first brand filed under it is the first
            // visible row.
            assertEquals("side bar $letter", expected,
                (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        }
    }

    @Test
    fun searchListsMatchingBrandsOrTheEmptyView() {
        val brand = open(brandIntent(1, BrandCatalog.loadBrands()))
        val search = openSearchFrom(brand)
        val fragment = search.fragment as SearchFragment

        type(search, fragment, "格")
        val names = shownSearchResults(fragment)
        assertTrue(names.toString(), names.containsAll(listOf("格力", "格兰仕")))
        assertTrue(names.toString(), names.all { it.contains("格") })
        assertFalse(fragment.viewModel.isEmpty.get()!!)
        assertFalse(emptyViewShown(fragment))

        // zz matches no brand; matches = false makes type wait for an empty list instead of a
        // match.
        type(search, fragment, "zz", matches = false)
        assertEquals(emptyList<String>(), shownSearchResults(fragment))
        assertTrue(fragment.viewModel.isEmpty.get()!!)
        assertTrue(emptyViewShown(fragment))

        // tapping a result opens its remote, for the device type the search came from
        type(search, fragment, "格兰")
        val rv = fragment.binding.recyclerView
        // Position in the adapter's current list, which is what itemView scrolls to.
        val pos = (rv.adapter as BaseAdapter<*>).currentList.indexOfFirst { (it as BrandModel).airName == "格兰仕" }
        itemView(search, rv, pos).performClick()
        val started = shadowOf(search.activity).nextStartedActivity
        assertEquals(AirFragment::class.java.name, started.getSerializableExtra("fragmentClass"))
        // The title joins brand and device: 格兰仕 plus 空调, because the search was opened from brand
        // list 1.
        assertEquals("格兰仕空调", started.getStringExtra("intent_brand_name"))
        assertTrue(started.getBooleanExtra("intent_dialog_show", false))

        // once its view is gone, the search text no longer filters for it
        search.activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // After detach the view model no longer reacts to searchText, so isEmpty keeps the false
        // it had after the 格兰 search.
        fragment.viewModel.searchText.set("zz")
        assertFalse(fragment.viewModel.isEmpty.get()!!)
    }

    @Test
    fun tappingABrandStartsItsRemotePage() {
        val air = open(brandIntent(1, BrandCatalog.loadBrands()))
        tapBrand(air, "格力")
        val airPage = shadowOf(air.activity).nextStartedActivity
        // Every remote page is hosted in FragmentAttachActivity, with the fragment chosen by the
        // class-name extra.
        assertEquals(FragmentAttachActivity::class.java.name, airPage.component!!.className)
        assertEquals(AirFragment::class.java.name, airPage.getSerializableExtra("fragmentClass"))
        assertEquals("格力空调", airPage.getStringExtra("intent_brand_name"))
        assertTrue(airPage.getBooleanExtra("intent_dialog_show", false))

        val tv = open(brandIntent(2, BrandCatalog.loadTvBrands()))
        tapBrand(tv, "海信")
        val tvPage = shadowOf(tv.activity).nextStartedActivity
        assertEquals(FragmentAttachActivity::class.java.name, tvPage.component!!.className)
        assertEquals(TvFragment::class.java.name, tvPage.getSerializableExtra("fragmentClass"))
        assertEquals("海信电视", tvPage.getStringExtra("intent_brand_name"))
        assertTrue(tvPage.getBooleanExtra("intent_dialog_show", false))

        // Set-top boxes (3) use TvFragment like TVs, but the name carries 机顶盒.
        val box = open(brandIntent(3, BrandCatalog.loadTvBrands()))
        tapBrand(box, "海信")
        val boxPage = shadowOf(box.activity).nextStartedActivity
        assertEquals(TvFragment::class.java.name, boxPage.getSerializableExtra("fragmentClass"))
        assertEquals("海信机顶盒", boxPage.getStringExtra("intent_brand_name"))

        val fan = open(brandIntent(4, openFanList()))
        tapBrand(fan, "美的")
        val fanPage = shadowOf(fan.activity).nextStartedActivity
        assertEquals(FanFragment::class.java.name, fanPage.getSerializableExtra("fragmentClass"))
        assertEquals("美的风扇", fanPage.getStringExtra("intent_brand_name"))
        assertTrue(fanPage.getBooleanExtra("intent_dialog_show", false))

        // the hot grid opens the same pages
        val hot = (air.fragment as BrandFragment).binding.recyclerViewHot
        // The hot grid holds loadPhoneBrands, set by brandIntent, so 海尔 must be among them.
        val hotPos = (air.fragment as BrandFragment).viewModel.hotBrandList.indexOfFirst { it.airName == "海尔" }
        itemView(air, hot, hotPos).performClick()
        assertEquals("海尔空调", shadowOf(air.activity).nextStartedActivity.getStringExtra("intent_brand_name"))
    }

    // ------------------------------------------------------------------ helpers

    private class Tile(val label: String, val num: Int, val title: String, val list: List<BrandModel>?, val hotBrand: String)

    private class Page(val activity: FragmentAttachActivity) {
        /**
         * single() throws unless the host holds exactly one fragment.
         */
        val fragment: Fragment get() = activity.supportFragmentManager.fragments.single()
        fun root(): View = fragment.requireView()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun hostIntent(fragment: Class<out Fragment>) =
        Intent(RuntimeEnvironment.getApplication(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", fragment.name)

    /**
     * Every brand page gets the phone-brand catalogue as its hot list, whatever the device number.
     */
    private fun brandIntent(num: Int, brands: List<BrandModel>) = hostIntent(BrandFragment::class.java)
        .putParcelableArrayListExtra("intent_brand_data", ArrayList(brands))
        .putParcelableArrayListExtra("intent_hot_data", ArrayList(BrandCatalog.loadPhoneBrands()))
        .putExtra("intent_brand_num", num)

    private fun open(intent: Intent): Page {
        val activity = Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get()
        idle()
        return Page(activity)
    }

    /** The fan list as its home tile builds it. */
    private fun openFanList(): List<BrandModel> {
        val home = open(hostIntent(HomeFragment::class.java))
        clickText(home.root(), "风扇")
        // The fan list is read back from the intent the fan tile builds, since there is no
        // catalogue call for it.
        return shadowOf(home.activity).nextStartedActivity.getParcelableArrayListExtra("intent_brand_data")!!
    }

    private fun openSearchFrom(brand: Page): Page {
        // the search bar is the view that opens SearchFragment
        val bar = allViews(brand.root()).first { v ->
            v.hasOnClickListeners() && run {
                // Clicks each view with a listener, in tree order, until one starts
                // SearchFragment; the peek leaves that intent queued for nextStartedActivity
                // below.
                v.performClick()
                val next = shadowOf(brand.activity).peekNextStartedActivity()
                next?.getSerializableExtra("fragmentClass") == SearchFragment::class.java.name
            }
        }
        assertNotNull(bar)
        val started = shadowOf(brand.activity).nextStartedActivity
        // The search must be started for device number 1, the air-conditioner list it came from.
        assertEquals(1, started.getIntExtra("intent_brand_num", 0))
        return open(started)
    }

    /** Types [text]; waits (at most 5 s) for the list to show matches, or nothing when [matches] is false. */
    private fun type(page: Page, fragment: SearchFragment, text: String, matches: Boolean = true) {
        val edit: EditText = fragment.binding.etSearch
        edit.setText(text)
        idle()
        // One looper drain must be enough for the typed text to reach the view model's searchText.
        assertEquals(text, fragment.viewModel.searchText.get())
        // ListAdapter works out the change on a background thread, then hands the new list to the main thread
        val deadline = System.currentTimeMillis() + 5000
        // With matches, the list is settled once it is non-empty and every name contains the typed
        // text; without, once it is empty.
        fun settled() = shownSearchResults(fragment).let { shown ->
            if (matches) shown.isNotEmpty() && shown.all { it.contains(text) } else shown.isEmpty()
        }
        // Stops at the 5 s deadline without failing; the caller's assertions then report whatever
        // is shown.
        while (!settled() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            idle()
        }
        // A final layout so rows exist for itemView and for the visibility checks.
        layout(page)
    }

    private fun shownSearchResults(fragment: SearchFragment): List<String> =
        (fragment.binding.recyclerView.adapter as BaseAdapter<*>).currentList.map { (it as BrandModel).airName!! }

    /** A visible view of the search page, other than the list and the search box, saying that nothing matched. */
    private fun emptyViewShown(fragment: SearchFragment): Boolean {
        val root = fragment.requireView()
        val rv = fragment.binding.recyclerView
        // Two checks: a shown view whose id entry name contains "empty", or a shown TextView
        // outside the list and the search box whose text says nothing was found.
        return allViews(root).any { v ->
            v.id != View.NO_ID && v.resources.getResourceEntryName(v.id).contains("empty") && isShown(v, root)
        } || allViews(root).any { v -> v is TextView && v !is EditText && !isInside(v, rv) &&
            (v.text.contains("没有") || v.text.contains("暂无") || v.text.contains("未找到")) && isShown(v, root) }
    }

    private fun isInside(v: View, parent: View): Boolean {
        var p: Any? = v.parent
        // Walks up the parent chain until it leaves the view tree; true only when parent is a
        // strict ancestor of v.
        while (p is View) {
            if (p === parent) return true
            p = p.parent
        }
        return false
    }

    private fun isShown(v: View, root: View): Boolean {
        var cur: View? = v
        while (cur != null) {
            // Every view from v up to root must be VISIBLE; a chain that ends before reaching root
            // still counts as shown.
            if (cur.visibility != View.VISIBLE) return false
            if (cur === root) return true
            cur = cur.parent as? View
        }
        return true
    }

    private fun tapBrand(page: Page, name: String) {
        val fragment = page.fragment as BrandFragment
        val pos = fragment.viewModel.brandList.indexOfFirst { it.airName == name }
        itemView(page, fragment.binding.recyclerView, pos).performClick()
    }

    private fun layout(page: Page) {
        idle()
        val decor = page.activity.window.decorView
        // Measures at the window's current size, so this only lays things out again, and the
        // window must already have a size.
        decor.measure(
            View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.EXACTLY)
        )
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        idle()
    }

    /** The bound row of [position], scrolled into view. */
    private fun itemView(page: Page, rv: RecyclerView, position: Int): View {
        assertTrue("position $position", position >= 0)
        (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        layout(page)
        // Null when the position is not bound even after the scroll, which the next assertion
        // reports.
        val holder = rv.findViewHolderForAdapterPosition(position)
        assertNotNull("row $position", holder)
        return holder!!.itemView
    }

    private fun touchLetter(page: Page, fragment: BrandFragment, letter: String) {
        layout(page)
        val sortView = fragment.binding.sidebar.q
        val index = SideBarSortView.v.indexOf(letter)
        // Splits the sort view's height into equal cells, one per element of SideBarSortView.v,
        // and touches the middle of the letter's cell; with a height of 1040 and 26 elements each
        // cell is 40, so index 2 is touched at y = 100.
        val cell = sortView.height / SideBarSortView.v.size.toFloat()
        assertTrue("side bar has a height", sortView.height > 0)
        val y = cell * index + cell / 2
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point, 10 ms apart, sent straight to the sort view.
        val down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, sortView.width / 2f, y, 0)
        val up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, sortView.width / 2f, y, 0)
        sortView.dispatchTouchEvent(down)
        sortView.dispatchTouchEvent(up)
        // Lays out again so the scroll caused by the touch is applied before positions are read.
        layout(page)
    }

    private fun allViews(root: View): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            out.add(v)
            // Pre-order: a parent is listed before its children, so first {} and firstOrNull {}
            // find outer views first.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun visibleTexts(root: View): List<String> =
        allViews(root).filter { it is TextView && isShown(it, root) }.map { (it as TextView).text.toString() }

    private fun findText(root: View, text: String): TextView? =
        allViews(root).firstOrNull { it is TextView && it.text.toString() == text } as TextView?

    /** Clicks the view showing [text] (or its nearest clickable ancestor). */
    private fun clickText(root: View, text: String) {
        // Falls back to contentDescription for tiles that show an image instead of text.
        var v: View? = findText(root, text) ?: allViews(root).firstOrNull {
            it.contentDescription?.toString() == text
        }
        assertNotNull("a view showing $text", v)
        // Climbs to the nearest ancestor with a click listener, since the label itself may have
        // none.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        assertNotNull("a clickable view around $text", v)
        v!!.performClick()
    }
}
