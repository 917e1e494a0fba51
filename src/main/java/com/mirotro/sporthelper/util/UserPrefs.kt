/*
 * The signed-in user's access token, kept in MMKV; null or empty means no account is signed in.
 */
package com.mirotro.sporthelper.util

import com.tencent.mmkv.MMKV

object UserPrefs {
    private const val KEY_ACCESS_TOKEN = "access_token"

    private val kv get() = MMKV.mmkvWithID("user_prefs", MMKV.MULTI_PROCESS_MODE)

    var accessToken: String?
        get() = kv.decodeString(KEY_ACCESS_TOKEN)
        set(value) {
            if (value.isNullOrEmpty()) kv.removeValueForKey(KEY_ACCESS_TOKEN) else kv.encode(KEY_ACCESS_TOKEN, value)
        }
}
