/*
 * Turns a timed step count, height and intensity zone into cadence, stride, pace, energy per km
 * and a three-phase plan. buildCalibration settles cadence first, then derives stride, pace,
 * energy and phases from it. The converters return 0 on non-positive input rather than failing.
 */
package com.mirotro.sporthelper.data.cadence

import kotlin.math.roundToInt

object CadencePaceEngine {

    /**
     * Height bounds in centimetres; stride estimation and buildCalibration clamp any height into
     * this range.
     */
    private const val MIN_HEIGHT_CM = 130
    private const val MAX_HEIGHT_CM = 220
    /**
     * Used for energy per kilometre when no weight is given.
     */
    private const val DEFAULT_WEIGHT_KG = 65.0

    fun calculateStrideCm(
        heightCm: Int,
        measured100mSteps: Int? = null,
        cadenceSpm: Int = 160,
        zone: IntensityZone = IntensityZone.AEROBIC
    ): Double {
        val heightClamped = heightCm.coerceIn(MIN_HEIGHT_CM, MAX_HEIGHT_CM)
        return if (measured100mSteps != null && measured100mSteps > 0) {
            // A measured 100 m count wins over the height estimate: 100 m is 10000 cm, so 130
            // steps gives about 76.9 cm.
            val steps = measured100mSteps.coerceIn(50, 350)
            (10000.0 / steps).coerceIn(40.0, 145.0)
        } else {
            val heightBase = heightClamped * zone.strideFactor
            // Each step per minute above the zone default lengthens the stride by 0.12%, e.g. 10
            // spm above gives a factor of 1.012.
            val cadenceAdj = 1.0 + (cadenceSpm.coerceIn(90, 220) - zone.defaultSpm) * 0.0012
            (heightBase * cadenceAdj).coerceIn(40.0, 145.0)
        }
    }

    fun calculateCadenceSpm(measuredSteps: Int, testSeconds: Int): Int {
        if (measuredSteps <= 0 || testSeconds <= 0) return 0
        // Scales the count to one minute: 80 steps in 30 s gives 160 spm; 0 marks invalid input.
        return (measuredSteps * 60.0 / testSeconds).roundToInt().coerceIn(40, 240)
    }

    fun calculatePaceMinPerKm(cadenceSpm: Int, strideCm: Double): Double {
        val speed = calculateSpeedMetersPerMin(cadenceSpm, strideCm)
        if (speed <= 0.0) return 0.0
        // Converts metres per minute to minutes per km: 160 spm at 75 cm is 120 m/min, so 8.33
        // min/km.
        return (1000.0 / speed).coerceIn(2.0, 30.0)
    }

    fun calculateSpeedMetersPerMin(cadenceSpm: Int, strideCm: Double): Double {
        if (cadenceSpm <= 0 || strideCm <= 0.0) return 0.0
        return cadenceSpm * strideCm / 100.0
    }

    fun calculateKcalPerKm(weightKg: Double = DEFAULT_WEIGHT_KG, zone: IntensityZone = IntensityZone.AEROBIC): Double {
        // Weight is clamped to 35–150 kg before applying the zone's factor.
        return weightKg.coerceIn(35.0, 150.0) * zone.kcalFactor
    }

    fun minutesToSteps(minutes: Int, cadenceSpm: Int): Int {
        if (minutes <= 0 || cadenceSpm <= 0) return 0
        return minutes * cadenceSpm
    }

    fun stepsToKm(steps: Int, strideCm: Double): Double {
        if (steps <= 0 || strideCm <= 0.0) return 0.0
        // Converts centimetres to kilometres: 10000 steps at 75 cm is 7.5 km.
        return (steps * strideCm) / 100000.0
    }

    fun stepsToKcal(steps: Int, strideCm: Double, kcalPerKm: Double): Double {
        if (steps <= 0 || strideCm <= 0.0 || kcalPerKm <= 0.0) return 0.0
        return stepsToKm(steps, strideCm) * kcalPerKm
    }

    fun stepsToMinutes(steps: Int, cadenceSpm: Int): Int {
        if (steps <= 0 || cadenceSpm <= 0) return 0
        // Rounds to whole minutes but never below 1: 50 steps at 160 spm rounds to 0, then is
        // raised to 1.
        return (steps.toDouble() / cadenceSpm).roundToInt().coerceAtLeast(1)
    }

    fun formatPace(paceMinPerKm: Double): String {
        if (paceMinPerKm <= 0.0 || paceMinPerKm.isNaN() || paceMinPerKm.isInfinite()) return "--'--\"/km"
        // Rounds to whole seconds before splitting, so seconds stay 0–59: 8.33 min/km becomes 500
        // s, shown as 8'20"/km.
        val totalSec = (paceMinPerKm * 60.0).roundToInt()
        val m = totalSec / 60
        val s = totalSec % 60
        return "$m'${s.toString().padStart(2, '0')}\"/km"
    }

    fun buildPrescriptionPhases(cadenceSpm: Int, strideCm: Double, zone: IntensityZone): List<PrescriptionPhase> {
        // A non-positive cadence falls back to the zone default; a non-positive stride is
        // estimated for a 170 cm height.
        val cadence = if (cadenceSpm > 0) cadenceSpm.coerceIn(90, 220) else zone.defaultSpm
        val stride = if (strideCm > 0) strideCm else calculateStrideCm(170, null, cadence, zone)
        // Warm-up uses 84% cadence (floor 95) and 92% stride; cool-down uses 78% (floor 90) and
        // 88%: at 160 spm, 134 and 125.
        val warmupSpm = (cadence * 0.84).roundToInt().coerceAtLeast(95)
        val coolSpm = (cadence * 0.78).roundToInt().coerceAtLeast(90)
        // Phases come in the order warm-up, main, cool-down; only the main phase length comes from
        // the zone.
        return listOf(
            PrescriptionPhase(
                title = "热身激活",
                durationMinutes = 5,
                targetSpm = warmupSpm,
                paceMinPerKm = calculatePaceMinPerKm(warmupSpm, stride * 0.92),
                cue = "轻柔摆臂小步快走，唤醒踝膝关节"
            ),
            PrescriptionPhase(
                title = "主段${zone.displayName}",
                durationMinutes = zone.mainMinutes,
                targetSpm = cadence,
                paceMinPerKm = calculatePaceMinPerKm(cadence, stride),
                cue = zone.summaryCue
            ),
            PrescriptionPhase(
                title = "放松缓和",
                durationMinutes = 5,
                targetSpm = coolSpm,
                paceMinPerKm = calculatePaceMinPerKm(coolSpm, stride * 0.88),
                cue = "逐降步频平稳呼吸，过渡至慢走拉伸"
            )
        )
    }

    fun buildCalibration(
        id: String,
        heightCm: Int,
        measuredSteps: Int,
        testSeconds: Int,
        measured100mSteps: Int? = null,
        overrideSpm: Int? = null,
        zone: IntensityZone = IntensityZone.AEROBIC,
        weightKg: Double = DEFAULT_WEIGHT_KG,
        createdAt: Long = System.currentTimeMillis()
    ): CadenceCalibration {
        val h = heightCm.coerceIn(MIN_HEIGHT_CM, MAX_HEIGHT_CM)
        // Cadence precedence: a positive override, then a valid measured cadence, then the zone
        // default.
        val cadence = overrideSpm?.takeIf { it > 0 }
            ?: calculateCadenceSpm(measuredSteps, testSeconds).takeIf { it > 0 }
            ?: zone.defaultSpm
        val stride = calculateStrideCm(h, measured100mSteps, cadence, zone)
        val pace = calculatePaceMinPerKm(cadence, stride)
        val kcal = calculateKcalPerKm(weightKg, zone)
        val phases = buildPrescriptionPhases(cadence, stride, zone)
        // Measured counts are stored non-negative, the 100 m count only when positive.
        return CadenceCalibration(
            id = id,
            heightCm = h,
            measuredSteps = measuredSteps.coerceAtLeast(0),
            testSeconds = testSeconds.coerceAtLeast(0),
            measured100mSteps = measured100mSteps?.takeIf { it > 0 },
            cadenceSpm = cadence,
            strideCm = stride,
            paceMinPerKm = pace,
            kcalPerKm = kcal,
            zone = zone,
            prescriptionPhases = phases,
            createdAt = createdAt,
            syncState = SyncState.LOCAL_ONLY
        )
    }

    /**
     * Builds from zone defaults only, with createdAt 0; heightCm is stored as passed, while only
     * the stride estimate clamps it.
     */
    fun defaultBaseline(heightCm: Int = 170): CadenceCalibration {
        val zone = IntensityZone.AEROBIC
        val cadence = zone.defaultSpm
        val stride = calculateStrideCm(heightCm, null, cadence, zone)
        val pace = calculatePaceMinPerKm(cadence, stride)
        return CadenceCalibration(
            id = CadenceCalibration.DEFAULT_BASELINE_ID,
            heightCm = heightCm,
            measuredSteps = 80,
            testSeconds = 30,
            measured100mSteps = null,
            cadenceSpm = cadence,
            strideCm = stride,
            paceMinPerKm = pace,
            kcalPerKm = calculateKcalPerKm(DEFAULT_WEIGHT_KG, zone),
            zone = zone,
            prescriptionPhases = buildPrescriptionPhases(cadence, stride, zone),
            createdAt = 0L,
            syncState = SyncState.LOCAL_ONLY
        )
    }

    /**
     * Returns null unless both are present; a positive pace delta means more minutes per km.
     */
    fun compareCalibrations(first: CadenceCalibration?, latest: CadenceCalibration?): CalibrationDelta? {
        if (first == null || latest == null) return null
        return CalibrationDelta(
            spmDelta = latest.cadenceSpm - first.cadenceSpm,
            strideDeltaCm = latest.strideCm - first.strideCm,
            paceDeltaMinPerKm = latest.paceMinPerKm - first.paceMinPerKm
        )
    }
}
