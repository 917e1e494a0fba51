/*
 * Shows every journal entry recorded on one day, given the day's start time in milliseconds
 * through the intent that the companion's intent() builds. onCreate puts that time, formatted,
 * into the title. It then loads the day's entries from the repository in a lifecycle coroutine and
 * gives them to EntryAdapter. Tapping a row opens JournalDetailActivity for that entry's id. The
 * list has no adapter until loading finishes, so it starts out empty.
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
import com.mirotro.sporthelper.util.SystemBars
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 当天的多条运动记录列表。 */
class JournalDayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_journal_day)
        SystemBars.applySystemBarInsets(findViewById(R.id.day_root), true, true, true)

        // A missing extra gives 0L, so the title shows the epoch date and that is the day queried.
        val dayStart = intent.getLongExtra(EXTRA_DAY, 0L)
        // The pattern comes from resources but the locale is fixed to Locale.CHINA, whatever the
        // device language.
        val titleFormat = SimpleDateFormat(getString(R.string.journal_day_title_format), Locale.CHINA)
        findViewById<TextView>(R.id.tv_title).text = titleFormat.format(Date(dayStart))
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        val list = findViewById<RecyclerView>(R.id.list_day)
        list.layoutManager = LinearLayoutManager(this)

        // The coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed before loading ends.
        lifecycleScope.launch {
            val entries = JournalRepository.get(this@JournalDayActivity).entriesOnDay(dayStart)
            list.adapter = EntryAdapter(entries) { id ->
                startActivity(JournalDetailActivity.intent(this@JournalDayActivity, id))
            }
        }
    }

    /**
     * Binds a fixed list of entries and reports a tapped row by the entry id, not by its position.
     */
    private class EntryAdapter(
        private val items: List<JournalEntry>,
        private val onClick: (Long) -> Unit,
    ) : RecyclerView.Adapter<EntryAdapter.VH>() {

        /**
         * The holder caches no child views, so every bind looks up each TextView with
         * findViewById.
         */
        class VH(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_journal_row, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val e = items[position]
            val ctx = holder.itemView.context
            // 当天页标题已有日期，不需要重复日期——把日期槽复用作"运动类型"。
            holder.itemView.findViewById<TextView>(R.id.tv_date).text = e.type
            // The type already shows in the date slot, so its own view is hidden to avoid showing
            // it twice.
            holder.itemView.findViewById<TextView>(R.id.tv_type).visibility = View.GONE
            // The row string takes minutes and then feeling as its format arguments, in that
            // order.
            holder.itemView.findViewById<TextView>(R.id.tv_meta).text =
                ctx.getString(R.string.journal_row_minutes, e.minutes, e.feeling)
            // A 50-character body shows its first 40 characters plus "…"; a body of exactly 40
            // characters is shown unchanged.
            val preview = if (e.body.length > 40) e.body.take(40) + "…" else e.body
            holder.itemView.findViewById<TextView>(R.id.tv_body).text = preview
            // The listener is set again on every bind, so a recycled row always opens the entry it
            // now shows.
            holder.itemView.setOnClickListener { onClick(e.id) }
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        private const val EXTRA_DAY = "day_start"

        /**
         * EXTRA_DAY is private, so callers must build the intent here to pass the day start.
         */
        fun intent(c: Context, dayStartMs: Long): Intent =
            Intent(c, JournalDayActivity::class.java).putExtra(EXTRA_DAY, dayStartMs)
    }
}
