/*
 * Drives the app from launch through the main screen under Robolectric, with the default bj
 * flavour's map image. Each test instance launches the splash and main activity afresh through
 * Start.launch, then works the drawer, the map, the menu items and the back key. select and settle
 * run drawer actions to their end, since drawer motion advances only on draw passes that the test
 * makes itself.
 */
package com.alex.app.subway

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.alex.app.subway.travel.TypeActivity
import com.alex.lib.activity.AboutActivity
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.navigation.NavigationView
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so no drawer or dialog state carries over between
     * tests.
     */
    private val launched = Start.launch()
    private val main = launched.second as MainActivity
    private val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Drawer animations advance on draw passes, which Robolectric doesn't run alone. */
    private fun settle() = repeat(30) {
        drawer.computeScroll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }

    /**
     * Opens the drawer without animation, runs the item as a tap would, checks the drawer closed,
     * and returns the next activity started, or null when the item started none.
     */
    private fun select(id: Int): Intent? {
        drawer.openDrawer(GravityCompat.START, false)
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        // nextStartedActivity takes the intent off Robolectric's record, so each call sees only
        // what this item started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun launchShowsTheIconThenTheMainScreen() {
        val splash = launched.first
        assertTrue(app is AppApplication)
        // The splash's content is the single ImageView it set, so child 0 of android.R.id.content
        // is the icon.
        val icon = splash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        assertEquals(R.mipmap.app_icon, shadowOf(icon.drawable).createdFromResId)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun beijingMapAtItsStartingScaleAndCentre() {
        assertEquals(app.getString(R.string.app_name), main.supportActionBar!!.title)
        Start.clickNavigation(main.findViewById(R.id.toolbar))
        settle()
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_content_pdfview).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.zoomCtrols).visibility)
        val map = main.findViewById<SubsamplingScaleImageView>(R.id.samplingImageview)
        // Each poll draws the map into a 10 by 10 bitmap, giving it the draw pass its loading
        // advances on, until isReady holds.
        Start.waitFor {
            map.draw(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
            map.isReady
        }
        assertEquals(4600, map.sWidth)
        // 2300 is half of the sWidth of 4600, so at scale 0.5 the map starts centred across its
        // width.
        assertEquals(0.5f, map.scale)
        assertEquals(PointF(2300f, 1700f), map.center)
    }

    @Test
    fun drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        // The subway item starts no activity, so select returns null; it still closes the drawer.
        assertEquals(null, select(R.id.nav_subway))
        val travel = select(R.id.nav_slideshow)!!
        assertEquals(TypeActivity::class.java.name, travel.component!!.className)
        assertEquals("http://www.bjsubway.com/en/ybj/cy/", travel.getStringExtra("imgurl"))
    }

    @Test
    fun shareOffersTheStoreLink() {
        // Sharing wraps an ACTION_SEND text intent in a chooser, so the chooser is what starts and
        // the send intent rides in EXTRA_INTENT.
        val chooser = select(R.id.nav_share)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Subway Map", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("https://play.google.com/store/apps/details?id=com.alex.app.subway&hl=en",
            send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aboutShowsTheVersion() {
        val intent = select(R.id.nav_about)!!
        // select only returns the about intent, so the activity is built from it here;
        // AboutActivity shows its text extra.
        val about = Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
        val text = about.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView
        assertEquals("Version 1.0", text.text.toString())
    }

    @Test
    fun backClosesTheDrawerThenAsksBeforeExit() {
        drawer.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        settle()
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        main.onBackPressed()
        val cancel = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(cancel.isShowing)
        cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(cancel.isShowing)
        assertFalse(main.isFinishing)
        // A new dialog comes up for this exit attempt, so the latest dialog is fetched again
        // rather than reusing cancel.
        main.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(main.isFinishing)
    }
}
