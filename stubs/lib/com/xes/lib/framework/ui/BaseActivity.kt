// Stand-in for the framework library (com.xes.lib.framework), which can't be had.
package com.xes.lib.framework.ui

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.xes.lib.framework.R
import com.xes.lib.framework.viewmodel.BaseViewMode

open class BaseActivity : AppCompatActivity() {
    private var loading: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseViewMode.context = applicationContext
    }

    /**
     * Puts the layout's toolbar up as the action bar with this title; with back, the back arrow calls listener.
     */
    fun setToolbar(title: String, listener: View.OnClickListener? = null, back: Boolean = false) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = title
        if (back) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener(listener)
        }
    }

    fun showloading() {
        if (loading == null) loading = ProgressDialog(this)
        loading!!.show()
    }

    fun hideLoading() {
        loading?.dismiss()
    }
}
