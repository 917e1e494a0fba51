/*
 * Shows the user's journal entries filtered by type, with a count, minutes and steps summary above
 * a list grouped by day. `loadEntries` fetches every entry into `allItems` in a coroutine when the
 * view is created, on resume and when the fragment is unhidden, then calls `applyFilter`.
 * `applyFilter` narrows `allItems` by the selected type and recomputes the totals. It then shows
 * either the empty panel or a fresh `GroupedLedgerAdapter`, which flattens the entries
 * newest-first into day headers and entry rows. `filterIndex` indexes both `typeFilters` and
 * `filterLabels`, so the two lists must stay in the same order.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.data.cadence.CadencePaceEngine
import com.mirotro.sporthelper.data.cadence.CadenceStore
import com.mirotro.sporthelper.journal.data.JournalEntry
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.ui.settings.SpaceSettingsActivity
import com.mirotro.sporthelper.ui.widget.TabPageArt
import com.mirotro.sporthelper.util.ListPageUi
import com.mirotro.sporthelper.util.SegmentFilters
import com.mirotro.sporthelper.util.SystemBars
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class StepLedgerFragment : Fragment(R.layout.fragment_step_ledger) {
    private var allItems: List<JournalEntry> = emptyList()
    /**
     * Index 0 is null, meaning no type filter; the other strings are compared directly against
     * `entry.type` and are also passed as the preset type for new entries.
     */
    private val typeFilters = listOf<String?>(null, "跑步", "力量", "拉伸", "其他")
    /**
     * Shared by the segment callback, the quick-log button and `applyFilter`, so all three act on
     * the same current selection.
     */
    private var filterIndex = 0
    private lateinit var filterLabels: List<String>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        SystemBars.applySystemBarInsets(
            view.findViewById(R.id.ledger_top_bar),
            top = true,
            horizontal = true,
        )
        view.findViewById<View>(R.id.tab_page_bg)?.let {
            TabPageArt.bindPageBackground(it, JournalTabArt.Timeline.bgRes)
        }
        view.findViewById<Button>(R.id.btn_ledger_quick_log).setOnClickListener {
            // Presets the new entry's type to the current filter; with "all" selected,
            // `getOrNull(0)` gives null and no type is preset.
            startActivity(JournalFormActivity.intentNew(requireContext(), typeFilters.getOrNull(filterIndex)))
        }
        view.findViewById<ImageButton>(R.id.btn_ledger_space).setOnClickListener {
            startActivity(SpaceSettingsActivity.intent(requireContext()))
        }

        filterLabels = listOf(getString(R.string.journal_filter_all), "跑步", "力量", "拉伸", "其他")
        val segmentRow = view.findViewById<LinearLayout>(R.id.row_ledger_filters)
        SegmentFilters.bind(segmentRow, filterLabels, filterLabels[0]) { label ->
            filterIndex = filterLabels.indexOf(label).coerceAtLeast(0)
            applyFilter(view)
        }
        view.findViewById<RecyclerView>(R.id.list_ledger).layoutManager = LinearLayoutManager(requireContext())
        loadEntries(view)
    }

    override fun onResume() {
        super.onResume()
        // Reloads so that entries added or edited in the form or detail screens show up when
        // returning here.
        view?.let { loadEntries(it) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A fragment switched by show/hide gets this callback rather than `onResume`, so the
        // reload is repeated here.
        if (!hidden) view?.let { loadEntries(it) }
    }

    private fun loadEntries(view: View) {
        lifecycleScope.launch {
            // `allItems` is replaced as a whole, so later filter changes reuse it without fetching
            // again.
            allItems = JournalRepository.get(requireContext()).entries()
            applyFilter(view)
        }
    }

    private fun applyFilter(view: View) {
        val selectedType = typeFilters.getOrNull(filterIndex)
        val items = allItems.filter { selectedType == null || it.type == selectedType }
        val store = CadenceStore.get(requireContext())
        val spm = store.getActiveCalibration().cadenceSpm
        val totalMin = items.sumOf { it.minutes }
        // Recorded steps take priority. A running entry with no steps is estimated from its
        // minutes and the active calibration's cadence. Any other type with no steps counts as 0,
        // so the total can mix measured and estimated values.
        val totalSteps = items.sumOf { e ->
            when {
                e.steps > 0 -> e.steps
                e.type == "跑步" -> CadencePaceEngine.minutesToSteps(e.minutes, spm)
                else -> 0
            }
        }
        view.findViewById<TextView>(R.id.tv_ledger_count).text = items.size.toString()
        view.findViewById<TextView>(R.id.tv_ledger_minutes).text = totalMin.toString()
        view.findViewById<TextView>(R.id.tv_ledger_steps).text = totalSteps.toString()

        val rv = view.findViewById<RecyclerView>(R.id.list_ledger)
        val empty = view.findViewById<View>(R.id.empty_panel)
        val isEmpty = items.isEmpty()
        // Switches visibility between the list and the empty panel before either one is filled.
        ListPageUi.toggle(rv, empty, isEmpty)
        if (isEmpty) {
            ListPageUi.bindEmpty(
                empty,
                title = getString(R.string.ledger_empty_title),
                body = getString(R.string.ledger_empty_body),
                actionText = getString(R.string.ledger_empty_action),
                onAction = { startActivity(JournalFormActivity.intentNew(requireContext(), selectedType)) },
            )
        } else {
            // A new adapter is built on every call, which rebuilds all rows and their day headers
            // from the filtered items.
            rv.adapter = GroupedLedgerAdapter(
                requireContext(),
                items,
                onEntryClick = { id ->
                    startActivity(JournalDetailActivity.intent(requireContext(), id))
                },
                onDayClick = { dayStart ->
                    startActivity(JournalDayActivity.intent(requireContext(), dayStart))
                },
            )
        }
    }

    private class GroupedLedgerAdapter(
        context: Context,
        items: List<JournalEntry>,
        private val onEntryClick: (Long) -> Unit,
        private val onDayClick: (Long) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Headers use a fixed Chinese locale to match the literal date pattern, while entry times
         * use the device locale.
         */
        private val dateFmt = SimpleDateFormat("M月d日 EEEE", Locale.CHINA)
        private val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        /**
         * Rows are built once when the adapter is constructed, so "today" and "yesterday" are
         * fixed at that moment until the next `applyFilter`.
         */
        private val rows: List<Row> = buildList {
            val today = JournalRepository.dayStart(System.currentTimeMillis())
            // Taken as the day start of the last millisecond before today, so a 23- or 25-hour day
            // still matches by equality against `dayStart` values.
            val yesterday = JournalRepository.dayStart(today - 1)
            var lastDay: Long? = null
            // Sorting newest-first keeps each day's entries together, so a header is needed only
            // when the day changes. Example: entries at today 9:00, today 8:00 and yesterday 20:00
            // give Header(today), Entry, Entry, Header(yesterday), Entry.
            items.sortedByDescending { it.recordedAt }.forEach { entry ->
                val day = JournalRepository.dayStart(entry.recordedAt)
                if (day != lastDay) {
                    lastDay = day
                    val title = when (day) {
                        today -> context.getString(R.string.journal_group_today)
                        yesterday -> context.getString(R.string.journal_group_yesterday)
                        else -> dateFmt.format(Date(day))
                    }
                    add(Row.Header(title, day))
                }
                add(Row.Entry(entry))
            }
        }

        private sealed class Row {
            data class Header(val title: String, val dayStartMs: Long) : Row()
            data class Entry(val entry: JournalEntry) : Row()
        }

        /**
         * Type 0 and type 1 must match the branches in `onCreateViewHolder` that choose between
         * the section layout and the card layout.
         */
        override fun getItemViewType(position: Int): Int = when (rows[position]) {
            is Row.Header -> 0
            is Row.Entry -> 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                object : RecyclerView.ViewHolder(
                    inflater.inflate(R.layout.item_journal_section, parent, false),
                ) {}
            } else {
                object : RecyclerView.ViewHolder(
                    inflater.inflate(R.layout.item_ledger_card, parent, false),
                ) {}
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val row = rows[position]) {
                is Row.Header -> {
                    // Relies on the root of `item_journal_section` being a `TextView`; any other
                    // root would make this cast throw.
                    val view = holder.itemView as TextView
                    view.text = "${row.title} ›"
                    // Passes the header's day start, which the day screen receives as its key.
                    view.setOnClickListener { onDayClick(row.dayStartMs) }
                }
                is Row.Entry -> {
                    val entry = row.entry
                    val item = holder.itemView
                    val ctx = item.context
                    item.findViewById<TextView>(R.id.tv_date).text = timeFmt.format(Date(entry.recordedAt))
                    item.findViewById<TextView>(R.id.tv_type).text = entry.type
                    // The steps variant is used only for recorded steps; the cadence estimates
                    // used in the totals are never shown on individual rows.
                    item.findViewById<TextView>(R.id.tv_meta).text = if (entry.steps > 0) {
                        ctx.getString(R.string.journal_row_steps_minutes, entry.minutes, entry.steps, entry.feeling)
                    } else {
                        ctx.getString(R.string.journal_row_minutes, entry.minutes, entry.feeling)
                    }
                    item.findViewById<TextView>(R.id.tv_body).text =
                        if (entry.body.length > 80) entry.body.take(80) + "…" else entry.body
                    item.setOnClickListener { onEntryClick(entry.id) }
                }
            }
        }

        override fun getItemCount(): Int = rows.size
    }
}
