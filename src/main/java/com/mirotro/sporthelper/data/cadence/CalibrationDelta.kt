package com.mirotro.sporthelper.data.cadence

import java.io.Serializable

/**
 * 校准差值 — 步频、步幅与配速三项的变化量。
 */
data class CalibrationDelta(
    val spmDelta: Int,
    val strideDeltaCm: Double,
    val paceDeltaMinPerKm: Double
) : Serializable
