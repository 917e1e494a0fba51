/*
 * Shows the move encyclopedia as a two-column card grid that can be narrowed by category. A row of
 * segment filters sets filterIndex, which picks a type from categoryTypes at the same position,
 * and renderGrid then rebuilds the adapter from allMoves with that type. Moves are loaded once
 * from JournalRepository in lifecycleScope. Until they arrive, allMoves is empty and the grid
 * shows nothing. Tapping a card opens MoveDetailActivity for that move.
 */
package com.mirotro.sporthelper.journal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.journal.JournalCoverMapper
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.journal.data.MoveDef
import com.mirotro.sporthelper.ui.settings.SpaceSettingsActivity
import com.mirotro.sporthelper.util.SegmentFilters
import com.mirotro.sporthelper.util.SystemBars

import kotlinx.coroutines.launch

/** Journal tab：动作百科。 */
class EncyclopediaFragment : Fragment(R.layout.fragment_journal_encyclopedia) {

    /**
     * Index-aligned with filterLabels. The leading null means no filter, so position 0 shows every
     * move.
     */
    private val categoryTypes = listOf<String?>(null, "跑步", "力量", "拉伸", "其他")
    private var filterIndex = 0
    private lateinit var filterLabels: List<String>
    private var allMoves: List<MoveDef> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindJournalTab(JournalTabArt.Encyclopedia)

        view.findViewById<ImageButton>(R.id.btn_wiki_space).apply {
            SystemBars.applySystemBarInsets(this, top = true, horizontal = true)
            setOnClickListener {
                startActivity(SpaceSettingsActivity.intent(requireContext()))
            }
        }

        filterLabels = listOf(
            getString(R.string.journal_filter_all),
            "跑步", "力量", "拉伸", "其他",
        )
        // Starts with filterLabels[0] selected. The chosen label is mapped back to its position,
        // so "力量" gives index 2 and type "力量".
        SegmentFilters.bind(
            view.findViewById<LinearLayout>(R.id.row_wiki_filters),
            filterLabels,
            filterLabels[0],
        ) { label ->
            filterIndex = filterLabels.indexOf(label).coerceAtLeast(0)
            renderGrid(view)
        }

        view.findViewById<RecyclerView>(R.id.grid_moves).layoutManager =
            GridLayoutManager(requireContext(), 2)

        // The grid is rendered again once the moves arrive, so a filter picked earlier still
        // applies.
        lifecycleScope.launch {
            allMoves = JournalRepository.get(requireContext()).moves()
            renderGrid(view)
        }
    }

    private fun renderGrid(view: View) {
        // getOrNull turns an out-of-range index into null, which also shows all moves.
        val type = categoryTypes.getOrNull(filterIndex)
        val filtered = if (type == null) allMoves else allMoves.filter { it.typeForJournal == type }
        // A fresh adapter is set on each render, and it keeps the list filtered at that moment.
        view.findViewById<RecyclerView>(R.id.grid_moves).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_move_card, parent, false)
                return object : RecyclerView.ViewHolder(v) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val m = filtered[position]
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = m.title
                holder.itemView.findViewById<TextView>(R.id.tv_cadence_tag).apply {
                    // An empty tag hides its chip instead of leaving a blank one.
                    visibility = if (m.cadenceTag.isNotEmpty()) View.VISIBLE else View.GONE
                    text = m.cadenceTag
                }
                holder.itemView.findViewById<TextView>(R.id.tv_pace_tag).apply {
                    visibility = if (m.paceTag.isNotEmpty()) View.VISIBLE else View.GONE
                    text = m.paceTag
                }
                holder.itemView.findViewById<TextView>(R.id.tv_audience).text =
                    m.tagline.ifEmpty { m.audience }
                holder.itemView.findViewById<ImageView>(R.id.iv_cover).setImageResource(
                    JournalCoverMapper.moveCover(m.coverKey),
                )
                holder.itemView.setOnClickListener {
                    startActivity(MoveDetailActivity.intent(requireContext(), m))
                }
            }

            override fun getItemCount(): Int = filtered.size
        }
    }
}
