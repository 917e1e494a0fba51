/*
 * Holds the network constants the HTTP layer shares: base URLs, OkHttp timeouts, header names and
 * the codes that count as business success. The debug and release URLs are identical, so
 * currentBaseUrl returns the same string either way.
 */
package com.mirotro.sporthelper.net.api

/**
 * 全局网络配置.
 *  - Bearer 走 [com.mirotro.sporthelper.net.http.CommonHeaderInterceptor]
 *  - code == 0 / 1 / 200 都认作"业务成功"
 */
object ApiConfig {

    const val RELEASE_BASE_URL = "https://api.sporthelper.example/api/"

    /** 调试也指向同一域名. */
    const val DEBUG_BASE_URL = "https://api.sporthelper.example/api/"

    /**
     * Fixed to the release URL, and it is NetworkManager.init's default, so it applies whenever no
     * baseUrl is passed.
     */
    const val BASE_URL = RELEASE_BASE_URL

    /** 按当前构建分流 baseUrl. */
    fun currentBaseUrl(isDebug: Boolean): String {
        return if (isDebug) DEBUG_BASE_URL else RELEASE_BASE_URL
    }

    const val CONNECT_TIMEOUT_SECONDS = 10L
    const val READ_TIMEOUT_SECONDS = 15L
    const val WRITE_TIMEOUT_SECONDS = 15L
    const val CALL_TIMEOUT_SECONDS = 30L

    const val USER_AGENT_DEFAULT = "SportHelper/1.0 (com.chifeng.steprecord; Android)"
    const val HEADER_USER_AGENT = "User-Agent"
    const val HEADER_AUTHORIZATION = "Authorization"
    /**
     * The trailing space separates the scheme from the token when CommonHeaderInterceptor
     * concatenates them.
     */
    const val BEARER_PREFIX = "Bearer "

    const val CODE_SUCCESS = 0
    const val CODE_SUCCESS_V2 = 1
    const val CODE_HTTP_OK = 200

    /** 0 / 1 / 200 都视为成功. */
    fun isSuccessV2(code: Int?): Boolean =
        code == CODE_SUCCESS || code == CODE_SUCCESS_V2 || code == CODE_HTTP_OK

    /**
     * Accepts only 1, so a response with code 0 or 200 passes isSuccessV2 but fails this check.
     */
    fun isSuccessV2Strict(code: Int?): Boolean = code == CODE_SUCCESS_V2
}
