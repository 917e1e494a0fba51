/*
 * Rewrites every outgoing request with a fixed User-Agent. When UserPrefs holds a non-empty access
 * token, it also adds an Authorization header made of BEARER_PREFIX plus that token.
 */
package com.mirotro.sporthelper.net.http

import com.mirotro.sporthelper.net.api.ApiConfig
import com.mirotro.sporthelper.util.UserPrefs
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给全部请求统一注入公共请求头.
 *
 *   1. `User-Agent`
 *   2. `Authorization: Bearer <token>`
 *
 * token 走 [UserPrefs.accessToken], 空值时不携带该头.
 */
class CommonHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any User-Agent the caller already set instead of adding a second one.
        val builder = request.newBuilder()
            .header(ApiConfig.HEADER_USER_AGENT, ApiConfig.USER_AGENT_DEFAULT)

        // The token is read on every request, so a login or logout affects the very next call
        // without rebuilding the client.
        val token = UserPrefs.accessToken
        if (!token.isNullOrEmpty()) {
            builder.header(
                ApiConfig.HEADER_AUTHORIZATION,
                ApiConfig.BEARER_PREFIX + token
            )
        }
        return chain.proceed(builder.build())
    }
}
