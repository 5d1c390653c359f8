// Stand-in for the framework library (com.xes.lib.framework), which can't be had.
package com.xes.lib.framework.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel

open class BaseViewMode : ViewModel() {
    /**
     * Shows the message to the user.
     */
    fun dealCommonErrorData(resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
    }

    companion object {
        /** The application context, set by BaseActivity. */
        lateinit var context: Context
    }
}
