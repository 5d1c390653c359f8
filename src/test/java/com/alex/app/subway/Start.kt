package com.alex.app.subway

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in Robolectric as Android does, and prints what the main screen shows
 * (README: mvn test -Dtest=Start, with -Dflavor=nyc for New York).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val main = launch().second as AppCompatActivity
        val map = if (main.findViewById<View>(R.id.layout_content_pdfview).visibility == View.VISIBLE)
            "New York (PDF)" else "Beijing (image)"
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu
        println("title: ${main.supportActionBar!!.title}\nmap: $map\nmenu: " +
            (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.joinToString { it.title })
    }

    companion object {
        /**
         * The manifest's launcher activity, then the activity that it starts.
         */
        @Suppress("UNCHECKED_CAST")
        fun launch(): Pair<Activity, Activity> {
            val app = RuntimeEnvironment.getApplication()
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(
                Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            val next = shadowOf(app).nextStartedActivity
            val main = Robolectric.buildActivity(
                Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            return Pair(splash, main)
        }

        /** Work on other threads answers through the main looper: runs it until done holds. */
        fun waitFor(done: () -> Boolean) {
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
            throw AssertionError("timed out")
        }

        /** Taps the toolbar's navigation button: the drawer toggle or the back arrow. */
        fun clickNavigation(toolbar: Toolbar) =
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
    }
}
