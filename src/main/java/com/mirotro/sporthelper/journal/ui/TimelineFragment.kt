/*
 * Drives a journal home screen with three cards: today's steps with distance and calories derived
 * from them, a cadence prescription card built from the active calibration, and the three newest
 * journal entries. Step counts reach CadenceStore from a hardware step tracker callback or from
 * the manual +500/+1000 buttons, and each of these paths redraws the step cockpit. onViewCreated
 * creates the sensor objects and wires every button once, onResume and un-hiding redraw all cards
 * through refreshAll, and onDestroyView stops the tracker and clears sensorListening so that a
 * later start can succeed. The sensor starts only after the activity-recognition permission check
 * passes, and it can ask for that permission through a launcher registered when the fragment is
 * constructed.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.data.cadence.CadenceCalibration
import com.mirotro.sporthelper.data.cadence.CadencePaceEngine
import com.mirotro.sporthelper.data.cadence.CadenceStore
import com.mirotro.sporthelper.data.sensor.StepCounterTracker
import com.mirotro.sporthelper.journal.data.JournalEntry
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.journal.data.WorkoutExercise
import com.mirotro.sporthelper.journal.data.WorkoutPlan
import com.mirotro.sporthelper.ui.cadence.CadenceLabActivity
import com.mirotro.sporthelper.ui.main.MainActivity
import com.mirotro.sporthelper.ui.settings.SpaceSettingsActivity
import com.mirotro.sporthelper.ui.widget.TabPageArt
import com.mirotro.sporthelper.util.SensorPermissions
import com.mirotro.sporthelper.util.SystemBars
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class TimelineFragment : Fragment(R.layout.fragment_journal_timeline) {

    /**
     * sensorManager and stepTracker stay null until onViewCreated assigns them, and
     * startHardwareSteps treats a null in either one as a sensor that cannot start.
     */
    private var sensorManager: SensorManager? = null
    private var stepTracker: StepCounterTracker? = null
    /**
     * Holds the result of the last tracker.start call, so onResume does not start a tracker that
     * is already listening.
     */
    private var sensorListening = false

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment is created. They cannot be registered later from a click handler.
     */
    private val stepPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        val root = view ?: return@registerForActivityResult
        if (granted) startHardwareSteps(root) else {
            root.findViewById<TextView>(R.id.tv_sensor_status).setText(R.string.cockpit_sensor_denied)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SystemBars.applySystemBarInsets(
            view.findViewById(R.id.cockpit_top_bar),
            top = false, horizontal = true,
        )

        view.findViewById<View>(R.id.tab_page_bg)?.let {
            TabPageArt.bindPageBackground(it, JournalTabArt.Timeline.bgRes)
        }
        view.findViewById<View>(R.id.tab_hero_art)?.let {
            TabPageArt.bindHero(it, JournalTabArt.Timeline.promoRes, JournalTabArt.Timeline.heroSubtitleRes)
        }

        // The safe cast leaves sensorManager null if the service is missing or has another type,
        // and starting then reports the sensor as unavailable.
        sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        // The tracker passes its total to CadenceStore.updateSensorSteps, and the store owns the
        // daily count. Context and view are checked again because the callback can fire after the
        // fragment is detached or its view is destroyed.
        stepTracker = StepCounterTracker { total ->
            val ctx = context ?: return@StepCounterTracker
            CadenceStore.get(ctx).updateSensorSteps(total)
            view?.let { renderStepCockpit(it) }
        }

        view.findViewById<Button>(R.id.btn_top_quick_log).setOnClickListener {
            startActivity(JournalFormActivity.intentNew(requireContext(), null))
        }
        view.findViewById<ImageButton>(R.id.btn_open_space).setOnClickListener {
            startActivity(SpaceSettingsActivity.intent(requireContext()))
        }
        view.findViewById<Button>(R.id.btn_enable_sensor).setOnClickListener {
            requestOrStartHardwareSteps(view)
        }
        // Manual steps are written to the store first, so renderStepCockpit reads the updated
        // snapshot when it redraws.
        view.findViewById<Button>(R.id.btn_add_500).setOnClickListener {
            CadenceStore.get(requireContext()).addManualSteps(500)
            renderStepCockpit(view)
        }
        view.findViewById<Button>(R.id.btn_add_1000).setOnClickListener {
            CadenceStore.get(requireContext()).addManualSteps(1000)
            renderStepCockpit(view)
        }
        // Saving needs a positive daily total. With zero steps a toast is shown and no form opens.
        // Otherwise the new-entry form opens prefilled with the current total.
        view.findViewById<Button>(R.id.btn_save_steps_entry).setOnClickListener {
            val store = CadenceStore.get(requireContext())
            val steps = store.getDailySnapshot().totalSteps
            if (steps <= 0) {
                Toast.makeText(requireContext(), R.string.cockpit_save_steps_empty, Toast.LENGTH_SHORT).show()
            } else {
                startActivity(
                    JournalFormActivity.intentNew(
                        requireContext(),
                        presetType = "跑步",
                        presetSteps = steps,
                    ),
                )
            }
        }
        view.findViewById<Button>(R.id.btn_open_cadence_lab).setOnClickListener {
            startActivity(CadenceLabActivity.intent(requireContext()))
        }
        // The plan is built from the calibration that is active at click time, which can differ
        // from the one last drawn on the card.
        view.findViewById<Button>(R.id.btn_start_prescription).setOnClickListener {
            val cal = CadenceStore.get(requireContext()).getActiveCalibration()
            startActivity(
                WorkoutSessionActivity.intent(
                    requireContext(),
                    buildPrescriptionPlan(cal),
                ),
            )
        }
        view.findViewById<Button>(R.id.btn_quick_jog).setOnClickListener {
            startActivity(JournalFormActivity.intentNew(requireContext(), presetType = "跑步"))
        }
        view.findViewById<Button>(R.id.btn_quick_walk).setOnClickListener {
            startActivity(JournalFormActivity.intentNew(requireContext(), presetType = "跑步"))
        }
        view.findViewById<Button>(R.id.btn_quick_warmup).setOnClickListener {
            startActivity(JournalFormActivity.intentNew(requireContext(), presetType = "拉伸"))
        }
        view.findViewById<TextView>(R.id.tv_recent_more).setOnClickListener {
            (activity as? MainActivity)?.openRecordTab()
        }

        // On first creation the sensor starts only if the permission is already held. Otherwise
        // the status reads denied until the user presses the enable button.
        val ctx = requireContext()
        if (SensorPermissions.hasActivityRecognition(ctx)) {
            startHardwareSteps(view)
        } else {
            view.findViewById<TextView>(R.id.tv_sensor_status).setText(R.string.cockpit_sensor_denied)
        }

        refreshAll(view)
    }

    override fun onResume() {
        super.onResume()
        val root = view ?: return
        val ctx = requireContext()
        // Starts the tracker if the permission is now held but nothing is listening, for example
        // after an earlier denial or after a failed start, and then redraws.
        if (SensorPermissions.hasActivityRecognition(ctx) && !sensorListening) {
            startHardwareSteps(root)
        }
        refreshAll(root)
    }

    /**
     * Show and hide transactions do not trigger onResume, so the cards are redrawn here when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) view?.let { refreshAll(it) }
    }

    override fun onDestroyView() {
        // Stops the tracker before the view goes away and resets the flag, so the next
        // onViewCreated or onResume can start it again.
        sensorManager?.let { stepTracker?.stop(it) }
        sensorListening = false
        super.onDestroyView()
    }

    private fun requestOrStartHardwareSteps(root: View) {
        val ctx = requireContext()
        // The permission dialog is launched only when needsActivityRecognition says so. Otherwise
        // the tracker starts at once and its result sets the status text.
        if (SensorPermissions.needsActivityRecognition(ctx)) {
            stepPermissionLauncher.launch(android.Manifest.permission.ACTIVITY_RECOGNITION)
        } else {
            startHardwareSteps(root)
        }
    }

    private fun startHardwareSteps(root: View) {
        val mgr = sensorManager
        val tracker = stepTracker
        // Without a sensor manager or tracker the sensor is reported as unavailable.
        sensorListening = if (mgr != null && tracker != null) tracker.start(mgr) else false
        val status = root.findViewById<TextView>(R.id.tv_sensor_status)
        val btn = root.findViewById<Button>(R.id.btn_enable_sensor)
        if (sensorListening) {
            status.setText(R.string.cockpit_sensor_active)
            btn.visibility = View.GONE
        } else {
            status.setText(R.string.cockpit_sensor_unavailable)
            btn.visibility = View.VISIBLE
        }
    }

    private fun refreshAll(root: View) {
        // Each render reads CadenceStore on its own, so their order does not change what is shown.
        // The recent list fills in later because its coroutine runs after this call returns.
        renderStepCockpit(root)
        renderPrescriptionCard(root)
        renderRecentEntries(root)
    }

    private fun renderStepCockpit(root: View) {
        val store = CadenceStore.get(requireContext())
        val cal = store.getActiveCalibration()
        val snapshot = store.getDailySnapshot()
        val steps = snapshot.totalSteps
        // Distance and calories come from the step count with the calibration's stride and kcal
        // per km. Calories are then rounded to the nearest whole number, so 84.6 is shown as 85.
        val km = CadencePaceEngine.stepsToKm(steps, cal.strideCm)
        val kcal = CadencePaceEngine.stepsToKcal(steps, cal.strideCm, cal.kcalPerKm)

        root.findViewById<TextView>(R.id.tv_cockpit_steps).text = steps.toString()
        root.findViewById<TextView>(R.id.tv_cockpit_km).text =
            getString(R.string.cockpit_km_format, km)
        root.findViewById<TextView>(R.id.tv_cockpit_kcal).text =
            getString(R.string.cockpit_kcal_format, kcal.roundToInt())
    }

    private fun renderPrescriptionCard(root: View) {
        val store = CadenceStore.get(requireContext())
        val cal = store.getActiveCalibration()
        // The badge counts as calibrated only when the user has a calibration and the active one
        // is not the baseline. In that case it shows the sync receipt id when one exists, else the
        // calibrated label. Otherwise it shows the default label, and the zone name always comes
        // first.
        val calibrated = store.hasUserCalibration() && !cal.isBaseline

        root.findViewById<TextView>(R.id.tv_prescription_badge).text =
            if (calibrated) {
                cal.syncReceiptId?.let { id ->
                    "${cal.zone.displayName} · $id"
                } ?: "${cal.zone.displayName} · ${getString(R.string.cockpit_prescription_calibrated_badge)}"
            } else {
                "${cal.zone.displayName} · ${getString(R.string.cockpit_prescription_default_badge)}"
            }
        root.findViewById<TextView>(R.id.tv_prescription_metrics).text =
            getString(
                R.string.cockpit_prescription_metrics,
                cal.cadenceSpm,
                cal.strideCm.roundToInt(),
                CadencePaceEngine.formatPace(cal.paceMinPerKm),
            )
        root.findViewById<TextView>(R.id.tv_prescription_phases).text =
            cal.prescriptionPhases.joinToString(" → ") { p ->
                "${p.title} ${p.durationMinutes}分(${p.targetSpm}步/分)"
            }
    }

    private fun renderRecentEntries(root: View) {
        val container = root.findViewById<LinearLayout>(R.id.cockpit_recent_container)
        val empty = root.findViewById<View>(R.id.cockpit_recent_empty)
        // The repository read runs in a coroutine started on each refresh. The old rows are
        // removed just before new ones are added, so overlapping refreshes each rebuild the list
        // from scratch, and at most three entries are shown.
        lifecycleScope.launch {
            val entries = JournalRepository.get(requireContext()).entries().take(3)
            container.removeAllViews()
            empty.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE
            container.visibility = if (entries.isEmpty()) View.GONE else View.VISIBLE
            // A single formatter with a fixed locale is shared by the rows built in this pass, so
            // every date uses the same month/day hour:minute pattern.
            val sdf = SimpleDateFormat("M/d HH:mm", Locale.CHINA)
            entries.forEach { entry ->
                container.addView(buildRecentRow(entry, sdf, container))
            }
        }
    }

    private fun buildRecentRow(
        e: JournalEntry,
        fmt: SimpleDateFormat,
        parent: LinearLayout,
    ): View {
        val row = layoutInflater.inflate(R.layout.item_journal_row, parent, false)
        row.findViewById<TextView>(R.id.tv_date).text = fmt.format(Date(e.recordedAt))
        row.findViewById<TextView>(R.id.tv_type).text = e.type
        row.findViewById<TextView>(R.id.tv_meta).text =
            if (e.steps > 0) {
                getString(R.string.journal_row_steps_minutes, e.minutes, e.steps, e.feeling)
            } else {
                getString(R.string.journal_row_minutes, e.minutes, e.feeling)
            }
        row.findViewById<TextView>(R.id.tv_body).text =
            if (e.body.length > 60) e.body.take(60) + "…" else e.body
        row.setOnClickListener {
            // The click handler captures this entry's id, so each row opens the detail screen for
            // its own entry.
            startActivity(JournalDetailActivity.intent(requireContext(), e.id))
        }
        return row
    }

    private fun buildPrescriptionPlan(cal: CadenceCalibration): WorkoutPlan {
        // Total minutes is the sum of the phase durations, raised to 10 if it is lower. Phases of
        // 3 and 5 minutes give 10, and phases of 5, 20 and 5 minutes give 30.
        val minutes = cal.prescriptionPhases.sumOf { it.durationMinutes }.coerceAtLeast(10)
        // Each phase becomes one exercise with a single set whose reps hold the phase's minutes
        // and 15 seconds of rest.
        val exercises = cal.prescriptionPhases.map { phase ->
            WorkoutExercise(
                name = "${phase.title} · ${phase.targetSpm}步/分 (${CadencePaceEngine.formatPace(phase.paceMinPerKm)})",
                rounds = 1,
                reps = phase.durationMinutes,
                restSeconds = 15,
            )
        }
        // The plan id comes from the calibration id, so repeated starts from the same calibration
        // produce plans with equal ids. trackRoute lets the session record the run's route.
        return WorkoutPlan(
            id = "cadence_${cal.id}",
            title = "${cal.zone.displayName}配速处方 (${cal.cadenceSpm}步/分)",
            journalType = "跑步",
            trackRoute = true,
            suggestedMinutes = minutes,
            exercises = exercises,
        )
    }
}
