/*
 * Tests the cadence lab screen: a timed tap test, an optional 100 m step count, saving a
 * calibration, the sync to a receipt, the refusal of bad input, and the history with its deltas
 * and deletion. Calibrations are read back from CadenceStore to check what was saved and which one
 * is active. The stopwatch runs on Robolectric's clock, advanced with idleFor, and the sync
 * finishes later, so the test waits for it.
 */
package com.mirotro.sporthelper.ui.cadence

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.app
import com.mirotro.sporthelper.data.cadence.CadenceStore
import com.mirotro.sporthelper.data.cadence.SyncState
import com.mirotro.sporthelper.launch
import com.mirotro.sporthelper.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CadenceLabActivityTest {

    private val store get() = CadenceStore.get(app())

    /**
     * Opens the lab through launch, which also settles the looper.
     */
    private fun open(): CadenceLabActivity = launch<CadenceLabActivity>(CadenceLabActivity.intent(app())).get()

    /** Times [beats] tapped steps over [seconds] on the lab's own stopwatch. */
    private fun stepTest(lab: CadenceLabActivity, beats: Int, seconds: Long) {
        // The first toggle starts the stopwatch, the taps count steps, idleFor moves the clock on,
        // and the second toggle stops it.
        lab.findViewById<View>(R.id.btn_timer_toggle).performClick()
        repeat(beats) { lab.findViewById<View>(R.id.btn_tap_beat).performClick() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        lab.findViewById<View>(R.id.btn_timer_toggle).performClick()
    }

    @Test
    fun stepTestAnd100mSaveACalibrationThatIsListedAndSynced() {
        val lab = open()
        // 80 taps in 30 s give 160 steps per minute.
        stepTest(lab, beats = 80, seconds = 30)
        val stride = lab.findViewById<TextView>(R.id.tv_readout_stride)
        // Before a 100 m count is entered, the stride comes from elsewhere and does not read 80
        // cm.
        assertNotEquals(lab.getString(R.string.cadence_metric_stride, 80), stride.text)
        lab.findViewById<EditText>(R.id.et_100m_steps).setText("125")
        // 125 steps over 100 m give a stride of 10000/125 = 80 cm, and the readout updates as soon
        // as the text changes.
        assertEquals(lab.getString(R.string.cadence_metric_stride, 80), stride.text)
        lab.findViewById<View>(R.id.btn_save_sync).performClick()

        val saved = store.getCalibrations().single()
        assertEquals(160, saved.cadenceSpm)
        assertEquals(80.0, saved.strideCm, 0.001)
        // A newly saved calibration becomes the active one.
        assertEquals(saved.id, store.getActiveCalibration().id)
        val history = lab.findViewById<LinearLayout>(R.id.cadence_history_container)
        assertEquals(1, history.childCount)
        assertTrue(history.getChildAt(0).findViewById<TextView>(R.id.tv_history_metrics).text.startsWith("160步/分 · 80cm"))

        val badge = lab.findViewById<TextView>(R.id.tv_sync_badge)
        // Syncing finishes after the save, so the test waits first for the stored state and then
        // for the badge text.
        waitUntil { store.getCalibrations().single().syncState == SyncState.SYNCED }
        waitUntil { badge.text.startsWith("已同步") }
        val receipt = store.getCalibrations().single().syncReceiptId!!
        // The receipt id has the form STP-, eight digits, a dash and four digits.
        assertTrue(receipt.matches(Regex("STP-\\d{8}-\\d{4}")))
        assertEquals(lab.getString(R.string.cadence_synced_fmt, receipt), badge.text)
    }

    @Test
    fun missingTestOrNonNumeric100mIsRefusedAndNothingSaved() {
        val lab = open()
        // Saving with no step test done is refused with a toast.
        lab.findViewById<View>(R.id.btn_save_sync).performClick()
        assertEquals(lab.getString(R.string.assessment_invalid), ShadowToast.getTextOfLatestToast())

        // Even with a cadence set through the plus button, a 100 m count that is not a number is
        // refused.
        lab.findViewById<View>(R.id.btn_spm_plus).performClick()
        lab.findViewById<EditText>(R.id.et_100m_steps).setText("abc")
        // The toast record is cleared, so the next assertion sees only the toast from the second
        // save.
        ShadowToast.reset()
        lab.findViewById<View>(R.id.btn_save_sync).performClick()
        assertEquals(lab.getString(R.string.assessment_invalid), ShadowToast.getTextOfLatestToast())
        assertTrue(store.getCalibrations().isEmpty())
    }

    @Test
    fun historyShowsTheDeltaToThePreviousAndDeletingMovesTheActiveOne() {
        val lab = open()
        stepTest(lab, beats = 75, seconds = 30)
        lab.findViewById<View>(R.id.btn_save_sync).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        lab.findViewById<View>(R.id.btn_timer_reset).performClick()
        stepTest(lab, beats = 85, seconds = 30)
        lab.findViewById<View>(R.id.btn_save_sync).performClick()

        // Calibrations come back newest first: 85 taps in 30 s give 170, and 75 give 150.
        val (newest, older) = store.getCalibrations()
        assertEquals(170, newest.cadenceSpm)
        assertEquals(150, older.cadenceSpm)
        val history = lab.findViewById<LinearLayout>(R.id.cadence_history_container)
        // The newest row shows its change from the previous calibration, +20 steps per minute,
        // while the oldest has nothing to compare with and hides its delta.
        assertTrue(history.getChildAt(0).findViewById<TextView>(R.id.tv_history_delta).text.startsWith("+20步/分"))
        assertEquals(View.GONE, history.getChildAt(1).findViewById<View>(R.id.tv_history_delta).visibility)

        // Deleting the active newest calibration makes the older one active and leaves a single
        // history row.
        history.getChildAt(0).findViewById<View>(R.id.btn_history_delete).performClick()
        assertEquals(older.id, store.getActiveCalibration().id)
        assertEquals(1, history.childCount)
    }
}
