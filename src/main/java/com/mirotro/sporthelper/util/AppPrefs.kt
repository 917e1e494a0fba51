/*
 * App-wide preferences kept in MMKV: the night mode applied at start and the privacy consent
 * answer that MainActivity asks for on the first start.
 */
package com.mirotro.sporthelper.util

import androidx.appcompat.app.AppCompatDelegate
import com.tencent.mmkv.MMKV

object AppPrefs {
    private const val KEY_NIGHT_MODE = "night_mode"
    private const val KEY_PRIVACY_AGREED = "privacy_agreed"

    private val kv get() = MMKV.mmkvWithID("app_prefs", MMKV.MULTI_PROCESS_MODE)

    /** Applies the saved AppCompatDelegate night mode, or follows the system when none is saved. */
    fun applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(
            kv.decodeInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
        )
    }

    var privacyAgreed: Boolean
        get() = kv.decodeBool(KEY_PRIVACY_AGREED, false)
        set(value) {
            kv.encode(KEY_PRIVACY_AGREED, value)
        }
}
