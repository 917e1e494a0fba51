/*
 * Holds one step-frequency calibration with its derived stride, pace, energy per km and phase
 * plan, plus sync fields that default to a local-only, unsynced state.
 */
package com.mirotro.sporthelper.data.cadence

import java.io.Serializable

/**
 * 步频校准结果
 */
data class CadenceCalibration(
    val id: String,
    val heightCm: Int,
    val measuredSteps: Int,
    val testSeconds: Int,
    val measured100mSteps: Int? = null,
    val cadenceSpm: Int,
    val strideCm: Double,
    val paceMinPerKm: Double,
    val kcalPerKm: Double,
    val zone: IntensityZone,
    val prescriptionPhases: List<PrescriptionPhase>,
    val createdAt: Long,
    val syncState: SyncState = SyncState.LOCAL_ONLY,
    val syncReceiptId: String? = null,
    val syncTime: Long = 0L
) : Serializable {
    /** 是否为默认基准 */
    val isBaseline: Boolean get() = id == DEFAULT_BASELINE_ID

    companion object {
        /**
         * defaultBaseline assigns this id, which is what makes isBaseline true.
         */
        const val DEFAULT_BASELINE_ID = "default_baseline"
    }
}
