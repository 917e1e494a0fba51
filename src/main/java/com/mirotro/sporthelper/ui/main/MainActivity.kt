/*
 * Hosts four bottom tabs, each backed by a fragment kept in the FragmentManager under a fixed tag.
 * Switching hides the other tab fragments and then shows the target, or adds it on first use, so
 * each tab's fragment keeps its state between switches. Launch intents, both at creation and
 * through onNewIntent, can pick a tab or open the separate journal form, and their extras are
 * removed once handled. The selected tab id survives recreation through instance state.
 */
package com.mirotro.sporthelper.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.journal.ui.EncyclopediaFragment
import com.mirotro.sporthelper.journal.ui.JournalFormActivity
import com.mirotro.sporthelper.journal.ui.StepLedgerFragment
import com.mirotro.sporthelper.journal.ui.TimelineFragment
import com.mirotro.sporthelper.journal.ui.WeekFragment
import com.mirotro.sporthelper.ui.privacy.PrivacyGuideDialog
import com.mirotro.sporthelper.ui.settings.SpaceSettingsActivity
import com.mirotro.sporthelper.ui.widget.BottomNavTabView
import com.mirotro.sporthelper.util.AppPrefs
import com.mirotro.sporthelper.util.SystemBars

/**
 * 主页面：底部 4 Tab。
 *
 * 本类只负责切 Fragment + 解析 Intent 启动参数。
 */
class MainActivity : AppCompatActivity() {

    /**
     * Links a tab's view id to its fragment tag, icon and label; the view id is also the key that
     * switchTab takes.
     */
    private data class Tab(val id: Int, val tag: String, @DrawableRes val iconRes: Int, @StringRes val labelRes: Int)

    /**
     * Only switchTab and the restore branch in onCreate change this, and onSaveInstanceState
     * persists it.
     */
    private var currentTabId: Int = R.id.tab_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBars.enableEdgeToEdge(this)
        setContentView(R.layout.activity_main)

        val container = findViewById<View>(R.id.fragment_container)
        // The fragment container ignores the side insets, while the bottom bar takes the bottom and
        // side insets.
        SystemBars.applySystemBarInsets(container, top = false, horizontal = false)
        SystemBars.applySystemBarInsets(findViewById(R.id.bottom_nav_bar), top = false, horizontal = true, bottom = true)

        // Every tab view gets its icon and label from TABS, and clicks go through switchTab by
        // view id.
        for (tab in TABS) {
            val v = findViewById<BottomNavTabView>(tab.id)
            v.bind(tab.iconRes, getString(tab.labelRes))
            v.setOnClickListener { switchTab(tab.id) }
        }

        // After recreation the FragmentManager brings back the fragments, so only the saved id and
        // the highlight are restored, falling back to home when the saved id is not in TABS.
        if (savedInstanceState == null) {
            switchTab(R.id.tab_home)
        } else {
            currentTabId = savedInstanceState.getInt(KEY_TAB, R.id.tab_home)
            if (TABS.none { it.id == currentTabId }) currentTabId = R.id.tab_home
            updateNavSelection(currentTabId)
        }

        // Runs after the tab setup, so a tab asked for by the intent replaces the default or
        // restored one.
        handleIncomingIntent(intent)

        // The consent dialog shows until it has been agreed to once; disagreeing leaves the app.
        if (!AppPrefs.privacyAgreed) {
            PrivacyGuideDialog.show(this, onAgreed = { AppPrefs.privacyAgreed = true }, onDisagreed = { finishAffinity() })
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only at the task root does back ask for confirmation, and then finishAffinity
                // closes this activity and those below it in the same affinity.
                if (!isTaskRoot) {
                    finish()
                    return
                }
                MaterialAlertDialogBuilder(this@MainActivity)
                    .setTitle(R.string.exit_confirm_title)
                    .setMessage(getString(R.string.exit_confirm_message, getString(R.string.app_name)))
                    .setPositiveButton(R.string.exit_confirm_action) { _, _ -> finishAffinity() }
                    .setNegativeButton(R.string.common_cancel, null)
                    .show()
            }
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent)
        handleIncomingIntent(intent)
    }

    private fun handleIncomingIntent(intent: Intent?) {
        // Unknown tab values do nothing and stay in the intent; for example, "ledger" maps to the
        // record tab and "week" maps to the training tab.
        intent?.getStringExtra(EXTRA_OPEN_TAB)?.let { tab ->
            when (tab) {
                TAB_LEDGER -> { intent.removeExtra(EXTRA_OPEN_TAB); openRecordTab() }
                TAB_HOME -> { intent.removeExtra(EXTRA_OPEN_TAB); openHomeTab() }
                TAB_WEEK -> { intent.removeExtra(EXTRA_OPEN_TAB); openTrainingTab() }
                // 写表单以 tab 形式传入时，直接拉起写表单页。
                TAB_WRITE -> { intent.removeExtra(EXTRA_OPEN_TAB); openWriteTab() }
            }
        }
        // 带预设类型时直接拉起写表单。
        intent?.getStringExtra(EXTRA_WRITE_TYPE)?.takeIf { it.isNotEmpty() }?.let {
            // An empty type is skipped and left in place. Both extras can apply together:
            // open_tab=home with a type of "x" switches to home first, then opens the form preset
            // to "x".
            intent.removeExtra(EXTRA_WRITE_TYPE)
            openWriteTab(it)
        }
    }

    fun openHomeTab() = switchTab(R.id.tab_home)
    fun openRecordTab() = switchTab(R.id.tab_record)

    /** 切到百科 Tab。 */
    fun openStatsTab() = switchTab(R.id.tab_stats)
    fun openTrainingTab() = switchTab(R.id.tab_training)

    /** 写表单为独立全屏页（[JournalFormActivity]），不是底部 Tab。可选预设类型。 */
    fun openWriteTab(presetType: String? = null) {
        // Starts a new form each time; a null presetType gives the form no preset.
        startActivity(JournalFormActivity.intentNew(this, presetType))
    }

    /**
     * 统一跳转 [SpaceSettingsActivity]；[scrollToGeneral] 未使用。
     */
    fun openSettingsTab(scrollToGeneral: Boolean = false) {
        startActivity(SpaceSettingsActivity.intent(this))
    }

    fun openTrainingWithTarget(floors: Int) {
        // Zero or a negative count leaves the tab unchanged.
        if (floors > 0) {
            openTrainingTab()
        }
    }

    private fun switchTab(tabId: Int) {
        // An id missing from TABS returns early, with no transaction and no state change.
        val tab = TABS.firstOrNull { it.id == tabId } ?: return
        val fm = supportFragmentManager
        val target = fm.findFragmentByTag(tab.tag)
        fm.beginTransaction().apply {
            // Hides every existing tab fragment except the target in one transaction; for example,
            // going from home to stats the first time hides "timeline" and adds "wiki".
            for (tag in ALL_TAGS) {
                val f = fm.findFragmentByTag(tag)
                if (f != null && f !== target) hide(f)
            }
            if (target == null) {
                add(R.id.fragment_container, fragmentFor(tabId), tab.tag)
            } else {
                show(target)
            }
        }.commitNow()
        // Committed at once, so a later switch in the same pass (a tab from the launch intent)
        // finds this fragment and hides it.
        currentTabId = tabId
        updateNavSelection(tabId)
    }

    private fun updateNavSelection(tabId: Int) {
        for (tab in TABS) {
            // Exactly one tab view is selected when tabId is in TABS.
            findViewById<BottomNavTabView>(tab.id).isSelected = (tab.id == tabId)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTabId)
    }

    private fun fragmentFor(tabId: Int): Fragment = when (tabId) {
        R.id.tab_home -> TimelineFragment()
        R.id.tab_record -> StepLedgerFragment()
        R.id.tab_stats -> EncyclopediaFragment()
        R.id.tab_training -> WeekFragment()
        else -> TimelineFragment()
    }

    companion object {
        const val EXTRA_OPEN_TAB = "open_tab"
        const val TAB_HOME = "home"
        const val TAB_LEDGER = "ledger"
        const val TAB_WEEK = "week"
        /** 映射到独立的写表单页（不是 Tab）。 */
        const val TAB_WRITE = "write"
        /** 入口带预设写表单类型，非空时直接拉起写表单。 */
        const val EXTRA_WRITE_TYPE = "extra_write_type"
        /** 本类不读取此 extra。 */
        const val EXTRA_TARGET_FLOORS = "extra_target_floors"

        /**
         * Tags must be unique, since fragments are found by tag alone.
         */
        private val TABS: List<Tab> = listOf(
            Tab(R.id.tab_home, "timeline", R.drawable.ic_tab_home, R.string.tab_home),
            Tab(R.id.tab_record, "ledger", R.drawable.ic_tab_record, R.string.tab_record),
            Tab(R.id.tab_stats, "wiki", R.drawable.ic_tab_stats, R.string.tab_stats),
            Tab(R.id.tab_training, "week", R.drawable.ic_tab_training, R.string.tab_training),
        )
        /**
         * Used by switchTab to find every tab fragment that might need hiding.
         */
        private val ALL_TAGS: List<String> = TABS.map { it.tag }
        /**
         * Bundle key for currentTabId.
         */
        private const val KEY_TAB = "tab"
    }
}
