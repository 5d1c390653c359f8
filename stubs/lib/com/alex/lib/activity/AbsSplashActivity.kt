// Stand-in for the library com.alex.lib, which can't be had. The splash ad is a plain stand-in: none is shown.
package com.alex.lib.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the app icon, then calls toNextPage().
 */
abstract class AbsSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val icon = ImageView(this)
        icon.setImageResource(getAppIconResId())
        setContentView(icon)
        icon.postDelayed({ toNextPage() }, 1000)
    }

    abstract fun toNextPage()

    abstract fun getAppIconResId(): Int

    abstract fun getAdSId(): String
}
