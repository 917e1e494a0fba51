/*
 * Shows every journal entry from the repository as a flat, scrollable list, or an empty-state
 * panel when there are none. onCreate inflates the day-journal layout, retitles it, and wires the
 * toolbar back button. It then loads entries in a lifecycle-bound coroutine and either binds the
 * empty panel or installs an adapter whose rows open the detail screen for the tapped entry's id.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.journal.data.JournalEntry
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.util.ListPageUi
import com.mirotro.sporthelper.util.SystemBars
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class JournalListActivity : AppCompatActivity() {
    companion object {
        fun intent(c: Context) = Intent(c, JournalListActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_journal_day)
        SystemBars.applySystemBarInsets(
            findViewById(R.id.day_root),
            top = true,
            horizontal = true,
            bottom = true
        )
        findViewById<TextView>(R.id.tv_title).setText(R.string.journal_mine_all)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val listView = findViewById<RecyclerView>(R.id.list_day)
        val empty = findViewById<View>(R.id.empty_panel)
        // The layout manager is set right away but the adapter only after loading, so the list
        // stays blank until the coroutine finishes.
        listView.layoutManager = LinearLayoutManager(this)
        // lifecycleScope cancels this load if the activity is destroyed. Entries are read only
        // here, so changes made on other screens appear only when the activity is recreated.
        lifecycleScope.launch {
            val items = JournalRepository.get(this@JournalListActivity).entries()
            val isEmpty = items.isEmpty()
            ListPageUi.toggle(listView, empty, isEmpty)
            if (isEmpty) {
                // The empty-state action opens the form for a new entry and closes this list.
                ListPageUi.bindEmpty(
                    root = empty,
                    title = getString(R.string.journal_empty_all_title),
                    body = getString(R.string.journal_empty_all_body),
                    actionText = getString(R.string.journal_empty_all_action)
                ) {
                    startActivity(JournalFormActivity.intentNew(this@JournalListActivity, null))
                    finish()
                }
                // Returning here means an empty result never gets an adapter.
                return@launch
            }
            listView.adapter = FlatAdapter(items) { id ->
                startActivity(JournalDetailActivity.intent(this@JournalListActivity, id))
            }
        }
    }

    private class FlatAdapter(
        private val items: List<JournalEntry>,
        private val onClick: (Long) -> Unit
    ) : RecyclerView.Adapter<FlatAdapter.VH>() {
        /**
         * One formatter is shared by all rows and uses the default locale. The pattern gives
         * month/day and 24-hour time, with no year.
         */
        private val fmt = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_journal_row, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val e = items[position]
            val ctx = holder.itemView.context
            // recordedAt is passed to Date(long), so it is read as epoch milliseconds.
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = fmt.format(Date(e.recordedAt))
            holder.itemView.findViewById<TextView>(R.id.tv_type).text = e.type
            holder.itemView.findViewById<TextView>(R.id.tv_meta).text =
                ctx.getString(R.string.journal_row_minutes, e.minutes, e.feeling)
            // A 50-character body shows its first 40 characters plus an ellipsis, 41 in all. A
            // body of exactly 40 characters is shown unchanged.
            val body = if (e.body.length > 40) e.body.take(40) + "\u2026" else e.body
            holder.itemView.findViewById<TextView>(R.id.tv_body).text = body
            // The listener is replaced on every bind, so a recycled row opens the entry it
            // currently shows.
            holder.itemView.setOnClickListener { onClick(e.id) }
        }

        override fun getItemCount(): Int = items.size
        /**
         * The holder caches no child views, so each bind looks them up again with findViewById.
         */
        class VH(view: View) : RecyclerView.ViewHolder(view)
    }
}
