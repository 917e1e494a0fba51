package com.mirotro.sporthelper.util

import android.widget.LinearLayout

/** A filter row: one exclusive choice among [labels], reported by its label. */
object SegmentFilters {
    fun bind(row: LinearLayout, labels: List<String>, selected: String, onSelect: (String) -> Unit) =
        QuickPicks.bindExclusive(row, labels, selected, onSelect)
}
