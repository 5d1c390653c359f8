// Stand-in for the library com.alex.lib, which can't be had. Ads are a plain stand-in: none is shown.
package com.alex.lib.config

import android.app.Activity

object AppSplashAdHelper {
    fun showAd(activity: Activity) {
    }
}
