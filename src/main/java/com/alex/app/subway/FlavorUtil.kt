package com.alex.app.subway

/**
 * The build's flavour, "bj" (Beijing, the default) or "nyc" (New York).
 */
object FlavorUtil {
    fun isNYC(): Boolean {
        return BuildConfig.FLAVOR == "nyc"
    }
}
