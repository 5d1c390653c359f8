// Stand-in for the framework library (com.xes.lib.framework), which can't be had.
package com.xes.lib.framework.net

import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitManager {
    fun retrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create()).build()
    }
}
