/*
 * Runs the journal's create, read, update and delete flow across the form, list, day, detail and
 * delete screens, along with the form's input checks. Entries are read back straight from
 * JournalRepository through all(), so each assertion checks what was stored and not only what a
 * screen shows. Screens are started with launch and the main looper is run until the async loads
 * land.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.app
import com.mirotro.sporthelper.journal.data.JournalEntry
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.latestAlert
import com.mirotro.sporthelper.launch
import com.mirotro.sporthelper.layOut
import com.mirotro.sporthelper.nextStarted
import com.mirotro.sporthelper.waitUntil
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JournalCrudTest {

    /**
     * The repository is fetched on every use rather than kept in a field.
     */
    private val repo get() = JournalRepository.get(app())
    private fun all(): List<JournalEntry> = runBlocking { repo.entries() }

    private fun pick(row: ViewGroup, label: String) =
        (0 until row.childCount).map(row::getChildAt).first { (it as TextView).text == label }.performClick()

    /**
     * The form is ready only once its three feeling choices are in place; the test waits for that
     * before touching any input.
     */
    private fun openForm(intent: android.content.Intent): JournalFormActivity {
        val form = launch<JournalFormActivity>(intent).get()
        waitUntil { form.findViewById<ViewGroup>(R.id.row_feeling_picks).childCount == 3 }
        return form
    }

    /**
     * A RecyclerView has no row views until it is measured and laid out, so rows are read only
     * after layOut.
     */
    private fun rowsOf(list: RecyclerView) = list.layOut().let { (0 until it.childCount).map(it::getChildAt) }

    @Test
    fun writeFindEditAndDeleteAnEntry() {
        val form = openForm(JournalFormActivity.intentNew(app(), "力量"))
        form.findViewById<EditText>(R.id.et_minutes).setText("30")
        pick(form.findViewById(R.id.row_feeling_picks), "刚好")
        form.findViewById<EditText>(R.id.et_body).setText("深蹲三组，每组十二次")
        form.findViewById<View>(R.id.btn_publish).performClick()
        waitUntil { form.isFinishing }
        val saved = all().single()
        // A newly written entry has an editedAt of 0.
        assertEquals(listOf("力量", 30, "刚好", 0L), listOf(saved.type, saved.minutes, saved.feeling, saved.editedAt))
        // Publishing a new entry closes the form and opens the detail screen for it.
        assertEquals(JournalDetailActivity::class.java.name, nextStarted(form)!!.component!!.className)

        val list = launch<JournalListActivity>(JournalListActivity.intent(app())).get()
        val listed = rowsOf(list.findViewById(R.id.list_day)).single()
        assertEquals("深蹲三组，每组十二次", listed.findViewById<TextView>(R.id.tv_body).text)
        // The day screen is opened for the day that holds the entry's recordedAt.
        val day = launch<JournalDayActivity>(JournalDayActivity.intent(app(), JournalRepository.dayStart(saved.recordedAt))).get()
        assertEquals("深蹲三组，每组十二次", rowsOf(day.findViewById(R.id.list_day)).single().findViewById<TextView>(R.id.tv_body).text)

        val detailScreen = launch<JournalDetailActivity>(JournalDetailActivity.intent(app(), saved.id))
        val detail = detailScreen.get()
        waitUntil { detail.findViewById<TextView>(R.id.tv_body).text == "深蹲三组，每组十二次" }
        shadowOf(detail).clickMenuItem(R.id.action_edit)
        // The edit menu item starts the form with an intent that holds the entry, and its body is
        // pre-filled.
        val edit = openForm(nextStarted(detail)!!)
        assertEquals("深蹲三组，每组十二次", edit.findViewById<EditText>(R.id.et_body).text.toString())
        edit.findViewById<EditText>(R.id.et_body).setText("深蹲四组，每组十次")
        edit.findViewById<View>(R.id.btn_publish).performClick()
        waitUntil { edit.isFinishing }
        val edited = all().single()
        // Editing keeps the same id and sets editedAt, so the store still holds a single entry.
        assertEquals(saved.id, edited.id)
        assertEquals("深蹲四组，每组十次", edited.body)
        assertTrue(edited.editedAt > 0)

        // Pausing and resuming the detail screen makes it reload, so it picks up the edited body
        // and shows the edited marker.
        detailScreen.pause().resume()
        waitUntil { detail.findViewById<TextView>(R.id.tv_body).text == "深蹲四组，每组十次" }
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.tv_edited).visibility)

        detail.findViewById<View>(R.id.btn_delete).performClick()
        // Deleting asks for confirmation first, and the entry is removed only after the positive
        // button is pressed.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { detail.isFinishing }
        assertTrue(all().isEmpty())
        val emptyList = launch<JournalListActivity>(JournalListActivity.intent(app())).get()
        assertEquals(View.VISIBLE, emptyList.findViewById<View>(R.id.empty_panel).visibility)
    }

    @Test
    fun formRefusesMissingMinutesFeelingOrShortText() {
        val form = openForm(JournalFormActivity.intentNew(app(), null))
        val publish = form.findViewById<View>(R.id.btn_publish)
        val message = form.findViewById<TextView>(R.id.tv_validation)
        // With no minutes entered, publish is disabled, and tapping the blocker over it shows the
        // missing-minutes message.
        assertTrue(!publish.isEnabled)
        form.findViewById<View>(R.id.publish_blocker).performClick()
        assertEquals(form.getString(R.string.journal_err_minutes_missing), message.text)

        // 200 minutes is outside the allowed range.
        form.findViewById<EditText>(R.id.et_minutes).setText("200")
        publish.performClick()
        assertEquals(form.getString(R.string.journal_err_minutes_range), message.text)
        form.findViewById<EditText>(R.id.et_minutes).setText("20")
        publish.performClick()
        assertEquals(form.getString(R.string.journal_err_feeling), message.text)
        pick(form.findViewById(R.id.row_feeling_picks), "轻松")
        // The body is checked after trimming, so "  跑步  " counts as two characters and is refused
        // as too short.
        form.findViewById<EditText>(R.id.et_body).setText("  跑步  ")
        publish.performClick()
        assertEquals(form.getString(R.string.journal_err_body_short), message.text)
        assertTrue(!form.isFinishing)
        // None of the refused attempts stored an entry.
        assertTrue(all().isEmpty())
    }

    @Test
    fun runningEntryGetsStepsFromMinutesAndCadence() {
        val form = openForm(JournalFormActivity.intentNew(app(), "跑步"))
        form.findViewById<EditText>(R.id.et_minutes).setText("30")
        // For a running entry, minutes and steps fill each other in: 30 minutes give 4800 steps
        // (160 a minute), and 3200 steps give back 20 minutes.
        assertEquals("4800", form.findViewById<EditText>(R.id.et_steps).text.toString())
        form.findViewById<EditText>(R.id.et_steps).setText("3200")
        assertEquals("20", form.findViewById<EditText>(R.id.et_minutes).text.toString())
        pick(form.findViewById(R.id.row_feeling_picks), "有点累")
        form.findViewById<EditText>(R.id.et_body).setText("公园慢跑两圈")
        form.findViewById<View>(R.id.btn_publish).performClick()
        waitUntil { form.isFinishing }
        assertEquals(listOf(20, 3200), all().single().let { listOf(it.minutes, it.steps) })
    }

    @Test
    fun oldEntryWithoutMinutesOrFeelingGetsDefaults() {
        // The raw JSON here is written straight into the "journal" store without minutes or
        // feeling, and the repository fills in 15 and 刚好 when it reads it.
        MMKV.mmkvWithID("journal", MMKV.MULTI_PROCESS_MODE)
            .encode("items", """[{"id":1,"type":"拉伸","body":"旧版记录","recordedAt":1}]""")
        assertEquals(listOf(15, "刚好"), all().single().let { listOf(it.minutes, it.feeling) })
    }
}
