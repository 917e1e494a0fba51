/*
 * Runs a guided workout from a WorkoutPlan passed in the launch intent: the plan is flattened into
 * a list of steps, each worked step is timed and logged as a SetLog, and an optional rest
 * countdown can follow each step except the last. A main-thread tick redraws the clock every 200
 * ms and ends a rest once its deadline passes. onPrimary and advance move the step index and phase
 * forward, and showFinish stops the tick and location, then builds a text summary. If the plan
 * asks for a route and the user allows it, coarse network location adds route points. save needs a
 * picked feeling, writes everything to the journal and returns to the main screen.
 */
package com.mirotro.sporthelper.journal.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.data.cadence.CadencePaceEngine
import com.mirotro.sporthelper.data.cadence.CadenceStore
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.journal.data.RoutePoint
import com.mirotro.sporthelper.journal.data.SetLog
import com.mirotro.sporthelper.journal.data.WorkoutPlan
import com.mirotro.sporthelper.journal.data.WorkoutStep
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.util.QuickPicks
import com.mirotro.sporthelper.util.SystemBars

import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * 分步训练：一步一步完成 + 休息倒计时；结束后勾选感受 → 存为训练日记。
 */
class WorkoutSessionActivity : AppCompatActivity() {

    /**
     * DONE is set only by showFinish, and no path leads back from it; during REST the pause button
     * is hidden.
     */
    private enum class Phase { WORK, REST, DONE }

    private lateinit var plan: WorkoutPlan
    private lateinit var steps: List<WorkoutStep>
    /**
     * Position in steps; advance stops at lastIndex and shows the finish panel instead, so
     * steps[index] stays in bounds.
     */
    private var index = 0
    private var phase = Phase.WORK
    /**
     * Stopwatch state for the current step: accumulatedMs holds time from earlier running spans,
     * segmentBase is the elapsedRealtime of the last resume, and running says whether the live
     * span counts.
     */
    private var running = true
    private var accumulatedMs = 0L
    private var segmentBase = 0L
    /**
     * Absolute elapsedRealtime in ms at which the current rest ends, so wall-clock changes do not
     * shift it.
     */
    private var restDeadline = 0L
    private val logs = mutableListOf<SetLog>()
    private val route = mutableListOf<RoutePoint>()
    private var feeling: String? = null
    /**
     * Set by showFinish; it blocks pause toggling and clock or point-count redraws, and lets
     * confirmLeave exit without asking.
     */
    private var finished = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 200 ms until showFinish or onDestroy removes it. A rest auto-advances
     * only while running, which onPrimary sets when a rest starts.
     */
    private val tick = object : Runnable {
        override fun run() {
            renderClock()
            if (phase == Phase.REST && running && SystemClock.elapsedRealtime() >= restDeadline) {
                advance()
            }
            handler.postDelayed(this, 200L)
        }
    }
    private var locationManager: LocationManager? = null
    /**
     * Updates are requested on the main looper, so route is only touched on the main thread.
     */
    private val locationListener = LocationListener { location -> appendPoint(location) }

    /**
     * The callback starts location updates or shows the off label, depending on the user's answer.
     */
    private val requestLocationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) startLocation() else showLocationOff()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        @Suppress("DEPRECATION")
        plan = intent.getSerializableExtra(EXTRA_PLAN) as? WorkoutPlan ?: run {
            finish()
            return
        }
        steps = plan.flattenedSteps()
        // An empty plan also closes, since renderStep reads steps[0].
        if (steps.isEmpty()) {
            finish()
            return
        }
        setContentView(R.layout.activity_workout_session)
        SystemBars.applySystemBarInsets(
            findViewById(R.id.session_root),
            top = true,
            horizontal = true,
            bottom = true,
        )
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { confirmLeave() }
        // Back and the toolbar's up arrow both go through confirmLeave, so an unfinished session
        // asks before it is dropped.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmLeave()
                }
            },
        )

        findViewById<Button>(R.id.btn_pause).setOnClickListener { togglePause() }
        findViewById<Button>(R.id.btn_primary).setOnClickListener { onPrimary() }
        QuickPicks.bindExclusive(
            findViewById(R.id.row_feeling),
            listOf("轻松", "刚好", "有点累"),
            onPick = { feeling = it },
        )
        findViewById<Button>(R.id.btn_save).setOnClickListener { save() }

        // The timer starts before the first tick so the first drawn clock reads from this step's
        // base.
        beginSegment()
        renderStep()
        handler.post(tick)
        if (plan.trackRoute) askLocation() else showLocationOff()
    }

    /**
     * The tick would otherwise keep reposting to the main handler, and the listener would stay
     * registered.
     */
    override fun onDestroy() {
        handler.removeCallbacks(tick)
        stopLocation()
        super.onDestroy()
    }

    private fun askLocation() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.workout_location_title)
            .setMessage(R.string.workout_location_message)
            .setNegativeButton(R.string.workout_location_skip) { _, _ -> showLocationOff() }
            .setPositiveButton(R.string.workout_location_allow) { _, _ ->
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startLocation()
                } else {
                    // The answer arrives in the requestLocationPermission callback.
                    requestLocationPermission.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
            }
            .show()
    }

    @SuppressLint("MissingPermission")
    private fun startLocation() {
        // The manager is kept before the permission check so stopLocation can still unregister
        // from it.
        val manager = getSystemService(LocationManager::class.java) ?: return
        locationManager = manager
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showLocationOff()
            return
        }
        // Only the network provider is used; if it is disabled the screen shows location as off.
        val provider = if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            LocationManager.NETWORK_PROVIDER
        } else {
            null
        }
        if (provider == null) {
            showLocationOff()
            return
        }
        try {
            // The last known fix seeds the route at once. Updates then come every 15 s with no
            // minimum distance, so repeated fixes are filtered in appendPoint.
            manager.getLastKnownLocation(provider)?.let { appendPoint(it) }
            manager.requestLocationUpdates(
                provider,
                15_000L,
                0f,
                locationListener,
                Looper.getMainLooper(),
            )
            findViewById<TextView>(R.id.tv_location).setText(R.string.workout_location_on)
        } catch (_: SecurityException) {
            showLocationOff()
        }
    }

    private fun stopLocation() {
        locationManager?.removeUpdates(locationListener)
        locationManager = null
    }

    private fun appendPoint(location: Location) {
        // A point is dropped when both coordinates differ from the previous point by less than
        // 0.00001 degrees, e.g. 0.000004 in both. Only the last point is compared.
        val last = route.lastOrNull()
        if (last != null &&
            abs(last.lat - location.latitude) < 0.00001 &&
            abs(last.lng - location.longitude) < 0.00001
        ) {
            return
        }
        route.add(
            RoutePoint(
                lat = location.latitude,
                lng = location.longitude,
                at = System.currentTimeMillis(),
            ),
        )
        if (!finished) {
            findViewById<TextView>(R.id.tv_location).text =
                getString(R.string.workout_location_points, route.size)
        }
    }

    private fun showLocationOff() {
        findViewById<TextView>(R.id.tv_location).setText(R.string.workout_location_off)
    }

    /**
     * Resets the stopwatch to zero and starts it, for a new work step.
     */
    private fun beginSegment() {
        accumulatedMs = 0L
        segmentBase = SystemClock.elapsedRealtime()
        running = true
    }

    /**
     * Example: 30000 ms accumulated and 5000 ms since segmentBase while running gives 35000; when
     * paused only the accumulated part counts.
     */
    private fun elapsedMs(): Long {
        return accumulatedMs +
            if (!running) {
                0L
            } else {
                SystemClock.elapsedRealtime() - segmentBase
            }
    }

    /**
     * Pausing folds the live span into accumulatedMs. Resuming only moves segmentBase, so the
     * paused gap is not counted.
     */
    private fun togglePause() {
        if (phase == Phase.REST || finished) return
        if (running) {
            accumulatedMs = elapsedMs()
            running = false
        } else {
            segmentBase = SystemClock.elapsedRealtime()
            running = true
        }
        findViewById<Button>(R.id.btn_pause).setText(
            if (running) R.string.workout_pause else R.string.workout_resume,
        )
    }

    /**
     * During rest this skips the remaining rest. During work it logs the step with whole seconds,
     * at least 1 (800 ms gives 0, raised to 1). A rest follows only if a later step exists and
     * restSeconds is above 0; otherwise it advances at once.
     */
    private fun onPrimary() {
        if (phase == Phase.REST) {
            advance()
            return
        }
        val step = steps[index]
        val sec = (elapsedMs() / 1000L).toInt().coerceAtLeast(1)
        logs.add(SetLog(step.name, step.reps, sec))
        if (index < steps.lastIndex && step.restSeconds > 0) {
            phase = Phase.REST
            running = true
            // E.g. restSeconds 45 sets the deadline 45000 ms from now.
            restDeadline = SystemClock.elapsedRealtime() + step.restSeconds * 1000L
            findViewById<Button>(R.id.btn_pause).visibility = View.GONE
            findViewById<Button>(R.id.btn_primary).setText(R.string.workout_skip_rest)
            findViewById<TextView>(R.id.tv_phase).setText(R.string.workout_phase_rest)
        } else {
            advance()
        }
    }

    /**
     * On the last index this shows the finish panel without incrementing. Otherwise it restores
     * the pause button and the labels changed for rest.
     */
    private fun advance() {
        if (index >= steps.lastIndex) {
            showFinish()
            return
        }
        index++
        phase = Phase.WORK
        beginSegment()
        findViewById<Button>(R.id.btn_pause).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_pause).setText(R.string.workout_pause)
        findViewById<Button>(R.id.btn_primary).setText(R.string.workout_set_done)
        renderStep()
    }

    private fun renderStep() {
        val step = steps[index]
        findViewById<TextView>(R.id.tv_step_title).text = step.name
        // Steps with reps above 0 show round, round count and reps; others are shown as timed with
        // round and count only.
        findViewById<TextView>(R.id.tv_step_meta).text =
            if (step.reps > 0) {
                getString(
                    R.string.workout_step_reps,
                    step.roundIndex,
                    step.roundCount,
                    step.reps,
                )
            } else {
                getString(R.string.workout_step_timed, step.roundIndex, step.roundCount)
            }
        findViewById<TextView>(R.id.tv_phase).setText(R.string.workout_phase_work)
    }

    private fun renderClock() {
        if (finished) return
        val tv = findViewById<TextView>(R.id.tv_clock)
        if (phase == Phase.REST) {
            // Remaining rest is cut to whole seconds: 2.7 s left shows 00:02.
            val left = ((restDeadline - SystemClock.elapsedRealtime()) / 1000L).coerceAtLeast(0L)
            tv.text = formatClock(left * 1000L)
        } else {
            tv.text = formatClock(elapsedMs())
        }
    }

    /**
     * Total minutes are logged seconds divided by 60, at least 1: 150 s gives 2 and 30 s gives 1.
     */
    private fun showFinish() {
        finished = true
        phase = Phase.DONE
        // Stopping the tick leaves the clock frozen, and stopping location ends route growth
        // before the summary counts its points.
        handler.removeCallbacks(tick)
        stopLocation()
        findViewById<View>(R.id.panel_live).visibility = View.GONE
        findViewById<View>(R.id.panel_finish).visibility = View.VISIBLE
        val totalSec = logs.sumOf { it.seconds }
        val mins = (totalSec / 60).coerceAtLeast(1)
        val sb = StringBuilder(getString(R.string.workout_summary_head, plan.title, mins))
        logs.forEach { log ->
            sb.append('\n')
            sb.append(
                if (log.reps > 0) {
                    getString(R.string.workout_summary_set, log.name, log.reps, log.seconds)
                } else {
                    getString(R.string.workout_summary_timed, log.name, log.seconds)
                },
            )
        }
        if (route.isNotEmpty()) {
            sb.append('\n')
            sb.append(getString(R.string.workout_summary_route, route.size))
        }
        findViewById<TextView>(R.id.tv_summary).text = sb.toString()
    }

    private fun save() {
        // A null or empty feeling shows an error toast and leaves the screen open.
        val fb = feeling?.takeIf { it.isNotEmpty() } ?: run {
            Toast.makeText(this, R.string.journal_err_feeling, Toast.LENGTH_SHORT).show()
            return
        }
        val totalSec = logs.sumOf { it.seconds }
        // Minutes are kept within 1 to 180: 12000 s gives 200, stored as 180, while the summary
        // text keeps its own uncapped count.
        val mins = (totalSec / 60).coerceIn(1, 180)
        val summary = findViewById<TextView>(R.id.tv_summary).text.toString()
        val cadence = CadenceStore.get(this).getActiveCalibration()
        // This local steps shadows the field. Steps are estimated from minutes and the active
        // calibration's cadence only for the journal type shown or plan ids starting with
        // "cadence_"; every other plan stores 0.
        val steps = when {
            plan.journalType == "跑步" || plan.id.startsWith("cadence_") ->
                CadencePaceEngine.minutesToSteps(mins, cadence.cadenceSpm)
            else -> 0
        }
        lifecycleScope.launch {
            // The logs and route are passed as toList copies, so the repository gets lists that
            // later changes here do not touch.
            JournalRepository.get(this@WorkoutSessionActivity).add(
                type = plan.journalType,
                minutes = mins,
                feeling = fb,
                body = summary,
                planTitle = plan.title,
                setLog = logs.toList(),
                route = route.toList(),
                steps = steps,
            )
            Toast.makeText(
                this@WorkoutSessionActivity,
                R.string.journal_write_ok,
                Toast.LENGTH_SHORT,
            ).show()
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward, closing
            // activities above it, and asks it for the home tab.
            val intent = Intent(this@WorkoutSessionActivity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(MainActivity.EXTRA_OPEN_TAB, MainActivity.TAB_HOME)
            }
            startActivity(intent)
            finish()
        }
    }

    /**
     * Once finished, leaving needs no confirmation even if save was not used.
     */
    private fun confirmLeave() {
        if (finished) {
            finish()
            return
        }
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.workout_abandon)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.workout_abandon_ok) { _, _ -> finish() }
            .show()
    }

    /**
     * Minutes are not capped at 59: 3725000 ms is 3725 s, shown as 62:05.
     */
    private fun formatClock(ms: Long): String {
        val sec = ms / 1000L
        val m = sec / 60
        val s = sec % 60
        return String.format("%02d:%02d", m, s)
    }

    companion object {
        private const val EXTRA_PLAN = "plan"

        /**
         * The plan is read back in onCreate with getSerializableExtra under the same key.
         */
        fun intent(context: Context, plan: WorkoutPlan): Intent =
            Intent(context, WorkoutSessionActivity::class.java).putExtra(EXTRA_PLAN, plan)
    }
}
