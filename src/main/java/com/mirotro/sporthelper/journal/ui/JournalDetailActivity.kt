/*
 * Shows one journal entry, looked up by the id passed in the intent, and lets the user edit or
 * delete it. onCreate reads the id, sets up the toolbar and delete button, and calls load().
 * onResume calls load() again, so the view is refilled when returning from the edit form. load
 * fetches the entry in a lifecycle coroutine and fills in its fields. It shows or hides the set
 * log, the route sketch and the edited marker, and closes the screen if the entry no longer
 * exists. Deleting asks for confirmation first, then removes the entry and finishes.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.util.SystemBars
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** 单条运动日志详情 + 删除。 */
class JournalDetailActivity : AppCompatActivity() {

    /**
     * Holds -1 until onCreate reads the extra, and keeps -1 if the extra is missing.
     */
    private var entryId: Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_journal_detail)
        SystemBars.applySystemBarInsets(findViewById(R.id.detail_root), true, true, true)

        entryId = intent.getLongExtra(EXTRA_ID, -1L)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The navigation icon goes through the back dispatcher, the same path the home menu item
        // takes.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        findViewById<Button>(R.id.btn_delete).setOnClickListener { confirmDelete() }

        // onResume also runs right after onCreate, so the first opening calls load() twice.
        load()
    }

    override fun onResume() {
        super.onResume()
        // 从编辑页返回时刷新一份，展示最新内容。
        load()
    }

    private fun load() {
        lifecycleScope.launch {
            val e = JournalRepository.get(this@JournalDetailActivity).getById(entryId)
            // A null result (entry deleted or id not found) closes the screen, and the return
            // skips all binding.
            if (e == null) { finish(); return@launch }

            // Unlike the day list, this uses the device locale and a fixed 24-hour pattern.
            val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            findViewById<TextView>(R.id.tv_when).text = fmt.format(Date(e.recordedAt))
            findViewById<TextView>(R.id.tv_type).text = e.type
            findViewById<TextView>(R.id.tv_minutes).text =
                getString(R.string.journal_detail_minutes, e.minutes)
            findViewById<TextView>(R.id.tv_feeling).text =
                getString(R.string.journal_detail_feeling, e.feeling)
            findViewById<TextView>(R.id.tv_body).text = e.body

            // 完成组的结构化明细：有次数按组显示，否则按计时显示；没有则隐藏。
            val sets = e.setLog.orEmpty()
            val tvSets = findViewById<TextView>(R.id.tv_sets)
            val tvSetsLabel = findViewById<TextView>(R.id.tv_sets_label)
            // The label and the text are shown or hidden together, so an empty log leaves no stray
            // heading.
            if (sets.isEmpty()) {
                tvSets.visibility = View.GONE
                tvSetsLabel.visibility = View.GONE
            } else {
                tvSets.visibility = View.VISIBLE
                tvSetsLabel.visibility = View.VISIBLE
                // Each set gets its own line. A set with 3 reps uses the reps format with name,
                // reps and seconds; a set with 0 reps uses the timed format with only name and
                // seconds.
                tvSets.text = sets.joinToString("\n") { s ->
                    if (s.reps > 0)
                        getString(R.string.workout_summary_set, s.name, s.reps, s.seconds)
                    else
                        getString(R.string.workout_summary_timed, s.name, s.seconds)
                }
            }

            // 路线：≥2 点时画草图 + 点数；单点只显示点数。
            val route = e.route.orEmpty()
            val sketch = findViewById<RouteSketchView>(R.id.route_sketch)
            val routeLabel = findViewById<TextView>(R.id.tv_route_label)
            if (route.isEmpty()) {
                sketch.visibility = View.GONE
                routeLabel.visibility = View.GONE
            } else {
                routeLabel.visibility = View.VISIBLE
                // The label joins the route heading and the point count with " · ".
                routeLabel.text = getString(R.string.journal_detail_route) +
                    " · " + getString(R.string.workout_location_points, route.size)
                // With one point the label still shows a count of 1, but the sketch is hidden.
                if (route.size >= 2) {
                    sketch.visibility = View.VISIBLE
                    sketch.setPoints(route)
                } else {
                    sketch.visibility = View.GONE
                }
            }

            findViewById<TextView>(R.id.tv_edited).apply {
                // Any editedAt greater than zero counts as edited; zero means the entry was never
                // edited.
                if (e.editedAt > 0L) {
                    visibility = View.VISIBLE
                    text = getString(R.string.journal_detail_edited)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Cancel has no listener and just closes the dialog.
     */
    private fun confirmDelete() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.journal_delete_title)
            .setMessage(R.string.journal_delete_message)
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.journal_delete) { _, _ ->
                lifecycleScope.launch {
                    JournalRepository.get(this@JournalDetailActivity).delete(entryId)
                    // finish runs only after delete returns, because both run one after the other
                    // inside the coroutine.
                    finish()
                }
            }
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_journal_detail, menu)
        return true
    }

    /**
     * The home item is handled here as back, matching the toolbar navigation listener.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressedDispatcher.onBackPressed()
            true
        }
        R.id.action_edit -> {
            // 跳编辑页；返回后 onResume 会刷新内容。
            startActivity(JournalFormActivity.intentEdit(this, entryId))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_ID = "id"
        /**
         * EXTRA_ID is private, so callers must open this screen through this builder.
         */
        fun intent(c: Context, id: Long): Intent =
            Intent(c, JournalDetailActivity::class.java).putExtra(EXTRA_ID, id)
    }
}
