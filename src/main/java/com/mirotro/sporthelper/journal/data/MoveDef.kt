/*
 * Holds one movement's display text, tags and ordered steps; all fields except id and title have
 * defaults.
 */
package com.mirotro.sporthelper.journal.data

import java.io.Serializable

data class MoveDef(
    val id: String,
    val title: String,
    val audience: String = "",
    val journalType: String = "其他",
    val coverKey: String = "move_cover_1",
    val tagline: String = "",
    val cadenceTag: String = "",
    val paceTag: String = "",
    val intro: String = "",
    val steps: List<String> = emptyList(),
    val notice: String = "",
) : Serializable {
    /**
     * An empty journalType falls back to 其他, the same as the default.
     */
    val typeForJournal: String get() = journalType.ifEmpty { "其他" }
}
