/*
 * Describes one exercise in a preset: its rounds, repetitions per round and rest seconds.
 */
package com.mirotro.sporthelper.journal.data

import java.io.Serializable

data class WorkoutExercise(
    val name: String,
    val rounds: Int,
    val reps: Int,
    val restSeconds: Int,
) : Serializable
