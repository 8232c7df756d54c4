/*
 * Builds Retrofit service proxies for an HTTP API. One lazily created OkHttpClient, with 30-second
 * timeouts and full body logging, is shared by every service. A service is built either on the
 * default Retrofit instance, whose base URL comes from ServerConfig, or on a fresh instance with a
 * base URL the caller passes in.
 */
package com.gartatra.yaokong.data.net

import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.garvevia.base.config.ServerConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object RetrofitClient {
    // 懒加载 OkHttpClient
    private val okHttpClient by lazy {
        createOkHttpClient()
    }

    // 懒加载 Retrofit 实例
    private val retrofit by lazy {
        createRetrofit()
    }

    // 创建 OkHttpClient
    private fun createOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
            .build()
    }

    // 创建 Retrofit 实例（baseUrl 取服务器设置）
    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(ServerConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    // 创建 Retrofit 接口
    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    // 按指定 baseUrl 创建 Retrofit 接口
    fun <T> createService(serviceClass: Class<T>, baseUrl: String): T {
        // Each call builds a new Retrofit that shares only the OkHttpClient with the default one.
        // Retrofit rejects a base URL whose path does not end in "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)  // 动态传入的 baseUrl
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(serviceClass)
    }

    // 按泛型类型创建 Retrofit 接口
    inline fun <reified T> createService(): T {
        // The reified type lets callers write createService<Api>() instead of passing the class.
        return createService(T::class.java)
    }
}
