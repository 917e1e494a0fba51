/*
 * Loads the bundled workout presets and picks one for a journal type: load parses the asset JSON,
 * and match chooses from its result.
 */
package com.mirotro.sporthelper.journal.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** 从 assets/catalog/workout_presets.json 加载训练预设。 */
object WorkoutCatalog {
    private val gson = Gson()

    fun load(context: Context): List<WorkoutPlan> {
        val json = context.assets.open("catalog/workout_presets.json")
            .bufferedReader(Charsets.UTF_8).use { it.readText() }
        val type = object : TypeToken<Map<String, List<WorkoutPlan>>>() {}.type
        val root = gson.fromJson<Map<String, List<WorkoutPlan>>>(json, type)
        // A missing presets key gives an empty list instead of null.
        return root["presets"] ?: emptyList()
    }

    /**
     * Falls back to the first plan when no journalType matches; returns null only when plans is
     * empty.
     */
    fun match(plans: List<WorkoutPlan>, journalType: String): WorkoutPlan? =
        plans.firstOrNull { it.journalType == journalType } ?: plans.firstOrNull()
}
