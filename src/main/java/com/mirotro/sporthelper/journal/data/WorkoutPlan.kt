/*
 * Describes a workout preset and expands its exercises into an ordered list of steps, one for each
 * round.
 */
package com.mirotro.sporthelper.journal.data

import java.io.Serializable

/** 训练预设。 */
data class WorkoutPlan(
    val id: String,
    val title: String,
    val journalType: String,
    val trackRoute: Boolean,
    val suggestedMinutes: Int = 20,
    val exercises: List<WorkoutExercise>,
) : Serializable {
    fun flattenedSteps(): List<WorkoutStep> {
        val out = mutableListOf<WorkoutStep>()
        // Exercises with zero or negative rounds are skipped; rounds 3 gives three steps numbered
        // 1, 2 and 3, each carrying the total 3.
        exercises.filter { it.rounds > 0 }.forEach { ex ->
            repeat(ex.rounds) { round ->
                out.add(
                    WorkoutStep(
                        ex.name,
                        ex.reps,
                        ex.restSeconds,
                        round + 1,
                        ex.rounds,
                    ),
                )
            }
        }
        return out
    }
}
