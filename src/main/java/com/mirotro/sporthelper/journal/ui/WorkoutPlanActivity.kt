/*
 * Shows either a list of preset workout plans or an editor for one plan's exercises, and starts a
 * workout session with the edited copy. onCreate picks the mode: a plan passed in the intent opens
 * the editor directly, a type string is matched against the catalog, and anything else shows the
 * list. showEditor stores the chosen plan in editing and copies its exercises into draft. Each
 * stepper button replaces one draft entry through update, which redraws every row. startSession
 * joins editing with draft, so it does nothing until showEditor has run at least once.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.journal.data.WorkoutCatalog
import com.mirotro.sporthelper.journal.data.WorkoutExercise
import com.mirotro.sporthelper.journal.data.WorkoutPlan
import com.mirotro.sporthelper.util.SystemBars

/**
 * 训练计划：未指定计划或未匹配到运动类型时显示预设列表，否则编辑动作清单。
 */
class WorkoutPlanActivity : AppCompatActivity() {

    /**
     * The plan open in the editor; it stays null while only the list has been shown, and
     * startSession then returns without effect.
     */
    private var editing: WorkoutPlan? = null
    /**
     * Working copy of the exercises: stepper edits replace entries here and leave the plan's own
     * list untouched until startSession builds a new plan from it.
     */
    private val draft = mutableListOf<WorkoutExercise>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_workout_plan)
        val root = findViewById<View>(R.id.plan_root)
        SystemBars.applySystemBarInsets(root, top = true, bottom = true, horizontal = true)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        val all = WorkoutCatalog.load(this)
        // The extra is read untyped, and as? turns a missing or non-WorkoutPlan value into null,
        // so onCreate falls through to the type branch.
        @Suppress("DEPRECATION")
        val preset = intent.getSerializableExtra(EXTRA_PLAN) as? WorkoutPlan
        val journalType = intent.getStringExtra(EXTRA_TYPE)

        // A passed plan wins over a type. A type with no catalog match falls back to the list, as
        // does a missing or empty type.
        when {
            preset != null -> showEditor(preset)
            !journalType.isNullOrEmpty() -> {
                val match = WorkoutCatalog.match(all, journalType)
                if (match != null) showEditor(match) else showList(all)
            }
            else -> showList(all)
        }

        // The listener is set in both modes; in list mode the button is hidden, and startSession
        // also returns early while editing is null.
        findViewById<Button>(R.id.btn_start_plan).setOnClickListener { startSession() }
    }

    private fun showList(plans: List<WorkoutPlan>) {
        findViewById<View>(R.id.list_presets).visibility = View.VISIBLE
        findViewById<View>(R.id.editor_scroll).visibility = View.GONE
        findViewById<Button>(R.id.btn_start_plan).visibility = View.GONE
        supportActionBar?.setTitle(R.string.workout_plan_title)

        val rv = findViewById<RecyclerView>(R.id.list_presets)
        rv.layoutManager = LinearLayoutManager(this)
        // The holders keep no state, so every bind looks its views up again. Tapping a row
        // switches this same activity into editor mode for that plan.
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val v = layoutInflater.inflate(R.layout.item_workout_preset, parent, false)
                return object : RecyclerView.ViewHolder(v) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val plan = plans[position]
                holder.itemView.findViewById<TextView>(R.id.tv_title).text = plan.title
                holder.itemView.findViewById<TextView>(R.id.tv_meta).text = getString(
                    R.string.workout_preset_meta,
                    plan.journalType,
                    plan.suggestedMinutes,
                )
                holder.itemView.setOnClickListener { showEditor(plan) }
            }

            override fun getItemCount(): Int = plans.size
        }
    }

    /**
     * Calling this again, for example after picking another preset, clears draft and discards
     * earlier edits.
     */
    private fun showEditor(plan: WorkoutPlan) {
        editing = plan
        draft.clear()
        draft.addAll(plan.exercises)
        findViewById<View>(R.id.list_presets).visibility = View.GONE
        findViewById<View>(R.id.editor_scroll).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_start_plan).visibility = View.VISIBLE
        supportActionBar?.setTitle(R.string.workout_edit_title)
        findViewById<TextView>(R.id.tv_plan_title).text = plan.title
        findViewById<TextView>(R.id.tv_plan_hint).text =
            getString(R.string.workout_edit_hint, plan.journalType, plan.suggestedMinutes)
        renderRows()
    }

    /**
     * Every row is rebuilt from scratch after each change. Each listener captures its row index,
     * which stays valid because nothing here adds or removes draft entries.
     */
    private fun renderRows() {
        val container = findViewById<LinearLayout>(R.id.editor_rows)
        container.removeAllViews()
        draft.forEachIndexed { index, ex ->
            val row = layoutInflater.inflate(R.layout.item_workout_editor_row, container, false)
            row.findViewById<TextView>(R.id.tv_name).text = ex.name
            row.findViewById<TextView>(R.id.tv_rounds).text = ex.rounds.toString()
            row.findViewById<TextView>(R.id.tv_reps).text = ex.reps.toString()
            row.findViewById<TextView>(R.id.tv_rest).text = ex.restSeconds.toString()

            row.findViewById<View>(R.id.btn_rounds_minus).setOnClickListener {
                // Limits are rounds 1 to 12, reps 0 to 50, and rest 0 to 180 in steps of 15. Each
                // button clamps only its own side, so a preset value of 15 rounds drops to 12 on
                // plus, but falls only to 14 on minus.
                update(index) { it.copy(rounds = (it.rounds - 1).coerceAtLeast(1)) }
            }
            row.findViewById<View>(R.id.btn_rounds_plus).setOnClickListener {
                update(index) { it.copy(rounds = (it.rounds + 1).coerceAtMost(12)) }
            }
            row.findViewById<View>(R.id.btn_reps_minus).setOnClickListener {
                update(index) { it.copy(reps = (it.reps - 1).coerceAtLeast(0)) }
            }
            row.findViewById<View>(R.id.btn_reps_plus).setOnClickListener {
                update(index) { it.copy(reps = (it.reps + 1).coerceAtMost(50)) }
            }
            row.findViewById<View>(R.id.btn_rest_minus).setOnClickListener {
                update(index) { it.copy(restSeconds = (it.restSeconds - 15).coerceAtLeast(0)) }
            }
            row.findViewById<View>(R.id.btn_rest_plus).setOnClickListener {
                update(index) { it.copy(restSeconds = (it.restSeconds + 15).coerceAtMost(180)) }
            }
            container.addView(row)
        }
    }

    /**
     * Replaces the entry at index with the block's result and redraws, so the new value appears on
     * screen.
     */
    private fun update(index: Int, block: (WorkoutExercise) -> WorkoutExercise) {
        draft[index] = block(draft[index])
        renderRows()
    }

    private fun startSession() {
        val plan = editing ?: return
        val finalPlan = plan.copy(exercises = draft.toList())
        // A plan that yields no steps shows a short toast and starts no session.
        if (finalPlan.flattenedSteps().isEmpty()) {
            Toast.makeText(this, R.string.workout_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // The edits reach the session only through finalPlan; editing itself keeps the original
        // exercises.
        startActivity(WorkoutSessionActivity.intent(this, finalPlan))
    }

    companion object {
        /**
         * These keys are shared by the factory methods below and by the reads in onCreate.
         */
        private const val EXTRA_TYPE = "journal_type"
        private const val EXTRA_PLAN = "custom_plan"

        /**
         * With no extras, onCreate opens on the preset list.
         */
        fun intent(context: Context) = Intent(context, WorkoutPlanActivity::class.java)

        /** 按运动类型从预设表中匹配计划。 */
        fun intentForType(context: Context, journalType: String): Intent =
            Intent(context, WorkoutPlanActivity::class.java).putExtra(EXTRA_TYPE, journalType)

        /** 直接打开已定制的训练计划编辑器。 */
        fun intentWithPlan(context: Context, plan: WorkoutPlan): Intent =
            Intent(context, WorkoutPlanActivity::class.java).putExtra(EXTRA_PLAN, plan)
    }
}
