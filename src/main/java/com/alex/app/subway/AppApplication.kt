/*
 * Application subclass that answers the ad base class's two configuration hooks.
 */
package com.alex.app.subway

import com.alex.lib.base.AdApplication

class AppApplication : AdApplication() {
    override fun getOpenAdSid(): String {
        return ""
    }

    override fun isAdDebugMode(): Boolean {
        return false
    }
}
