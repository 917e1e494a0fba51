/*
 * Drives MainActivity under Robolectric through the first-start consent dialog, the bottom tabs,
 * launch extras and the back button. The tests check visible fragment tags, started intents and
 * stored preference state. The consent tests build the activity directly and work with the dialog
 * it shows, while the other tests start from launchMain. Each dialog assertion reads the most
 * recent dialog through latestAlert, so a click on a dialog must come after the action that opened
 * it.
 */
package com.mirotro.sporthelper.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.latestAlert
import com.mirotro.sporthelper.launchMain
import com.mirotro.sporthelper.nextStarted
import com.mirotro.sporthelper.settle
import com.mirotro.sporthelper.ui.webview.WebViewActivity
import com.mirotro.sporthelper.util.AppPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * single throws unless exactly one attached fragment is visible, so this also checks that a
     * tab switch hides the previous page instead of showing two.
     */
    private fun visibleTag(activity: MainActivity) =
        activity.supportFragmentManager.fragments.single { it.isVisible }.tag

    @Test
    fun firstStartAsksConsentOnceAndAgreeingShowsHome() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = latestAlert()
        assertTrue(dialog.isShowing)
        // The agree button starts disabled and is enabled by ticking the checkbox, so the two
        // clicks below must run in this order.
        assertFalse(dialog.findViewById<View>(R.id.btn_agree)!!.isEnabled)
        dialog.findViewById<View>(R.id.cb_agree)!!.performClick()
        dialog.findViewById<View>(R.id.btn_agree)!!.performClick()
        assertFalse(dialog.isShowing)
        assertTrue(AppPrefs.privacyAgreed)
        assertEquals("timeline", visibleTag(activity))
        assertTrue(activity.findViewById<View>(R.id.btn_add_500).isShown)

        // Clearing the recorded dialogs lets the null check below show that a second launch, with
        // agreement already stored, opens no dialog at all.
        ShadowDialog.reset()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun disagreeingLeavesTheApp() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        latestAlert().findViewById<View>(R.id.btn_disagree)!!.performClick()
        // Disagreeing finishes the activity without storing agreement.
        assertTrue(activity.isFinishing)
        assertFalse(AppPrefs.privacyAgreed)
    }

    @Test
    fun consentLinkOpensThePrivacyPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        latestAlert().findViewById<View>(R.id.tv_privacy_policy)!!.performClick()
        val started = nextStarted(activity)!!
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://app.agreements.example/agreement/GOuEqHmYIQM/privacy", started.getStringExtra("url"))
        // The consent dialog is still showing after the policy page starts, so the user comes back
        // to it.
        assertTrue(latestAlert().isShowing)
    }

    @Test
    fun eachTabShowsItsPage() {
        val activity = launchMain()
        assertEquals("timeline", visibleTag(activity))
        // Home comes last, so the loop ends by switching back to it from another tab, not only by
        // starting on it.
        mapOf(R.id.tab_record to "ledger", R.id.tab_stats to "wiki", R.id.tab_training to "week", R.id.tab_home to "timeline")
            .forEach { (tab, tag) ->
                activity.findViewById<View>(tab).performClick()
                // Fragment transactions from a tab click are committed asynchronously; running
                // them here makes the visible tag current before the assertion.
                activity.supportFragmentManager.executePendingTransactions()
                assertEquals(tag, visibleTag(activity))
                assertTrue(activity.findViewById<View>(tab).isSelected)
            }
    }

    @Test
    fun extrasOpenTheLedgerTabAndTheWriteForm() {
        val ledger = launchMain(Intent().putExtra(MainActivity.EXTRA_OPEN_TAB, MainActivity.TAB_LEDGER))
        assertEquals("ledger", visibleTag(ledger))

        // A write-type extra makes the activity start the journal form directly and pass the type
        // on as preset_type.
        val write = launchMain(Intent().putExtra(MainActivity.EXTRA_WRITE_TYPE, "力量"))
        val form = nextStarted(write)!!
        assertEquals("com.mirotro.sporthelper.journal.ui.JournalFormActivity", form.component!!.className)
        assertEquals("力量", form.getStringExtra("preset_type"))
    }

    @Test
    fun backAtTheRootAsksBeforeLeaving() {
        val activity = launchMain()
        // At the root, the first back press only opens a confirmation dialog; the activity
        // finishes only after the positive button, and settle lets the pending work run.
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(activity.isFinishing)
    }
}
