// Stand-in for the library com.alex.lib, which can't be had.
package com.alex.lib.util

import android.content.Context

object AppHelper {
    /**
     * The manifest's versionName; the second parameter isn't used by this stand-in.
     */
    fun getAppVersionName(context: Context, flag: Boolean): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}
