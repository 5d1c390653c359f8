// Stand-in for the library com.alex.lib, which can't be had. Ads are a plain stand-in: none is shown.
package com.alex.lib.base

import android.app.Application

abstract class AdApplication : Application() {
    abstract fun getOpenAdSid(): String

    abstract fun isAdDebugMode(): Boolean
}
