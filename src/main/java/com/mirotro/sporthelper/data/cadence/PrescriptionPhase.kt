/*
 * One serializable workout segment with its duration, target steps per minute, pace and cue.
 */
package com.mirotro.sporthelper.data.cadence

import java.io.Serializable

data class PrescriptionPhase(
    val title: String,
    val durationMinutes: Int,
    val targetSpm: Int,
    val paceMinPerKm: Double,
    val cue: String,
) : Serializable
