package com.alex.app.subway

import android.view.View
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Runs with the nyc flavour only (README): mvn test -Dflavor=nyc -Dtest=NycMapTest
 */
@RunWith(RobolectricTestRunner::class)
class NycMapTest {
    @Test
    fun newYorkMapIsThePdfAndTravelIsHidden() {
        val main = Start.launch().second as MainActivity
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_content_imageview).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.layout_content_pdfview).visibility)
        assertFalse(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_slideshow).isVisible)
        // Laid out, PDFView copies the asset to the cache and opens it; pdfium can't run on a JVM and the
        // view's decode fails quietly.
        Start.waitFor { ShadowLog.getLogsForTag("PDFView").any { it.msg == "load pdf error" } }
        assertEquals(448L, File(main.cacheDir, "nyc_subway_map.pdf-pdfview.pdf").length())
        assertFalse(main.isFinishing)
    }
}
