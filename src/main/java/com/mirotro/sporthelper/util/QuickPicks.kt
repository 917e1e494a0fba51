/*
 * Rows of pick buttons of which at most one is selected. A button's label is its value: select and
 * clearSelection find buttons by their text.
 */
package com.mirotro.sporthelper.util

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.mirotro.sporthelper.R

object QuickPicks {

    /** Tapping a button selects it alone and reports its label. */
    fun bindExclusive(row: LinearLayout, labels: List<String>, selected: String? = null, onPick: (String) -> Unit) =
        bind(row, labels, selected, canClear = false) { label -> label?.let(onPick) }

    /** As [bindExclusive], in a grid where tapping the selected button again clears it and reports null. */
    fun bindExclusiveGrid(grid: GridLayout, labels: List<String>, selected: String?, onPick: (String?) -> Unit) =
        bind(grid, labels, selected, canClear = true, onPick)

    fun select(row: ViewGroup, label: String?) {
        (0 until row.childCount).map(row::getChildAt).filterIsInstance<MaterialButton>()
            .forEach { setSportSegmentSelected(it, it.text == label) }
    }

    fun clearSelection(row: ViewGroup) = select(row, null)

    private fun bind(row: ViewGroup, labels: List<String>, selected: String?, canClear: Boolean, onPick: (String?) -> Unit) {
        row.removeAllViews()
        val ctx = row.context
        labels.forEach { label ->
            val button = MaterialButton(ContextThemeWrapper(ctx, R.style.Widget_SportHelper_Button_Segment), null, 0)
            applySportSegmentChrome(button)
            button.text = label
            button.layoutParams = if (row is GridLayout) {
                GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f))
                    .apply { width = 0; setMargins(dp(ctx, 4), 0, dp(ctx, 4), 0) }
            } else {
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    .apply { setMargins(dp(ctx, 4), 0, dp(ctx, 4), 0) }
            }
            button.setOnClickListener {
                val picked = if (canClear && button.isSelected) null else label
                select(row, picked)
                onPick(picked)
            }
            row.addView(button)
        }
        select(row, selected)
    }
}
