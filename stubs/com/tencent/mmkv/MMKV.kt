/*
 * Stand-in for Tencent's MMKV key-value store, whose real AAR needs a native library that does not
 * load on the JVM. It keeps each store id in the initialized context's SharedPreferences, so what
 * one instance writes is read by any later instance with the same id. Only the members the app
 * calls are here.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {

    /** Looked up on every call, so an instance made before a new initialize writes to its files. */
    private val prefs: SharedPreferences
        get() = checkNotNull(context) { "MMKV.initialize must run first" }
            .getSharedPreferences("mmkv_$id", Context.MODE_PRIVATE)

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        const val MULTI_PROCESS_MODE = 2

        @Volatile
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        /** The mode is taken as the real API takes it; SharedPreferences serve the one process. */
        @JvmStatic
        fun mmkvWithID(id: String, @Suppress("UNUSED_PARAMETER") mode: Int): MMKV = MMKV(id)
    }
}
