/*
 * Serializable journal record where id and editedAt default to 0, and the nullable plan title, set
 * log and route default to empty values.
 */
package com.mirotro.sporthelper.journal.data

import java.io.Serializable

data class JournalEntry(
    val id: Long = 0,
    val type: String,
    val minutes: Int = 0,
    val steps: Int = 0,
    val feeling: String = "",
    val body: String,
    val recordedAt: Long,
    val editedAt: Long = 0,
    val planTitle: String? = "",
    val setLog: List<SetLog>? = emptyList(),
    val route: List<RoutePoint>? = emptyList(),
) : Serializable
