// Stand-in for the framework library (com.xes.lib.framework), which can't be had.
package com.xes.lib.framework.net

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    /**
     * Loads url into view through Glide; placeholder 0 is none.
     */
    fun loadImage(view: ImageView, url: String, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }
}
