/*
 * Starts the app under Robolectric, its host here: MainActivity through App and the manifest. Prints
 * what the first screen shows (the consent dialog on a first start, then the home tab once agreed)
 * and keeps the main looper running until the process is stopped (Ctrl-C).
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.mirotro.sporthelper

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mirotro.sporthelper.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
        if (dialog != null && dialog.isShowing) {
            println("== consent dialog ==")
            printTexts(dialog.window!!.decorView)
            println("(agreeing, as a user would)")
            dialog.findViewById<View>(R.id.cb_agree)!!.performClick()
            dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        }
        ShadowLooper.idleMainLooper()
        println("== ${activity.javaClass.simpleName} ==")
        printTexts(activity.window.decorView)
        println("Running; stop with Ctrl-C.")
        while (true) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(200)
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
