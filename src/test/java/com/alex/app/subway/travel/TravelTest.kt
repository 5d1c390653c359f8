/*
 * Checks the travel screens against pages served from the test resources: TypeActivity lists place
 * types, ListActivity lists one type's items and DetialActivity shows one item. Each test starts
 * its activity with the extras the previous screen would send, waits for the background load to
 * reach the adapter, then taps rows and reads the intents they start.
 */
package com.alex.app.subway.travel

import android.app.ProgressDialog
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alex.app.subway.R
import com.alex.app.subway.Start.Companion.clickNavigation
import com.alex.app.subway.Start.Companion.waitFor
import com.alex.app.subway.adapter.TypeAdapter
import com.alex.app.subway.bean.JsoupItemBean
import com.alex.app.subway.site.SiteStub
import com.alex.app.subway.viewmodel.ListViewModel
import com.alex.app.subway.viewmodel.TypeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TravelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * SiteStub is one shared object, so serving /site on every new test instance undoes a folder
     * an earlier test switched to; site is the base address, ending in a slash.
     */
    private val site = SiteStub.serve(File(javaClass.getResource("/site")!!.toURI()))

    /** Lays the list out and taps item i; returns the intent that it starts. */
    private fun tap(list: RecyclerView, i: Int, title: String): Intent {
        // Robolectric doesn't lay the list out alone, and rows exist only after layout: 0 specs
        // then a 480 by 4000 box make them, so getChildAt(i) finds the row.
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)
        assertEquals(title, list.getChildAt(i).findViewById<TextView>(R.id.textview).text)
        list.getChildAt(i).performClick()
        return shadowOf(app).nextStartedActivity
    }

    private fun <T : AppCompatActivity> start(type: Class<T>, intent: Intent) =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup()

    @Test
    fun typesShowTheFirstFourLinkedToTheirLists() {
        val screen = start(TypeActivity::class.java, Intent())
        val types = screen.get()
        assertEquals(app.getString(R.string.nav_weather), types.supportActionBar!!.title)
        val list = types.findViewById<RecyclerView>(R.id.recycleview)
        // Loading runs off the main thread, so the test polls until rows reach the adapter.
        waitFor { list.adapter!!.itemCount > 0 }
        // The site may answer before the screen starts: the flag is checked once loaded, then driven.
        val loading = ViewModelProvider(types)[TypeViewModel::class.java].showLoadingDialog
        assertEquals(false, loading.value)
        loading.value = true
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog && ShadowDialog.getLatestDialog().isShowing)
        loading.value = false
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        val beans = (list.adapter as TypeAdapter).list
        assertEquals(listOf("Parks", "Temples", "Museums", "Hutongs"), beans.map { it.title })
        assertEquals(listOf("l1/", "l2/", "l3/", "l4/").map { site + it }, beans.map { it.linkUrl })
        assertEquals(site + "i.png", beans[0].imgurl)
        val next = tap(list, 1, "Temples")
        assertEquals(ListActivity::class.java.name, next.component!!.className)
        // The list screen gets the tapped row's link as url and its title as title.
        assertEquals(site + "l2/", next.getStringExtra("url"))
        assertEquals("Temples", next.getStringExtra("title"))
        // Recreated, as on rotation, the retained list is loaded again, not added to.
        screen.recreate()
        waitFor { loading.value == false }
        assertEquals(4, screen.get().findViewById<RecyclerView>(R.id.recycleview).adapter!!.itemCount)
    }

    @Test
    fun listShowsThePageItemsAndOpensTheirDetail() {
        val screen = start(ListActivity::class.java, Intent().putExtra("url", site + "l1/").putExtra("title", "Parks"))
        val page = screen.get()
        assertEquals("Parks", page.supportActionBar!!.title)
        val list = page.findViewById<RecyclerView>(R.id.recycleview)
        // Waits for exactly 2, the item count of the l1 page.
        waitFor { list.adapter!!.itemCount == 2 }
        val next = tap(list, 1, "Beihai Park")
        assertEquals(DetialActivity::class.java.name, next.component!!.className)
        // The detail screen gets the whole JsoupItemBean as one Serializable extra.
        val bean = next.getSerializableExtra("bean") as JsoupItemBean
        assertEquals(listOf("Beihai Park", site + "i.png", site + "l1/beihai/"),
            listOf(bean.title, bean.imgurl, bean.linkUrl))
        screen.recreate()
        // The recreated activity gets the retained ListViewModel; once its flag is false, 2 rows
        // means nothing was appended.
        waitFor { ViewModelProvider(screen.get())[ListViewModel::class.java].showLoadingDialog.value == false }
        assertEquals(2, screen.get().findViewById<RecyclerView>(R.id.recycleview).adapter!!.itemCount)
    }

    @Test
    fun detailShowsTheBeanAndGoesBack() {
        val bean = JsoupItemBean("Summer Palace", site + "i.png", "")
        val detail = start(DetialActivity::class.java, Intent().putExtra("bean", bean)).get()
        assertEquals(app.getString(R.string.travel_detail), detail.supportActionBar!!.title)
        assertEquals("Summer Palace", detail.findViewById<TextView>(R.id.textview).text)
        // The image loads asynchronously, so the test polls until the ImageView has a drawable.
        waitFor { detail.findViewById<ImageView>(R.id.imageview).drawable != null }
        // With back enabled, the toolbar's ImageButton is the back arrow, whose listener finishes
        // the screen.
        clickNavigation(detail.findViewById(R.id.toolbar))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun pagesThatFailShowTheErrorAndTheScreenLives() {
        val error = app.getString(R.string.error_loading_data)
        // No file lies under missing/, so the server answers 404 and the screen toasts
        // error_loading_data.
        val missing = start(ListActivity::class.java,
            Intent().putExtra("url", site + "missing/").putExtra("title", "Parks")).get()
        waitFor { ShadowToast.getTextOfLatestToast() == error }
        assertFalse(missing.isFinishing || ShadowDialog.getLatestDialog().isShowing)
        // Clears the earlier toast, so the next wait passes only on a toast from the second
        // screen.
        ShadowToast.reset()
        // Every later request in this test reads the /short folder, whose types page fails to load
        // and leaves zero rows.
        SiteStub.serve(File(javaClass.getResource("/short")!!.toURI()))
        val short = start(TypeActivity::class.java, Intent()).get()
        waitFor { ShadowToast.getTextOfLatestToast() == error }
        assertEquals(0, short.findViewById<RecyclerView>(R.id.recycleview).adapter!!.itemCount)
        assertFalse(short.isFinishing || ShadowDialog.getLatestDialog().isShowing)
    }
}
