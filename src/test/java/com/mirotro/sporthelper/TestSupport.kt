/*
 * Shared steps of the Robolectric tests: start MainActivity with the consent given, let the main
 * looper and the IO coroutines finish, and read what a screen started or showed.
 */
package com.mirotro.sporthelper

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.util.AppPrefs
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

fun launchMain(intent: Intent? = null): MainActivity {
    AppPrefs.privacyAgreed = true
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    settle()
    return activity
}

fun <T : android.app.Activity> launch(intent: Intent): ActivityController<T> {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    val controller = Robolectric.buildActivity(type, intent).setup()
    settle()
    return controller
}

/** Runs the main looper until [done] holds, giving the IO dispatcher time to answer. */
fun waitUntil(done: () -> Boolean) {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("condition not met in time")
}

/** Lets the repository's delayed IO calls finish and their results reach the screen. */
fun settle() {
    repeat(60) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun nextStarted(activity: android.app.Activity): Intent? = shadowOf(activity).nextStartedActivity

fun latestAlert(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

fun app(): App = RuntimeEnvironment.getApplication() as App

/** Lays the list out so that its rows exist as child views. */
fun RecyclerView.layOut(): RecyclerView = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}
