/*
 * Fills one ledger row: it finds the row by id, then sets the value text and the label resource in
 * that row's two TextViews.
 */
package com.mirotro.sporthelper.journal.ui

import android.view.View
import android.widget.TextView
import com.mirotro.sporthelper.R

object JournalMineUi {

    fun bindLedgerRow(root: View, rowId: Int, value: CharSequence, labelRes: Int) {
        val row = root.findViewById<View>(rowId)
        row.findViewById<TextView>(R.id.tv_ledger_value).text = value
        row.findViewById<TextView>(R.id.tv_ledger_label).setText(labelRes)
    }
}
