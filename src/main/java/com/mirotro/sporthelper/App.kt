/*
 * Initializes the process on start in a fixed order: MMKV storage first, then the saved night-mode
 * preference, then the network layer with logging turned off.
 */
package com.mirotro.sporthelper

import android.app.Application
import com.tencent.mmkv.MMKV
import com.mirotro.sporthelper.net.http.NetworkManager
import com.mirotro.sporthelper.util.AppPrefs

/**
 * Application 入口
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // 1. MMKV 初始化（必须早于任何读写）
        MMKV.initialize(this)
        // 2. 应用保存的夜间模式偏好
        AppPrefs.applyNightMode()
        // 3. 网络层初始化（第二个参数取默认值，关闭日志）
        NetworkManager.init(this, enableLog = false)
    }
}
