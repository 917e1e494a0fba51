/*
 * Drives the tabs of MainActivity under Robolectric: the cockpit step count, the step-counter
 * sensor, the recent-entry list, the ledger filters and the week summary. Entries are written
 * through JournalRepository before or during a test, and the screen is then opened or switched
 * tabs so that it loads them. The screens load on IO coroutines, so every check first runs the
 * main looper through settle or waitUntil.
 */
package com.mirotro.sporthelper.journal.ui

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.app
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.launchMain
import com.mirotro.sporthelper.nextStarted
import com.mirotro.sporthelper.settle
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {

    /**
     * Reads the cockpit's step label as a number; this throws if the label ever holds anything
     * other than digits.
     */
    private fun steps(activity: MainActivity) =
        activity.findViewById<TextView>(R.id.tv_cockpit_steps).text.toString().toInt()

    private fun openTab(activity: MainActivity, tabId: Int) {
        activity.findViewById<View>(tabId).performClick()
        // Switching a tab only queues the fragment transaction; running it here makes the
        // fragment's views exist before the test looks them up.
        activity.supportFragmentManager.executePendingTransactions()
        settle()
    }

    @Test
    fun manualStepsAddUpOnTheCockpit() {
        val activity = launchMain()
        val before = steps(activity)
        // Each press adds 500 steps, so two presses raise the count by 1000.
        repeat(2) { activity.findViewById<View>(R.id.btn_add_500).performClick() }
        assertEquals(before + 1000, steps(activity))
    }

    @Test
    fun stepCounterRaisesTodaysStepsByTheCountSinceItsFirstReading() {
        // The permission and the sensor must be in place before launch, because the screen checks
        // for them while it starts.
        shadowOf(app()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val manager = app().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(manager).addSensor(sensor)
        val activity = launchMain()
        assertEquals(activity.getString(R.string.cockpit_sensor_active), activity.findViewById<TextView>(R.id.tv_sensor_status).text)

        val before = steps(activity)
        // The step counter reports a running total: the first reading, 12000, only sets the
        // baseline, and the second adds 12345 − 12000 = 345.
        listOf(12000f, 12345f).forEach {
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(it)).setTimestamp(1).build())
        }
        assertEquals(before + 345, steps(activity))
    }

    @Test
    fun sensorButtonAsksForThePermissionFirst() {
        val activity = launchMain()
        activity.findViewById<View>(R.id.btn_enable_sensor).performClick()
        // Pressing the sensor button with the permission missing requests it instead of starting
        // the sensor.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACTIVITY_RECOGNITION))
    }

    @Test
    fun homeListsRecentEntriesAndOpensTheForm() {
        // The entry is stored before launch, so the home tab's first load already finds it.
        runBlocking { JournalRepository.get(app()).add("力量", 20, "刚好", "深蹲三组") }
        val activity = launchMain()
        val recent = activity.findViewById<LinearLayout>(R.id.cockpit_recent_container)
        // The recent list fills in after an IO load, so the test waits for its single row.
        waitUntil { recent.childCount == 1 }
        assertEquals("深蹲三组", recent.getChildAt(0).findViewById<TextView>(R.id.tv_body).text)
        activity.findViewById<View>(R.id.btn_top_quick_log).performClick()
        // The quick-log button opens the journal form, and the space button opens the settings
        // screen, which is checked here by its class name.
        assertEquals(JournalFormActivity::class.java.name, nextStarted(activity)!!.component!!.className)
        activity.findViewById<View>(R.id.btn_open_space).performClick()
        assertEquals("com.mirotro.sporthelper.ui.settings.SpaceSettingsActivity", nextStarted(activity)!!.component!!.className)
    }

    @Test
    fun ledgerFiltersByTypeAndShowsTheEmptyPanel() {
        val activity = launchMain()
        openTab(activity, R.id.tab_record)
        val empty = activity.findViewById<View>(R.id.empty_panel)
        // With no entries stored, the ledger shows its empty panel.
        assertTrue(empty.isShown)

        runBlocking {
            val repo = JournalRepository.get(app())
            repo.add("跑步", 30, "轻松", "河边慢跑", steps = 4800)
            repo.add("力量", 20, "刚好", "深蹲三组")
        }
        // Leaving the ledger and opening it again makes it reload, so the two entries added above
        // appear.
        openTab(activity, R.id.tab_home)
        openTab(activity, R.id.tab_record)
        val list = activity.findViewById<RecyclerView>(R.id.list_ledger)
        // The adapter holds three items for two entries, while the count label reads 2.
        waitUntil { list.adapter?.itemCount == 3 }
        assertFalse(empty.isShown)
        assertEquals("2", activity.findViewById<TextView>(R.id.tv_ledger_count).text)

        val filters = activity.findViewById<LinearLayout>(R.id.row_ledger_filters)
        (0 until filters.childCount).map(filters::getChildAt).first { (it as TextView).text == "跑步" }.performClick()
        // With the 跑步 filter the adapter drops to two items, and the step total shows only that
        // run's 4800.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("4800", activity.findViewById<TextView>(R.id.tv_ledger_steps).text)
        (0 until filters.childCount).map(filters::getChildAt).first { (it as TextView).text == "其他" }.performClick()
        assertTrue(empty.isShown)
        assertFalse(list.isShown)
    }

    @Test
    fun weekTabCountsThisWeeksEntries() {
        // One 15-minute entry stored before launch should give a week count of 1 and a minute
        // total of 15.
        runBlocking { JournalRepository.get(app()).add("拉伸", 15, "轻松", "睡前拉伸") }
        val activity = launchMain()
        openTab(activity, R.id.tab_training)
        waitUntil { activity.findViewById<TextView>(R.id.tv_week_count).text == "1" }
        assertEquals("15", activity.findViewById<TextView>(R.id.tv_week_minutes).text)
        // The bars and the recent list are checked only after a further settle, once the week data
        // has been drawn.
        settle()
        // The bar chart has seven children.
        assertEquals(7, activity.findViewById<LinearLayout>(R.id.week_bars).childCount)
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.week_recent_list).childCount)
        activity.findViewById<View>(R.id.btn_week_open_lab).performClick()
        assertEquals("com.mirotro.sporthelper.ui.cadence.CadenceLabActivity", nextStarted(activity)!!.component!!.className)
    }
}
