/*
 * Checks the space settings page against a journal seeded with two entries before each test. The
 * tests cover the statistics rows, the policy link into the web view, clear-data with and without
 * confirmation, and signing out. Each test reaches the page as a user does: it clicks the home
 * tab's space button and then launches the intent that click started. The journal figures appear
 * asynchronously, so the stat assertions first wait for the entry count to reach the expected
 * value.
 */
package com.mirotro.sporthelper.ui.settings

import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.app
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.latestAlert
import com.mirotro.sporthelper.launch
import com.mirotro.sporthelper.launchMain
import com.mirotro.sporthelper.nextStarted
import com.mirotro.sporthelper.settle
import com.mirotro.sporthelper.ui.webview.WebViewActivity
import com.mirotro.sporthelper.util.UserPrefs
import com.mirotro.sporthelper.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class SpaceSettingsActivityTest {

    /**
     * A getter, so each use calls JournalRepository.get with the current application instead of
     * holding an instance from an earlier test.
     */
    private val repo get() = JournalRepository.get(app())

    @Before
    fun twoEntries() = runBlocking {
        repo.add("跑步", 30, "轻松", "河边慢跑")
        repo.add("力量", 20, "刚好", "深蹲三组")
        Unit
    }

    /** Opens the page the way a user does, from the home tab's space button. */
    private fun openSpace(): SpaceSettingsActivity {
        val main = launchMain()
        main.findViewById<View>(R.id.btn_open_space).performClick()
        return launch<SpaceSettingsActivity>(nextStarted(main)!!).get()
    }

    /**
     * Each stat row holds a value TextView with the same id, so the row is found first and the
     * value is then looked up inside it.
     */
    private fun stat(page: SpaceSettingsActivity, rowId: Int) =
        page.findViewById<View>(rowId).findViewById<TextView>(R.id.tv_ledger_value).text.toString()

    @Test
    fun statsRowsShowTheJournalTotals() {
        val page = openSpace()
        // The other rows are asserted only after the count shows 2, so they are read once the
        // totals are on screen.
        waitUntil { stat(page, R.id.ledger_entries) == "2" }
        assertEquals("50", stat(page, R.id.ledger_minutes))
        // The expected steps are 30 × 160 = 4800, which counts only the 30-minute run; the
        // 20-minute strength entry adds nothing, and all 50 minutes would give 8000.
        assertEquals((30 * 160).toString(), stat(page, R.id.ledger_steps))
        assertEquals("2", stat(page, R.id.ledger_types))
        page.findViewById<View>(R.id.btn_all_entries).performClick()
        assertEquals("com.mirotro.sporthelper.journal.ui.JournalListActivity", nextStarted(page)!!.component!!.className)
    }

    @Test
    fun privacyRowOpensThePolicyPage() {
        val page = openSpace()
        // The policy row is selected by its position as the first child of the support menu, not
        // by an id.
        page.findViewById<LinearLayout>(R.id.menu_support).getChildAt(0).performClick()
        val intent = nextStarted(page)!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // Launching the started intent checks that the web view actually loads the url, not just
        // that the intent carries it.
        val web = launch<WebViewActivity>(intent).get()
        assertEquals(
            "https://app.agreements.example/agreement/GOuEqHmYIQM/privacy",
            (shadowOf(web.findViewById<android.webkit.WebView>(R.id.web_view)) as ShadowWebView).lastLoadedUrl,
        )
    }

    @Test
    fun clearDataEmptiesTheJournalOnlyWhenConfirmed() {
        val page = openSpace()
        page.findViewById<View>(R.id.btn_clear_data).performClick()
        // Cancelling first must leave both entries in place; settle lets any work from the
        // dismissed dialog run before the count is taken.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(2, runBlocking { repo.totalCount() })

        page.findViewById<View>(R.id.btn_clear_data).performClick()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After confirming, the row reaches 0 once the clear has finished, and the repository
        // count agrees.
        waitUntil { stat(page, R.id.ledger_entries) == "0" }
        assertEquals(0, runBlocking { repo.totalCount() })
    }

    @Test
    fun accountRowSignsOutAStoredToken() {
        // The token is set before the page opens, so the page finds a logged-in state when it is
        // created.
        UserPrefs.accessToken = "token-1"
        val page = openSpace()
        val name = page.findViewById<TextView>(R.id.tv_account_name)
        assertEquals(page.getString(R.string.mine_user_info), name.text)
        page.findViewById<View>(R.id.tv_account_action).performClick()
        assertNull(UserPrefs.accessToken)
        assertEquals(page.getString(R.string.mine_not_logged_in), name.text)
        // Signing out also hides the action, so it cannot be clicked a second time.
        assertEquals(View.GONE, page.findViewById<View>(R.id.tv_account_action).visibility)
    }
}
