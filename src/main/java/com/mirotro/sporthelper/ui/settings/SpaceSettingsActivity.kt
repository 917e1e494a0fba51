/*
 * The personal-center settings screen draws the themed tab art and edge-to-edge insets. It links
 * to the cadence lab, the full journal list, the two agreement pages and a support notice, and
 * shows account and journal statistics. The statistics come from bindStats, which reads the
 * journal repository and the active cadence calibration in a lifecycleScope coroutine and fills
 * four ledger rows. bindStats runs on creation, on each resume and after the clear-data action, so
 * the numbers follow changes made elsewhere. The account row is set up once and bound again on
 * each resume.
 */
package com.mirotro.sporthelper.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.data.cadence.CadencePaceEngine
import com.mirotro.sporthelper.data.cadence.CadenceStore
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.journal.ui.JournalListActivity
import com.mirotro.sporthelper.journal.ui.JournalMineUi
import com.mirotro.sporthelper.journal.ui.JournalTabArt
import com.mirotro.sporthelper.ui.cadence.CadenceLabActivity
import com.mirotro.sporthelper.ui.webview.WebViewActivity
import com.mirotro.sporthelper.ui.widget.TabPageArt
import com.mirotro.sporthelper.util.MineAccountUi
import com.mirotro.sporthelper.util.MineMenuUi
import com.mirotro.sporthelper.util.SystemBars

import kotlinx.coroutines.launch

/** 个人中心设置页 */
class SpaceSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge drawing is switched on before the layout is set, so the back button and the
        // root must receive system bar insets by hand below.
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_space_settings)
        // Optional views are looked up with ?.let, so a layout without the background or the hero
        // art skips that binding.
        findViewById<View>(R.id.tab_page_bg)?.let {
            TabPageArt.bindPageBackground(it, JournalTabArt.Mine.bgRes)
        }
        findViewById<View>(R.id.tab_hero_art)?.let {
            TabPageArt.bindHero(it, JournalTabArt.Mine.promoRes, JournalTabArt.Mine.heroSubtitleRes)
            SystemBars.applyTabHeroImmersiveInsets(it)
        }

        val btnBack = findViewById<ImageButton>(R.id.btn_space_back)
        SystemBars.applySystemBarInsets(btnBack, top = true, horizontal = true)
        btnBack.setOnClickListener { finish() }
        SystemBars.applySystemBarInsets(findViewById<View>(R.id.space_root), false, true, true)

        // The version line combines the app name with a fixed literal; it is not read from package
        // info.
        findViewById<TextView>(R.id.tv_version).text =
            getString(R.string.journal_mine_version_format, getString(R.string.app_name), "1.0.0")

        val rowAccount = findViewById<View>(R.id.row_account)
        // setup runs once here, while bind also runs in onResume to refresh the row.
        MineAccountUi.setup(this, rowAccount)
        MineAccountUi.bind(this, rowAccount)

        findViewById<View>(R.id.btn_open_cadence_lab).setOnClickListener {
            startActivity(CadenceLabActivity.intent(this))
        }
        findViewById<View>(R.id.btn_all_entries).setOnClickListener {
            startActivity(JournalListActivity.intent(this))
        }

        val menuSupport = findViewById<LinearLayout>(R.id.menu_support)
        // Rows are appended to menu_support in call order: privacy policy, user agreement, then
        // support.
        MineMenuUi.addRow(
            menuSupport,
            R.drawable.ic_set_privacy,
            getString(R.string.privacy_policy_title),
        ) {
            WebViewActivity.start(
                this,
                "https://app.agreements.example/agreement/GOuEqHmYIQM/privacy",
                getString(R.string.privacy_policy_title),
            )
        }
        MineMenuUi.addRow(
            menuSupport,
            R.drawable.ic_set_help,
            getString(R.string.user_agreement_title),
        ) {
            WebViewActivity.start(
                this,
                "https://app.agreements.example/agreement/GOuEqHmYIQM/user",
                getString(R.string.user_agreement_title),
            )
        }
        MineMenuUi.addRow(
            menuSupport,
            R.drawable.ic_set_mail,
            getString(R.string.space_support_title),
        ) { showLocalSupportDialog() }

        // Clearing needs confirmation. The repository clear finishes before bindStats rereads the
        // data, so all four rows drop to zero, and only then does the toast appear.
        findViewById<View>(R.id.btn_clear_data).setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setMessage(R.string.journal_mine_clear_msg)
                .setPositiveButton(R.string.common_confirm) { _, _ ->
                    lifecycleScope.launch {
                        JournalRepository.get(this@SpaceSettingsActivity).clear()
                        bindStats()
                        Toast.makeText(
                            this@SpaceSettingsActivity,
                            R.string.space_clear_done,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }

        bindStats()
    }

    override fun onResume() {
        super.onResume()
        // Rebinding on resume picks up account changes made on other screens.
        MineAccountUi.bind(this, findViewById(R.id.row_account))
        bindStats()
    }

    /**
     * The support notice is informational only, and its single confirm button just closes it.
     */
    private fun showLocalSupportDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.space_support_title)
            .setMessage(getString(R.string.space_support_message, "1.0.0"))
            .setPositiveButton(R.string.common_confirm, null)
            .show()
    }

    /**
     * Each call starts its own coroutine. If calls overlap, for example on a resume and after a
     * clear, the rows show whichever read finishes last.
     */
    private fun bindStats() {
        val root = findViewById<View>(R.id.space_root)
        lifecycleScope.launch {
            // Running in lifecycleScope, the read is cancelled if the activity is destroyed before
            // it completes.
            val entries = JournalRepository.get(this@SpaceSettingsActivity).entries()
            // The cadence is used only for running entries that have no recorded steps. A
            // 30-minute run with 0 steps adds minutesToSteps(30, cadenceSpm), while a non-running
            // entry with 0 steps adds nothing.
            val cadenceSpm = CadenceStore.get(this@SpaceSettingsActivity).getActiveCalibration().cadenceSpm
            JournalMineUi.bindLedgerRow(
                root,
                R.id.ledger_entries,
                entries.size.toString(),
                R.string.journal_mine_stat_entries,
            )
            // Minutes are a plain sum over all entries, whatever their type.
            JournalMineUi.bindLedgerRow(
                root,
                R.id.ledger_minutes,
                entries.sumOf { it.minutes }.toString(),
                R.string.journal_mine_stat_minutes,
            )
            // Recorded steps win; running entries without steps are estimated from the active cadence
            JournalMineUi.bindLedgerRow(
                root,
                R.id.ledger_steps,
                entries.sumOf { entry ->
                    if (entry.steps > 0) entry.steps
                    else if (entry.type == "跑步") CadencePaceEngine.minutesToSteps(entry.minutes, cadenceSpm)
                    else 0
                }.toString(),
                R.string.space_ledger_steps,
            )
            // Types are counted as distinct type strings, so two entries of the same type count
            // once, and an empty journal shows 0 in every row.
            JournalMineUi.bindLedgerRow(
                root,
                R.id.ledger_types,
                entries.map { it.type }.distinct().size.toString(),
                R.string.journal_mine_stat_types,
            )
        }
    }

    companion object {
        /**
         * This is the intended way for other screens to build the Intent that opens this page.
         */
        fun intent(context: Context): Intent = Intent(context, SpaceSettingsActivity::class.java)
    }
}
