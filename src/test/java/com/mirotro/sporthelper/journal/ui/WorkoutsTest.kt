/*
 * Exercises workouts: the move and preset catalogue read from the assets, the wiki filter and the
 * move detail screen, and the timed workout session that saves a journal entry with its set log
 * and, for route plans, location fixes. The session is driven on Robolectric's clock, with idleFor
 * standing in for the time a step lasts. Saved entries are read back from JournalRepository to
 * check what the session stored.
 */
package com.mirotro.sporthelper.journal.ui

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.app
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.journal.data.MoveDef
import com.mirotro.sporthelper.journal.data.WorkoutCatalog
import com.mirotro.sporthelper.journal.data.WorkoutPlan
import com.mirotro.sporthelper.latestAlert
import com.mirotro.sporthelper.launch
import com.mirotro.sporthelper.launchMain
import com.mirotro.sporthelper.layOut
import com.mirotro.sporthelper.nextStarted
import com.mirotro.sporthelper.settle
import com.mirotro.sporthelper.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WorkoutsTest {

    /**
     * Finds the TextView in a row whose text equals the label; it throws if there is none.
     */
    private fun child(row: ViewGroup, label: String) =
        (0 until row.childCount).map(row::getChildAt).first { (it as TextView).text == label }

    @Test
    fun catalogLoadsEveryMoveAndPresetFromTheAssets() {
        val moves = runBlocking { JournalRepository.get(app()).moves() }
        // The assets hold eight moves covering exactly four journal types.
        assertEquals(8, moves.size)
        assertEquals(setOf("跑步", "力量", "拉伸", "其他"), moves.map { it.typeForJournal }.toSet())
        assertTrue(moves.all { it.title.isNotEmpty() && it.steps.isNotEmpty() })
        val presets = WorkoutCatalog.load(app())
        assertEquals(listOf("run_easy", "strength_basic", "stretch_relax"), presets.map { it.id })
        assertEquals("strength_basic", WorkoutCatalog.match(presets, "力量")!!.id)
        // No preset matches 其他, and run_easy comes back for it.
        assertEquals("run_easy", WorkoutCatalog.match(presets, "其他")!!.id)
    }

    @Test
    fun wikiFilterNarrowsTheCardsAndACardOpensItsMove() {
        val main = launchMain()
        main.findViewById<View>(R.id.tab_stats).performClick()
        val grid = main.findViewById<RecyclerView>(R.id.grid_moves)
        // The grid fills in after an async load; the 力量 filter then leaves three cards.
        waitUntil { grid.adapter?.itemCount == 8 }
        child(main.findViewById(R.id.row_wiki_filters), "力量").performClick()
        assertEquals(3, grid.adapter!!.itemCount)

        val card = grid.layOut().getChildAt(0)
        val title = card.findViewById<TextView>(R.id.tv_title).text.toString()
        card.performClick()
        val intent = nextStarted(main)!!
        assertEquals(MoveDetailActivity::class.java.name, intent.component!!.className)
        @Suppress("DEPRECATION")
        val move = intent.getSerializableExtra("move") as MoveDef
        assertEquals(title, move.title)
        assertEquals("力量", move.typeForJournal)

        val detail = launch<MoveDetailActivity>(intent).get()
        assertEquals(title, detail.findViewById<TextView>(R.id.tv_title).text)
        // The move's steps are listed with numbers, starting from 1.
        assertTrue(detail.findViewById<TextView>(R.id.tv_steps).text.startsWith("1. ${move.steps[0]}"))
        detail.findViewById<View>(R.id.btn_start_plan).performClick()
        // Starting a plan from a move passes the move's journal type on as "journal_type".
        assertEquals("力量", nextStarted(detail)!!.getStringExtra("journal_type"))
    }

    /** Works through every step of the session, a few seconds each, skipping the rests. */
    private fun finishSteps(session: WorkoutSessionActivity) {
        val finish = session.findViewById<View>(R.id.panel_finish)
        // The loop stops as soon as the finish panel is visible, and gives up after 20 presses.
        repeat(20) {
            if (finish.visibility == View.VISIBLE) return
            // Forty seconds of clock time passes before each press, which is also why every logged
            // set later lasts at least 40 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
            session.findViewById<View>(R.id.btn_primary).performClick()
        }
    }

    @Test
    fun editedPresetRunsAndIsSavedWithItsSets() {
        val plans = launch<WorkoutPlanActivity>(WorkoutPlanActivity.intent(app())).get()
        val list = plans.findViewById<RecyclerView>(R.id.list_presets).layOut()
        // There are three presets, and the second one opened here is saved later with the title
        // 基础力量.
        assertEquals(3, list.childCount)
        list.getChildAt(1).performClick()
        val rows = plans.findViewById<LinearLayout>(R.id.editor_rows)
        // The minus button on the first move lowers its rounds to 2.
        rows.getChildAt(0).findViewById<View>(R.id.btn_rounds_minus).performClick()
        assertEquals("2", rows.getChildAt(0).findViewById<TextView>(R.id.tv_rounds).text)
        plans.findViewById<View>(R.id.btn_start_plan).performClick()
        val start = nextStarted(plans)!!
        @Suppress("DEPRECATION")
        assertEquals(5, (start.getSerializableExtra("plan") as WorkoutPlan).flattenedSteps().size)

        val session = launch<WorkoutSessionActivity>(start).get()
        finishSteps(session)
        session.findViewById<View>(R.id.btn_save).performClick()
        // Saving without a feeling is refused with a toast, and nothing is stored.
        assertEquals(session.getString(R.string.journal_err_feeling), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        child(session.findViewById(R.id.row_feeling), "刚好").performClick()
        session.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { session.isFinishing }

        val entry = runBlocking { JournalRepository.get(app()).entries() }.single()
        assertEquals("力量", entry.type)
        assertEquals("基础力量", entry.planTitle)
        assertEquals(listOf("徒手深蹲", "徒手深蹲", "俯卧撑", "俯卧撑", "俯卧撑"), entry.setLog!!.map { it.name })
        // The squats log 12 reps and the push-ups 8.
        assertEquals(listOf(12, 8), entry.setLog!!.map { it.reps }.distinct())
        assertTrue(entry.setLog!!.all { it.seconds >= 40 })
        // A plan that does not track its route saves an empty route rather than null.
        assertTrue(entry.route!!.isEmpty())
        // After saving, the session goes back to the main screen's home tab through "open_tab".
        assertEquals("home", nextStarted(session)!!.getStringExtra("open_tab"))
    }

    @Test
    fun routedRunRecordsLocationFixes() {
        // A coarse-location grant and an enabled network provider let the session receive location
        // fixes.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app().getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val plan = WorkoutCatalog.load(app()).first { it.trackRoute }
        val session = launch<WorkoutSessionActivity>(WorkoutSessionActivity.intent(app(), plan)).get()
        // A route plan shows a dialog before it starts, and the positive button is pressed to
        // begin tracking.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        listOf(31.2304 to 121.4737, 31.2310 to 121.4745).forEach { (lat, lng) ->
            // Updates were asked for at most every 15 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20))
            shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = lat; longitude = lng; time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            })
        }
        settle()
        // Both simulated fixes were kept, so the location label reports two points.
        assertEquals(session.getString(R.string.workout_location_points, 2), session.findViewById<TextView>(R.id.tv_location).text)
        finishSteps(session)
        child(session.findViewById(R.id.row_feeling), "轻松").performClick()
        session.findViewById<View>(R.id.btn_save).performClick()
        waitUntil { session.isFinishing }

        val entry = runBlocking { JournalRepository.get(app()).entries() }.single()
        assertEquals(listOf(31.2304, 31.2310), entry.route!!.map { it.lat })
        // A routed run's steps are its minutes × 160.
        assertEquals(entry.minutes * 160, entry.steps)
    }
}
