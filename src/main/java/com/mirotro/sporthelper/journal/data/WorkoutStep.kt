/*
 * Serializable record of one workout step: its name, reps, rest seconds and round position.
 */
package com.mirotro.sporthelper.journal.data

import java.io.Serializable

data class WorkoutStep(
    val name: String,
    val reps: Int,
    val restSeconds: Int,
    /** 组序号。 */
    val roundIndex: Int,
    /** 同组内的段数。 */
    val roundCount: Int,
) : Serializable
