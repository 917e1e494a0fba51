/*
 * The cadence lab: a timed step test (tapped beats or the step counter sensor), height and an
 * optional 100 m step count give a calibration through CadencePaceEngine. It is saved in
 * CadenceStore, synced through MockStepSyncRepository, and listed with its delta to the one
 * before it; any entry can be made active, synced again or deleted.
 */
package com.mirotro.sporthelper.ui.cadence

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.data.cadence.CadenceCalibration
import com.mirotro.sporthelper.data.cadence.CadencePaceEngine
import com.mirotro.sporthelper.data.cadence.CadenceStore
import com.mirotro.sporthelper.data.cadence.IntensityZone
import com.mirotro.sporthelper.data.cadence.MockStepSyncRepository
import com.mirotro.sporthelper.data.sensor.StepCounterTracker
import com.mirotro.sporthelper.databinding.ActivityCadenceLabBinding
import com.mirotro.sporthelper.databinding.ItemCadenceHistoryBinding
import com.mirotro.sporthelper.journal.ui.WorkoutPlanActivity
import com.mirotro.sporthelper.util.QuickPicks
import com.mirotro.sporthelper.util.SensorPermissions
import com.mirotro.sporthelper.util.SystemBars
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class CadenceLabActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCadenceLabBinding
    private val store by lazy { CadenceStore.get(this) }
    private val handler = Handler(Looper.getMainLooper())
    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val tracker = StepCounterTracker { steps -> testSteps = steps; renderTest() }

    private var heightCm = 170
    private var zone = IntensityZone.AEROBIC
    private var spmOverride: Int? = null
    private var testSteps = 0
    private var elapsedMs = 0L
    private var runningSince: Long? = null
    private var sensorOn = false

    private val tick = object : Runnable {
        override fun run() {
            renderTest()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        binding = ActivityCadenceLabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemBars.applySystemBarInsets(binding.root, top = true, horizontal = true, bottom = true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val active = store.getActiveCalibration()
        heightCm = active.heightCm
        zone = active.zone
        binding.sliderHeight.value = heightCm.toFloat()
        binding.sliderHeight.addOnChangeListener { _, value, _ -> setHeight(value.roundToInt()) }
        binding.btnHeightMinus.setOnClickListener { setHeight(heightCm - 1) }
        binding.btnHeightPlus.setOnClickListener { setHeight(heightCm + 1) }

        binding.btnTimerToggle.setOnClickListener { toggleTimer() }
        binding.btnTimerReset.setOnClickListener { resetTest() }
        binding.btnTapBeat.setOnClickListener {
            testSteps++
            renderTest()
        }
        binding.btnTestSensor.setOnClickListener { toggleSensor() }
        binding.btnSpmMinus.setOnClickListener { setSpm(currentSpm() - 2) }
        binding.btnSpmPlus.setOnClickListener { setSpm(currentSpm() + 2) }
        binding.et100mSteps.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = renderReadouts()
        })

        QuickPicks.bindExclusive(binding.rowZoneChips, IntensityZone.values().map { it.displayName }, zone.displayName) { name ->
            zone = IntensityZone.values().first { it.displayName == name }
            renderReadouts()
        }

        binding.btnSaveSync.setOnClickListener { saveAndSync() }
        binding.btnStartWorkout.setOnClickListener {
            startActivity(WorkoutPlanActivity.intentForType(this, "跑步"))
        }

        renderHeight()
        renderTest()
        renderHistory()
    }

    override fun onDestroy() {
        handler.removeCallbacks(tick)
        if (sensorOn) tracker.stop(sensorManager)
        super.onDestroy()
    }

    private fun setHeight(value: Int) {
        val h = value.coerceIn(130, 220)
        if (h == heightCm) return
        heightCm = h
        if (binding.sliderHeight.value.roundToInt() != h) binding.sliderHeight.value = h.toFloat()
        renderHeight()
    }

    private fun setSpm(value: Int) {
        spmOverride = value.coerceIn(90, 220)
        renderReadouts()
    }

    private fun testSeconds(): Int {
        val running = runningSince?.let { SystemClock.elapsedRealtime() - it } ?: 0L
        return ((elapsedMs + running) / 1000).toInt()
    }

    private fun currentSpm(): Int = preview().cadenceSpm

    private fun toggleTimer() {
        val since = runningSince
        if (since == null) {
            runningSince = SystemClock.elapsedRealtime()
            handler.postDelayed(tick, 1000)
        } else {
            elapsedMs += SystemClock.elapsedRealtime() - since
            runningSince = null
            handler.removeCallbacks(tick)
        }
        renderTest()
    }

    private fun resetTest() {
        handler.removeCallbacks(tick)
        runningSince = null
        elapsedMs = 0L
        testSteps = 0
        spmOverride = null
        renderTest()
    }

    private fun toggleSensor() {
        if (sensorOn) {
            tracker.stop(sensorManager)
            sensorOn = false
        } else if (SensorPermissions.needsActivityRecognition(this)) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACTIVITY_RECOGNITION), 0)
            return
        } else {
            sensorOn = tracker.start(sensorManager)
            if (!sensorOn) Toast.makeText(this, R.string.cockpit_sensor_unavailable, Toast.LENGTH_SHORT).show()
        }
        binding.tvTestSensorStatus.setText(
            if (sensorOn) R.string.cadence_test_sensor_on else R.string.cadence_test_sensor_off,
        )
    }

    /** The 100 m field is optional; text that is not a positive whole number is an error (-1). */
    private fun measured100m(): Int? {
        val text = binding.et100mSteps.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return null
        return text.toIntOrNull()?.takeIf { it > 0 } ?: -1
    }

    private fun preview(id: String = "preview"): CadenceCalibration = CadencePaceEngine.buildCalibration(
        id = id,
        heightCm = heightCm,
        measuredSteps = testSteps,
        testSeconds = testSeconds(),
        measured100mSteps = measured100m()?.takeIf { it > 0 },
        overrideSpm = spmOverride,
        zone = zone,
    )

    private fun renderHeight() {
        binding.tvHeightValue.text = getString(R.string.cadence_height_fmt, heightCm)
        renderReadouts()
    }

    private fun renderTest() {
        binding.tvTestTimer.text = getString(R.string.cadence_test_timer_fmt, testSeconds())
        binding.tvTestSteps.text = getString(R.string.cadence_test_steps_fmt, testSteps)
        binding.btnTimerToggle.setText(if (runningSince == null) R.string.cadence_test_start else R.string.cadence_test_stop)
        renderReadouts()
    }

    private fun renderReadouts() {
        val cal = preview()
        binding.tvReadoutSpm.text = getString(R.string.cadence_metric_spm, cal.cadenceSpm)
        binding.tvReadoutStride.text = getString(R.string.cadence_metric_stride, cal.strideCm.roundToInt())
        binding.tvReadoutPace.text = getString(R.string.cadence_metric_pace, CadencePaceEngine.formatPace(cal.paceMinPerKm))
        binding.tvReadoutKcal.text = getString(R.string.cadence_metric_kcal, cal.kcalPerKm.roundToInt())
        binding.tvPrescriptionDetail.text = cal.prescriptionPhases.joinToString("\n") { p ->
            "${p.title} ${p.durationMinutes}分 · ${p.targetSpm}步/分 · ${CadencePaceEngine.formatPace(p.paceMinPerKm)}\n${p.cue}"
        }
    }

    private fun saveAndSync() {
        val hasTest = CadencePaceEngine.calculateCadenceSpm(testSteps, testSeconds()) > 0
        if ((!hasTest && spmOverride == null) || measured100m() == -1) {
            Toast.makeText(this, R.string.assessment_invalid, Toast.LENGTH_SHORT).show()
            return
        }
        val cal = preview("cal_${System.currentTimeMillis()}")
        store.saveCalibration(cal)
        sync(cal.id)
    }

    private fun sync(id: String) {
        binding.tvSyncBadge.setText(R.string.cadence_syncing)
        lifecycleScope.launch {
            val receipt = MockStepSyncRepository.syncCalibration(this@CadenceLabActivity, id)
            binding.tvSyncBadge.text = getString(R.string.cadence_synced_fmt, receipt.receiptId)
            renderHistory()
        }
        renderHistory()
    }

    private fun renderHistory() {
        val list = store.getCalibrations()
        val activeId = if (list.isEmpty()) null else store.getActiveCalibration().id
        val container = binding.cadenceHistoryContainer
        container.removeAllViews()
        binding.tvHistoryEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        list.forEachIndexed { index, cal ->
            val item = ItemCadenceHistoryBinding.inflate(layoutInflater, container, true)
            item.tvHistoryTime.text = timeFormat.format(Date(cal.createdAt))
            item.tvHistoryMetrics.text = "${cal.cadenceSpm}步/分 · ${cal.strideCm.roundToInt()}cm · " +
                CadencePaceEngine.formatPace(cal.paceMinPerKm)
            item.tvHistoryZone.text = "${cal.zone.displayName} · ${cal.syncState}" +
                (cal.syncReceiptId?.let { " · $it" } ?: "")
            item.tvHistoryActive.visibility = if (cal.id == activeId) View.VISIBLE else View.GONE
            val delta = CadencePaceEngine.compareCalibrations(list.getOrNull(index + 1), cal)
            item.tvHistoryDelta.visibility = if (delta == null) View.GONE else View.VISIBLE
            if (delta != null) {
                item.tvHistoryDelta.text = String.format(
                    Locale.US, "%+d步/分 · %+.1fcm · %+.2f分/km",
                    delta.spmDelta, delta.strideDeltaCm, delta.paceDeltaMinPerKm,
                )
            }
            item.btnHistoryActivate.setOnClickListener {
                store.setActiveCalibration(cal.id)
                renderHistory()
            }
            item.btnHistoryDelete.setOnClickListener {
                store.deleteCalibration(cal.id)
                renderHistory()
            }
            item.btnHistoryResync.setOnClickListener { sync(cal.id) }
        }
    }

    companion object {
        fun intent(context: Context): Intent = Intent(context, CadenceLabActivity::class.java)
    }
}
