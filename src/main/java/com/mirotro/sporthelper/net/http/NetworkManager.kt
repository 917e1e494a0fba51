/*
 * Builds and holds the single OkHttpClient, Retrofit and Gson used for API calls. init creates all
 * three once under a lock and sets the volatile flag last. createService and gson check that flag
 * and throw IllegalStateException until init has run, so init must come first.
 */
package com.mirotro.sporthelper.net.http

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mirotro.sporthelper.net.api.ApiConfig
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络层单例 —— 唯一对外暴露 Retrofit 实例的入口.
 *
 * 调用顺序：须在 Application.onCreate 中先调用 [init], 否则任何 [createService] 会抛异常.
 */
object NetworkManager {

    private lateinit var okHttpClient: OkHttpClient
    private lateinit var retrofit: Retrofit
    private lateinit var gson: Gson

    @Volatile
    private var initialized = false

    /**
     * 必须在首次调用 [createService] 之前调用.
     *
     * @param context     内部不持有引用
     * @param baseUrl     基地址, 必须以 '/' 结尾.
     * @param enableLog   是否启用日志拦截器
     */
    @Synchronized
    fun init(
        @Suppress("UNUSED_PARAMETER") context: Context,
        baseUrl: String = ApiConfig.BASE_URL,
        enableLog: Boolean = true
    ) {
        // Later calls are ignored, so a different baseUrl or enableLog passed afterwards has no
        // effect.
        if (initialized) return

        gson = GsonBuilder()
            .setLenient()
            .create()

        // Interceptors run in the order they are added, so the logger sits ahead of the header
        // interceptor, and requests reach it before those headers are attached.
        val interceptors = buildList<Interceptor> {
            if (enableLog) add(HttpLogger())
            add(CommonHeaderInterceptor())
        }

        // The 30-second callTimeout bounds the whole call, so a slow connect plus a slow read can
        // end it before either of their own limits is reached.
        okHttpClient = OkHttpClient.Builder()
            .connectTimeout(ApiConfig.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(ApiConfig.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(ApiConfig.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(ApiConfig.CALL_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        // Writing the volatile flag after the fields ensures a thread that sees true also sees the
        // finished client, retrofit and gson.
        initialized = true
    }

    /**
     * 创建指定 service 的实现.
     */
    fun <T : Any> createService(serviceClass: Class<T>): T {
        check(initialized) {
            "NetworkManager 必须先在 Application.onCreate 中调用 init() 初始化"
        }
        return retrofit.create(serviceClass)
    }

    /** 跟 [createService] 等价, 调用更顺口. */
    inline fun <reified T : Any> createService(): T = createService(T::class.java)

    /**
     * 仅供单元测试时重置状态.
     */
    @Synchronized
    fun resetForTest() {
        // Only the flag is cleared; the old instances stay until the next init replaces them, and
        // until then createService and gson throw.
        initialized = false
    }

    /**
     * Returns the same lenient instance the Retrofit converter uses, so manual parsing matches how
     * responses are parsed.
     */
    fun gson(): Gson {
        check(initialized) { "NetworkManager 必须先 init() 后才能使用 gson()" }
        return gson
    }
}
