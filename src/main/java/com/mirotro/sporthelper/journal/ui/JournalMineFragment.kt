/*
 * Builds the journal's Mine tab: tab artwork, version line, account row, a link to all entries,
 * three support menu rows, a confirmed clear-data action, and three stat rows read from
 * JournalRepository. bindStats does the stat and account refresh and is called from onViewCreated,
 * after a confirmed clear, from onResume and from onHiddenChanged when the fragment becomes
 * visible. That covers both lifecycle returns and show/hide tab switching. Each refresh reads the
 * repository inside a lifecycleScope coroutine and writes the results into the rows through
 * JournalMineUi.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.ui.webview.WebViewActivity
import com.mirotro.sporthelper.util.MineAccountUi
import com.mirotro.sporthelper.util.MineMenuUi
import kotlinx.coroutines.launch

class JournalMineFragment : Fragment(R.layout.fragment_journal_mine) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindJournalTab returns early when the fragment has no view, so it must run from
        // onViewCreated onward, where the view is already set.
        bindJournalTab(JournalTabArt.Mine)

        view.findViewById<TextView>(R.id.tv_version).text =
            getString(R.string.journal_mine_version_format, getString(R.string.app_name), "1.0.0")

        // Setup runs once per created view; bind is repeated in bindStats so the row reflects
        // account changes after returning to this tab.
        MineAccountUi.setup(this, view.findViewById(R.id.row_account))
        MineAccountUi.bind(this, view.findViewById(R.id.row_account))

        view.findViewById<View>(R.id.btn_all_entries).setOnClickListener {
            startActivity(JournalListActivity.intent(requireContext()))
        }

        MineMenuUi.addRow(
            view.findViewById(R.id.menu_support),
            R.drawable.ic_set_privacy,
            getString(R.string.privacy_policy_title),
        ) {
            WebViewActivity.start(requireContext(), "https://app.example/agreement/YOUR_APP_ID/privacy", getString(R.string.privacy_policy_title))
        }
        MineMenuUi.addRow(
            view.findViewById(R.id.menu_support),
            R.drawable.ic_set_help,
            getString(R.string.user_agreement_title),
        ) {
            WebViewActivity.start(requireContext(), "https://app.example/agreement/YOUR_APP_ID/user", getString(R.string.user_agreement_title))
        }
        MineMenuUi.addRow(
            view.findViewById(R.id.menu_support),
            R.drawable.ic_set_mail,
            getString(R.string.settings_contact_title),
        ) {
            // The contact URI comes from a format string whose subject line embeds the app name.
            val mailto = getString(
                R.string.settings_contact_mailto,
                "",
                getString(R.string.settings_contact_subject, getString(R.string.app_name)),
            )
            // ACTION_SENDTO throws when no installed app handles the URI, so the catch turns that
            // into a short toast instead of a crash.
            try {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(mailto)))
            } catch (e: Exception) {
                Toast.makeText(requireContext(), R.string.settings_contact_no_app, Toast.LENGTH_SHORT).show()
            }
        }

        view.findViewById<View>(R.id.btn_clear_data).setOnClickListener {
            // Clearing happens only after the positive button; the null listener on cancel just
            // dismisses the dialog.
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.journal_mine_clear_msg)
                .setPositiveButton(R.string.common_confirm) { _, _ ->
                    lifecycleScope.launch {
                        JournalRepository.get(requireContext()).clear()
                        bindStats(view)
                    }
                }
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        }

        bindStats(view)
    }

    override fun onResume() {
        super.onResume()
        // onResume may run while the view is gone, so the refresh is guarded by the nullable view.
        view?.let { bindStats(it) }
    }

    /**
     * Show/hide tab transactions do not trigger onResume, so stats are refreshed here when the
     * fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) view?.let { bindStats(it) }
    }

    private fun bindStats(root: View) {
        MineAccountUi.bind(this, root.findViewById(R.id.row_account))
        // The coroutine runs on the fragment's lifecycleScope and is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            val repo = JournalRepository.get(requireContext())
            JournalMineUi.bindLedgerRow(root, R.id.ledger_entries, repo.totalCount().toString(), R.string.journal_mine_stat_entries)
            JournalMineUi.bindLedgerRow(root, R.id.ledger_minutes, repo.totalMinutes().toString(), R.string.journal_mine_stat_minutes)
            // Counts distinct entry types; entries of types run, run and swim give 2.
            val types = repo.entries().map { it.type }.distinct().size
            JournalMineUi.bindLedgerRow(root, R.id.ledger_types, types.toString(), R.string.journal_mine_stat_types)
        }
    }
}
