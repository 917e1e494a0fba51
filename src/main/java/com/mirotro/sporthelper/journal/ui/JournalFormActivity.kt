/*
 * Shows the journal write form as its own screen, either creating a new entry or editing an
 * existing one picked by id. onCreate sets up the layout, art and insets, then loads the entry in
 * a coroutine before handing the form to JournalFormDelegate. On submit, the delegate's callback
 * writes through JournalRepository and closes the screen. Callers build the launch intent with
 * intentNew or intentEdit so the extras match the keys read here.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.journal.data.JournalEntry
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.ui.widget.TabPageArt
import com.mirotro.sporthelper.util.SystemBars
import kotlinx.coroutines.launch

class JournalFormActivity : AppCompatActivity() {

    /**
     * Stays null for a new entry; it is set once the lookup in onCreate returns, and bindForm
     * reads it after that.
     */
    private var entry: JournalEntry? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.fragment_journal_write)

        // The nullable lookup with ?.let skips the art when the layout lacks these views.
        findViewById<View?>(R.id.tab_page_bg)?.let {
            TabPageArt.bindPageBackground(it, JournalTabArt.Write.bgRes)
        }
        findViewById<View?>(R.id.tab_hero_art)?.let {
            TabPageArt.bindHero(it, JournalTabArt.Write.promoRes, JournalTabArt.Write.heroSubtitleRes)
            SystemBars.applyTabHeroImmersiveInsets(it)
        }

        val back = findViewById<ImageButton>(R.id.btn_form_back)
        SystemBars.applySystemBarInsets(back, top = false, horizontal = true)
        back.setOnClickListener { finish() }
        SystemBars.applySystemBarInsets(findViewById<View>(R.id.journal_form_root), false, true, true)
        findViewById<View>(R.id.btn_open_plan).setOnClickListener {
            startActivity(WorkoutPlanActivity.intent(this))
        }

        // A missing extra reads as 0, so any id of 0 or below means create mode; intentNew never
        // sets this key.
        val entryId = intent.getLongExtra(EXTRA_ENTRY_ID, 0L)
        lifecycleScope.launch {
            entry = if (entryId > 0) JournalRepository.get(this@JournalFormActivity).getById(entryId) else null
            // The entry to edit no longer exists
            if (entryId > 0 && entry == null) {
                finish()
                return@launch
            }
            // Runs only after the lookup, so in edit mode the delegate gets the loaded entry
            // rather than null.
            bindForm()
        }
    }

    private fun bindForm() {
        // Captured once, so the submit callback chooses between add and update using the same
        // entry the form was bound with.
        val current = entry
        JournalFormDelegate(
            root = findViewById(R.id.journal_form_root),
            isEdit = current != null,
            onSubmit = { type, minutes, steps, feeling, body ->
                lifecycleScope.launch {
                    val repo = JournalRepository.get(this@JournalFormActivity)
                    if (current == null) {
                        // The new id opens the detail screen; editing only shows the toast, and
                        // both paths then finish this screen.
                        val id = repo.add(type, minutes, feeling, body, steps = steps)
                        Toast.makeText(this@JournalFormActivity, R.string.journal_write_ok, Toast.LENGTH_SHORT).show()
                        startActivity(JournalDetailActivity.intent(this@JournalFormActivity, id))
                    } else {
                        // copy keeps the id and every field the form does not edit, so update
                        // rewrites the same record.
                        repo.update(current.copy(type = type, minutes = minutes, steps = steps, feeling = feeling, body = body))
                        Toast.makeText(this@JournalFormActivity, R.string.journal_write_ok, Toast.LENGTH_SHORT).show()
                    }
                    finish()
                }
            },
        ).bind(
            existing = current,
            presetType = intent.getStringExtra(EXTRA_PRESET_TYPE),
            presetSteps = intent.getIntExtra(EXTRA_PRESET_STEPS, 0),
        )
    }

    companion object {
        private const val EXTRA_ENTRY_ID = "entry_id"
        private const val EXTRA_PRESET_TYPE = "preset_type"
        private const val EXTRA_PRESET_STEPS = "preset_steps"

        /**
         * presetSteps defaults to 0, the same fallback bindForm reads, so omitting it and passing
         * 0 look alike to the form.
         */
        fun intentNew(c: Context, presetType: String?, presetSteps: Int = 0): Intent =
            Intent(c, JournalFormActivity::class.java)
                .putExtra(EXTRA_PRESET_TYPE, presetType)
                .putExtra(EXTRA_PRESET_STEPS, presetSteps)

        /**
         * Only the id travels; the entry is reloaded from the repository, and the screen closes
         * itself if it is gone.
         */
        fun intentEdit(c: Context, id: Long): Intent =
            Intent(c, JournalFormActivity::class.java).putExtra(EXTRA_ENTRY_ID, id)
    }
}
