/*
 * Splash screen that supplies its icon and ad unit id to the base class, then opens MainActivity
 * and finishes itself so Back skips it.
 */
package com.alex.app.subway

import android.content.Intent
import com.alex.lib.activity.AbsSplashActivity

class SplashActivity : AbsSplashActivity() {
    override fun toNextPage() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun getAppIconResId(): Int {
        return  R.mipmap.app_icon
    }

    override fun getAdSId(): String {
        return "ca-app-pub-0000000000000000/0000000000"
    }
}
