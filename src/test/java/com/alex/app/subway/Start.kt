package com.alex.app.subway

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
    }
}
