/*
 * Builds the weekly journal summary: totals, active days, a this-week versus last-week comparison,
 * a per-day bar chart, a share-by-type bar, the trend across cadence calibrations and up to three
 * entries from this week. render, in a lifecycleScope coroutine, loads current and previous week
 * stats and all entries from JournalRepository, clears the two dynamic containers, then reads
 * calibrations and the daily snapshot from CadenceStore. It hands these to one helper per panel.
 * render runs on view creation, on resume and when the fragment is unhidden, so each container it
 * fills is cleared before new rows are added.
 */
package com.mirotro.sporthelper.journal.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.data.cadence.CadencePaceEngine
import com.mirotro.sporthelper.data.cadence.CadenceStore
import com.mirotro.sporthelper.journal.data.JournalEntry
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.ui.cadence.CadenceLabActivity
import com.mirotro.sporthelper.ui.settings.SpaceSettingsActivity
import com.mirotro.sporthelper.util.SystemBars
import com.mirotro.sporthelper.util.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class WeekFragment : Fragment(R.layout.fragment_journal_week) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindJournalTab(JournalTabArt.Week)
        val spaceBtn = view.findViewById<ImageButton>(R.id.btn_week_space)
        SystemBars.applySystemBarInsets(spaceBtn, top = true, horizontal = true)
        spaceBtn.setOnClickListener {
            startActivity(SpaceSettingsActivity.intent(requireContext()))
        }
        view.findViewById<Button>(R.id.btn_week_open_lab).setOnClickListener {
            startActivity(CadenceLabActivity.intent(requireContext()))
        }
        view.findViewById<Button>(R.id.btn_week_write).setOnClickListener {
            startActivity(JournalFormActivity.intentNew(requireContext(), null))
        }
        render(view)
    }

    /**
     * Re-rendering here makes an entry saved in JournalFormActivity, or any other change made
     * while another activity was on top, show when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        view?.let { render(it) }
    }

    /**
     * Showing a fragment by hide/show transactions does not call onResume, so becoming visible
     * again needs its own re-render.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) view?.let { render(it) }
    }

    private fun render(root: View) {
        val bars = root.findViewById<LinearLayout>(R.id.week_bars)
        val recentList = root.findViewById<LinearLayout>(R.id.week_recent_list)

        // The repository and store reads run inside this coroutine, which lifecycleScope cancels
        // when the fragment is destroyed.
        lifecycleScope.launch {
            val repo = JournalRepository.get(requireContext())
            // Offset 0 is the current week and -1 the one before; each result carries its own
            // weekStartMs, counts per day, total count and total minutes.
            val stats = repo.weekStats(0)
            val lastStats = repo.weekStats(-1)
            val entries = repo.entries()
            // These are cleared after the reads, just before they are filled, so overlapping
            // renders each rebuild them from scratch.
            bars.removeAllViews()
            recentList.removeAllViews()

            val store = CadenceStore.get(requireContext())
            val cal = store.getActiveCalibration()
            // Six days after the start is the start of the week's last day, so a week starting on
            // 3月4日 is labelled 3月4日 to 3月10日.
            val weekEndMs = stats.weekStartMs + TimeUnit.DAYS.toMillis(6)
            val sdf = SimpleDateFormat("M月d日", Locale.CHINA)
            val rangeLabel = getString(
                R.string.journal_week_range_format,
                sdf.format(Date(stats.weekStartMs)),
                sdf.format(Date(weekEndMs)),
            )
            root.findViewById<TextView>(R.id.tv_week_range).text = rangeLabel
            root.findViewById<View>(R.id.panel_week_hero).let { panel ->
                panel.findViewById<TextView>(R.id.tv_week_hero_range).text = rangeLabel
                panel.findViewById<TextView>(R.id.tv_week_hero_total).text = stats.totalCount.toString()
            }
            // Counts days with at least one entry, not the entries themselves.
            val activeDays = stats.countsPerDay.count { it > 0 }
            root.findViewById<TextView>(R.id.tv_week_count).text = stats.totalCount.toString()
            root.findViewById<TextView>(R.id.tv_week_minutes).text = stats.totalMinutes.toString()
            root.findViewById<TextView>(R.id.tv_week_active_days).text = activeDays.toString()

            // Seven days after the start is the first instant of the next week; with until below,
            // the range is half-open, so an entry stamped exactly at that instant belongs to the
            // following week.
            val weekEnd = stats.weekStartMs + TimeUnit.DAYS.toMillis(7)
            val lastWeekEnd = lastStats.weekStartMs + TimeUnit.DAYS.toMillis(7)
            val weekEntries = entries.filter { it.recordedAt in stats.weekStartMs until weekEnd }
            val lastWeekEntries = entries.filter { it.recordedAt in lastStats.weekStartMs until lastWeekEnd }
            // This week's total also includes the step counter's daily snapshot.
            val thisWeekSteps = computeWeekSteps(weekEntries, cal.cadenceSpm) +
                store.getDailySnapshot().totalSteps
            // Last week's figure comes from its entries only, with no snapshot added.
            val lastWeekSteps = computeWeekSteps(lastWeekEntries, cal.cadenceSpm)

            renderDualPeriod(root, stats, lastStats, thisWeekSteps, lastWeekSteps)

            renderDailyBars(root, bars, stats)
            renderCategoryProportionBar(root, weekEntries, stats.totalCount)
            renderCadenceGrowth(root, store)

            val recentLabel = root.findViewById<View>(R.id.tv_week_recent_heading)
            // Takes the first three of this week's entries in the order entries() returned them.
            val recent = weekEntries.take(3)
            // With no entries this week, both the heading and the list are hidden, not left empty.
            if (recent.isEmpty()) {
                recentLabel.visibility = View.GONE
                recentList.visibility = View.GONE
            } else {
                recentLabel.visibility = View.VISIBLE
                recentList.visibility = View.VISIBLE
                for (e in recent) {
                    recentList.addView(miniRow(e))
                }
            }
        }
    }

    // Running entries without recorded steps are estimated from their minutes at the given cadence.
    private fun computeWeekSteps(entries: List<JournalEntry>, activeSpm: Int): Int {
        // An entry with positive steps counts those steps; otherwise a 跑步 entry is converted from
        // minutes at activeSpm, and every other type adds 0. Entries of 3000 steps, a 跑步 entry
        // with 0 steps and a 力量 entry with 0 steps contribute 3000, the estimate and 0.
        return entries.sumOf { e ->
            when {
                e.steps > 0 -> e.steps
                e.type == "跑步" -> CadencePaceEngine.minutesToSteps(e.minutes, activeSpm)
                else -> 0
            }
        }
    }

    /**
     * Fills the two side-by-side summaries, each with entry count, minutes and steps, and sets the
     * badge from the change in minutes only.
     */
    private fun renderDualPeriod(
        root: View,
        thisWeek: JournalRepository.WeekStats,
        lastWeek: JournalRepository.WeekStats,
        thisSteps: Int,
        lastSteps: Int,
    ) {
        root.findViewById<TextView>(R.id.tv_this_week_summary).text =
            getString(R.string.week_compare_entries_fmt, thisWeek.totalCount) + " · " +
                getString(R.string.week_compare_minutes_fmt, thisWeek.totalMinutes)
        root.findViewById<TextView>(R.id.tv_this_week_steps).text =
            getString(R.string.week_compare_steps_fmt, thisSteps)
        root.findViewById<TextView>(R.id.tv_last_week_summary).text =
            getString(R.string.week_compare_entries_fmt, lastWeek.totalCount) + " · " +
                getString(R.string.week_compare_minutes_fmt, lastWeek.totalMinutes)
        root.findViewById<TextView>(R.id.tv_last_week_steps).text =
            getString(R.string.week_compare_steps_fmt, lastSteps)

        val deltaBadge = root.findViewById<TextView>(R.id.tv_week_delta_badge)
        // Both weeks at 0 minutes show the flat text; last week at 0 and this week above 0 gives a
        // fixed "+100%" so the division below never has a zero divisor in that case.
        deltaBadge.text = when {
            lastWeek.totalMinutes == 0 && thisWeek.totalMinutes == 0 ->
                getString(R.string.week_delta_flat)
            lastWeek.totalMinutes == 0 && thisWeek.totalMinutes > 0 ->
                "+100%"
            else -> {
                // With last week's minutes nonzero: last 120 and this 150 gives 30 × 100 / 120 =
                // 25, shown as "+25%"; this 90 gives -25, whose own minus sign shows as "-25%"; a
                // change that rounds to 0 shows the flat text.
                val delta = ((thisWeek.totalMinutes - lastWeek.totalMinutes) * 100.0 / lastWeek.totalMinutes)
                    .roundToInt()
                if (delta > 0) "+$delta%" else if (delta < 0) "$delta%" else getString(R.string.week_delta_flat)
            }
        }
    }

    private fun renderDailyBars(root: View, bars: LinearLayout, stats: JournalRepository.WeekStats) {
        // Index 0 is labelled 一, and the bar at index idx opens the day weekStartMs + idx days, so
        // the labels follow countsPerDay's order.
        val dayLabels = arrayOf("一", "二", "三", "四", "五", "六", "日")
        // Kept at least 1 so an all-zero week never divides by zero when scaling bar heights.
        val maxCount = (stats.countsPerDay.maxOrNull() ?: 1).coerceAtLeast(1)
        val chartHeight = resources.getDimensionPixelSize(R.dimen.week_chart_height)
        val barMaxPx = chartHeight - dp(requireContext(), 48)
        // maxByOrNull keeps the first index with the highest count, so a tie names the earliest
        // day; the result is shown only when the week has entries.
        val bestIdx = stats.countsPerDay.indices.maxByOrNull { stats.countsPerDay[it] } ?: 0
        root.findViewById<TextView>(R.id.tv_week_best_day).text =
            if (stats.totalCount == 0) {
                getString(R.string.journal_week_best_empty)
            } else {
                getString(
                    R.string.journal_week_best_format,
                    dayLabels[bestIdx],
                    stats.countsPerDay[bestIdx],
                )
            }
        for ((idx, count) in stats.countsPerDay.withIndex()) {
            val dayStartMs = stats.weekStartMs + TimeUnit.DAYS.toMillis(idx.toLong())
            val col = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            }
            // The zero-height, weight-1 spacer takes all spare height in the column, pushing the
            // bar, count and label to the bottom.
            val spacer = View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
            }
            // Empty days get a 6dp stub; other bars scale by integer math and never drop below
            // 12dp. With barMaxPx 200 and a busiest day of 4, a day with 1 entry gets 200 × 1 / 4
            // = 50.
            val barHeightPx =
                if (count == 0) dp(requireContext(), 6) else (barMaxPx * count / maxCount).coerceAtLeast(dp(requireContext(), 12))
            val bar = View(requireContext()).apply {
                val w = dp(requireContext(), 24)
                layoutParams = LinearLayout.LayoutParams(w, barHeightPx)
                background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_journal_week_bar)
                // Empty days are dimmed but still tappable.
                alpha = if (count == 0) 0.35f else 1.0f
                // Opens the day view for that column's day, identified by its start time.
                setOnClickListener {
                    startActivity(JournalDayActivity.intent(requireContext(), dayStartMs))
                }
            }
            val tvCount = TextView(requireContext()).apply {
                text = count.toString()
                gravity = Gravity.CENTER
                setTextAppearance(R.style.TextAppearance_SportHelper_Caption)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_secondary))
            }
            val tvLabel = TextView(requireContext()).apply {
                text = dayLabels[idx]
                gravity = Gravity.CENTER
                setTextAppearance(R.style.TextAppearance_SportHelper_Caption)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.text_tertiary))
            }
            col.addView(spacer)
            col.addView(bar)
            col.addView(tvCount)
            col.addView(tvLabel)
            bars.addView(col)
        }
    }

    /**
     * Draws one segment per entry type, with each segment's layout weight equal to its count, so
     * widths split the bar by share.
     */
    private fun renderCategoryProportionBar(
        root: View,
        weekEntries: List<JournalEntry>,
        totalCount: Int,
    ) {
        val propBar = root.findViewById<LinearLayout>(R.id.week_type_proportion_bar)
        val typesText = root.findViewById<TextView>(R.id.tv_week_types)
        // Cleared on every call, so when the early return below is taken the bar stays empty.
        propBar.removeAllViews()
        val byType = weekEntries.groupingBy { it.type }.eachCount()
        // Either no entries this week or a non-positive total shows the empty text and draws
        // nothing.
        if (byType.isEmpty() || totalCount <= 0) {
            typesText.setText(R.string.journal_week_types_empty)
            return
        }
        val typeColors = mapOf(
            "跑步" to R.color.brand_orange_600,
            "力量" to R.color.brand_blue_500,
            "拉伸" to R.color.brand_orange_300,
            "其他" to R.color.brand_blue_300,
        )
        // Types missing from typeColors fall back to brand_orange_400.
        for ((type, count) in byType) {
            val seg = View(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, count.toFloat())
                setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        typeColors[type] ?: R.color.brand_orange_400,
                    ),
                )
            }
            propBar.addView(seg)
        }
        // Percentages use totalCount from the stats, not the size of weekEntries, and each one is
        // rounded on its own; 3 跑步 entries out of 4 gives "跑步 3 次 (75%)".
        typesText.text = byType.entries.joinToString(" · ") { (type, n) ->
            val pct = (n * 100.0 / totalCount).roundToInt()
            "$type $n 次 ($pct%)"
        }
    }

    /**
     * Fills the cadence panel from the whole calibration history: none gives the empty text, one
     * shows that calibration alone, and two or more compare the last element with the first.
     */
    private fun renderCadenceGrowth(root: View, store: CadenceStore) {
        val history = store.getCalibrations()
        val summary = root.findViewById<TextView>(R.id.tv_cadence_growth_summary)
        val delta = root.findViewById<TextView>(R.id.tv_cadence_growth_delta)
        when {
            history.isEmpty() -> {
                summary.setText(R.string.week_cadence_growth_empty)
                delta.visibility = View.GONE
            }
            history.size == 1 -> {
                val c = history[0]
                summary.text = getString(
                    R.string.week_cadence_growth_single,
                    c.cadenceSpm,
                    CadencePaceEngine.formatPace(c.paceMinPerKm),
                )
                delta.visibility = View.GONE
            }
            else -> {
                val first = history.first()
                val last = history.last()
                summary.text = getString(
                    R.string.week_cadence_growth_compare,
                    last.cadenceSpm,
                    CadencePaceEngine.formatPace(last.paceMinPerKm),
                    first.cadenceSpm,
                    CadencePaceEngine.formatPace(first.paceMinPerKm),
                )
                // The delta line appears only when compareCalibrations returns a result; null
                // hides it.
                val cmp = CadencePaceEngine.compareCalibrations(last, first)
                if (cmp != null) {
                    // Zero and positive deltas get an explicit "+" so 0 reads "+0"; negative
                    // values carry their own minus sign.
                    val spmPart = (if (cmp.spmDelta >= 0) "+" else "") + cmp.spmDelta
                    // The pace delta in minutes per km becomes whole seconds: -0.25 gives -15,
                    // shown as 配速快 15秒/km, while a positive value means slower.
                    val sec = (cmp.paceDeltaMinPerKm * 60.0).roundToInt()
                    val pacePart = when {
                        sec < 0 -> "配速快 ${-sec}秒/km"
                        sec > 0 -> "配速慢 ${sec}秒/km"
                        else -> "配速持平"
                    }
                    delta.text = "步频 $spmPart 步/分 · $pacePart"
                    delta.visibility = View.VISIBLE
                } else {
                    delta.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Wraps one inflated item_journal_row in a flat card with a small bottom margin for the recent
     * list.
     */
    private fun miniRow(e: JournalEntry): View {
        val card = MaterialCardView(requireContext()).apply {
            setContentPadding(0, 0, 0, 0)
            radius = resources.getDimension(R.dimen.radius_lg)
            cardElevation = 0f
            setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.card_background))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                bottomMargin = resources.getDimensionPixelSize(R.dimen.spacing_xs)
            }
        }
        // Inflated with attachToRoot false so the layout parameters come from the card, then added
        // by hand on the next line.
        val row = layoutInflater.inflate(R.layout.item_journal_row, card, false)
        card.addView(row)
        val sdf = SimpleDateFormat("M/d HH:mm", Locale.CHINA)
        row.findViewById<TextView>(R.id.tv_date).text = sdf.format(Date(e.recordedAt))
        row.findViewById<TextView>(R.id.tv_type).text = e.type
        // Steps appear in the meta line only when the entry recorded a positive count.
        row.findViewById<TextView>(R.id.tv_meta).text = if (e.steps > 0) {
            getString(R.string.journal_row_steps_minutes, e.minutes, e.steps, e.feeling)
        } else {
            getString(R.string.journal_row_minutes, e.minutes, e.feeling)
        }
        // Bodies longer than 60 characters are cut to 60 plus an ellipsis; exactly 60 are shown
        // whole.
        row.findViewById<TextView>(R.id.tv_body).text = if (e.body.length > 60) {
            e.body.take(60) + "…"
        } else {
            e.body
        }
        // Tapping the card opens that entry's detail screen by its id.
        card.setOnClickListener {
            startActivity(JournalDetailActivity.intent(requireContext(), e.id))
        }
        return card
    }
}
