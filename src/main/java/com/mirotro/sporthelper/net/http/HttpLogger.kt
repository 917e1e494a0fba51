/*
 * Logs each request and response, bodies included, through OkHttp's logging interceptor.
 * NetworkManager adds it only when init is called with enableLog.
 */
package com.mirotro.sporthelper.net.http

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : Interceptor by HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
