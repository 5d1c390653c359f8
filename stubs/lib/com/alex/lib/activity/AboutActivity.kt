// Stand-in for the library com.alex.lib, which can't be had.
package com.alex.lib.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the "text" extra.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        text.text = intent.getStringExtra("text")
        setContentView(text)
    }
}
