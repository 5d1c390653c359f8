// Stand-in for the library com.alex.lib, which can't be had. Ads are a plain stand-in: none is shown.
package com.alex.lib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun loadAd(type: Int, id: String) {
    }
}
