// Stand-in for the framework library (com.xes.lib.framework), which can't be had.
package com.xes.lib.framework.net

import java.net.URL

object JsoupManager {
    /**
     * The URL's host, with its port when it has one.
     */
    fun getHostFromUrl(url: String): String {
        val u = URL(url)
        return if (u.port == -1) u.host else "${u.host}:${u.port}"
    }
}
