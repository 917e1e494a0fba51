/*
 * Shows one move of the encyclopedia: cover, title, tagline, audience, introduction, numbered
 * steps and notice. Its two buttons open the workout preset for the move's journal type and a new
 * journal entry of that type.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.databinding.ActivityMoveDetailBinding
import com.mirotro.sporthelper.journal.JournalCoverMapper
import com.mirotro.sporthelper.journal.data.MoveDef
import com.mirotro.sporthelper.util.SystemBars

class MoveDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val move = intent.getSerializableExtra(EXTRA_MOVE) as? MoveDef ?: run {
            finish()
            return
        }
        SystemBars.enableEdgeToEdge(this)
        val binding = ActivityMoveDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        SystemBars.applySystemBarInsets(binding.moveRoot, top = true, horizontal = true, bottom = true)
        binding.toolbar.title = move.title
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.ivCover.setImageResource(JournalCoverMapper.moveCover(move.coverKey))
        binding.tvTitle.text = move.title
        binding.tvTagline.text = move.tagline
        binding.tvAudience.text = getString(R.string.journal_move_audience, move.audience)
        binding.tvIntro.text = move.intro
        binding.tvSteps.text = move.steps.mapIndexed { i, step -> "${i + 1}. $step" }.joinToString("\n")
        binding.tvNotice.text = getString(R.string.journal_move_notice, move.notice)
        binding.btnStartPlan.setOnClickListener {
            startActivity(WorkoutPlanActivity.intentForType(this, move.typeForJournal))
        }
        binding.btnWrite.setOnClickListener {
            startActivity(JournalFormActivity.intentNew(this, move.typeForJournal))
        }
    }

    companion object {
        private const val EXTRA_MOVE = "move"

        fun intent(context: Context, move: MoveDef): Intent =
            Intent(context, MoveDetailActivity::class.java).putExtra(EXTRA_MOVE, move)
    }
}
