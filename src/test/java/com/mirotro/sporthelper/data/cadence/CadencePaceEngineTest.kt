/*
 * Checks the cadence and pace arithmetic of CadencePaceEngine: the change between two
 * calibrations, the three prescription phases and the limits on cadence and stride. Each test
 * calls the engine's functions directly, with no Android screen involved. The expected numbers are
 * worked out inside the assertions themselves.
 */
package com.mirotro.sporthelper.data.cadence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CadencePaceEngineTest {

    @Test
    fun comparingTwoCalibrationsGivesLatestMinusFirst() {
        // 75 steps in 30 s give 150 steps per minute, and 125 steps over 100 m give a 0.8 m
        // stride; the second calibration gives 180 and 1.0 m.
        val first = CadencePaceEngine.buildCalibration("a", 170, measuredSteps = 75, testSeconds = 30, measured100mSteps = 125)
        val latest = CadencePaceEngine.buildCalibration("b", 170, measuredSteps = 90, testSeconds = 30, measured100mSteps = 100)
        val delta = CadencePaceEngine.compareCalibrations(first, latest)!!
        assertEquals(30, delta.spmDelta)
        assertEquals(20.0, delta.strideDeltaCm, 1e-9)
        assertEquals(latest.paceMinPerKm - first.paceMinPerKm, delta.paceDeltaMinPerKm, 1e-9)
        // Pace is 1000 m divided by metres per minute (cadence × stride in m), so the expected
        // delta is 1000/180 − 1000/150·0.8 minutes per km.
        assertEquals(1000.0 / (180 * 1.0) - 1000.0 / (150 * 0.8), delta.paceDeltaMinPerKm, 1e-9)
        // With no first calibration there is nothing to compare, so the result is null rather than
        // a delta against zero.
        assertNull(CadencePaceEngine.compareCalibrations(null, latest))
    }

    @Test
    fun prescriptionPhasesWarmUpRunAtTheTargetAndCoolDown() {
        val phases = CadencePaceEngine.buildPrescriptionPhases(170, 100.0, IntensityZone.INTERVAL)
        // The warm-up and cool-down run below the 170 target, and only the main phase uses it.
        assertEquals(listOf(143, 170, 133), phases.map { it.targetSpm })
        assertEquals(listOf(5, 15, 5), phases.map { it.durationMinutes })
        assertEquals("主段间歇冲刺", phases[1].title)
        assertEquals(IntensityZone.INTERVAL.summaryCue, phases[1].cue)
        // A 100 cm stride is 1 m per step, so the pace at 170 steps per minute is 1000/170 minutes
        // per km.
        assertEquals(1000.0 / 170, phases[1].paceMinPerKm, 1e-9)
        // No measured cadence falls back to the zone's default; a low one is raised to 90.
        assertEquals(142, CadencePaceEngine.buildPrescriptionPhases(0, 0.0, IntensityZone.FAT_BURN)[1].targetSpm)
        assertEquals(95, CadencePaceEngine.buildPrescriptionPhases(60, 80.0, IntensityZone.AEROBIC)[0].targetSpm)
    }

    @Test
    fun cadenceAndStrideRules() {
        // Zero seconds gives 0 instead of dividing by zero.
        assertEquals(0, CadencePaceEngine.calculateCadenceSpm(80, 0))
        // 300 steps in 30 s would be 600 per minute, which is capped at 240.
        assertEquals(240, CadencePaceEngine.calculateCadenceSpm(300, 30))
        // An override wins over the test; no test and no override take the zone's default.
        assertEquals(150, CadencePaceEngine.buildCalibration("o", 170, 80, 30, overrideSpm = 150).cadenceSpm)
        assertEquals(178, CadencePaceEngine.buildCalibration("z", 170, 0, 0, zone = IntensityZone.INTERVAL).cadenceSpm)
        // Without a 100 m count the stride follows height and zone.
        assertEquals(170 * 0.45, CadencePaceEngine.calculateStrideCm(170), 1e-9)
        // 20 steps over 100 m would mean a 500 cm stride, which is capped at 145 cm.
        assertEquals(145.0, CadencePaceEngine.calculateStrideCm(170, measured100mSteps = 20), 1e-9)
    }
}
