/*
 * The step counter needs the activity-recognition runtime permission from API 29 on; below that
 * it is granted with the install.
 */
package com.mirotro.sporthelper.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

object SensorPermissions {

    fun hasActivityRecognition(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) ==
            PackageManager.PERMISSION_GRANTED

    fun needsActivityRecognition(context: Context): Boolean = !hasActivityRecognition(context)
}
