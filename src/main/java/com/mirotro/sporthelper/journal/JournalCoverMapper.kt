/*
 * Turns a stored cover key string into the drawable resource id for one of eight journal cover
 * images.
 */
package com.mirotro.sporthelper.journal

import com.mirotro.sporthelper.R

object JournalCoverMapper {
    /**
     * Any unknown or empty key falls back to the first cover, so a drawable id is always returned.
     */
    fun moveCover(coverKey: String): Int = when (coverKey) {
        "move_cover_1" -> R.drawable.move_cover_1
        "move_cover_2" -> R.drawable.move_cover_2
        "move_cover_3" -> R.drawable.move_cover_3
        "move_cover_4" -> R.drawable.move_cover_4
        "move_cover_5" -> R.drawable.move_cover_5
        "move_cover_6" -> R.drawable.move_cover_6
        "move_cover_7" -> R.drawable.move_cover_7
        "move_cover_8" -> R.drawable.move_cover_8
        else -> R.drawable.move_cover_1
    }
}
