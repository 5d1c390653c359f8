/*
 * Declares Retrofit endpoints that return page bodies as raw strings, and a companion that reads
 * the base URL, derives its host and builds one shared service from it.
 */
package com.alex.app.subway

import com.xes.lib.framework.net.JsoupManager
import com.xes.lib.framework.net.RetrofitManager
import retrofit2.http.GET
import retrofit2.http.Url

interface API {
    @GET("en/ybj/bwg/")
    suspend fun getBanner(): String?

    @GET
    suspend fun getList(@Url url: String): String?

    companion object Config {
        // The system property "subway.url" can override the default; relative paths such as
        // "en/ybj/bwg/" resolve against it only if it ends in "/".
        val url: String = System.getProperty("subway.url", "https://www.bjsubway.com/") // 注意结尾"/"
        val host: String = JsoupManager.getHostFromUrl(url)
        val apiService: API =
            RetrofitManager.retrofit(url)
                .create(API::class.java)
    }
}
