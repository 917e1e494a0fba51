/*
 * Shows a consent dialog for the privacy policy and user agreement and reports the user's answer
 * through one of two callbacks. The two text links open their documents in WebViewActivity and
 * leave the dialog up. The agree button follows a checkbox, and each of the two buttons dismisses
 * the dialog before running its callback. The activity passed in is used for inflation, for the
 * dialog and for both web view launches.
 */
package com.mirotro.sporthelper.ui.privacy

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.ui.webview.WebViewActivity

object PrivacyGuideDialog {

    fun show(
        activity: Activity,
        onAgreed: () -> Unit,
        onDisagreed: () -> Unit,
    ) {
        // Inflated without a parent; the builder's setView attaches it to the dialog later.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_privacy_guide, null)
        val tvPrivacy = view.findViewById<TextView>(R.id.tv_privacy_policy)
        val tvUser = view.findViewById<TextView>(R.id.tv_user_agreement)
        tvPrivacy.setOnClickListener {
            WebViewActivity.start(
                activity,
                "https://app.agreements.example/agreement/GOuEqHmYIQM/privacy",
                activity.getString(R.string.privacy_policy_title),
            )
        }
        tvUser.setOnClickListener {
            WebViewActivity.start(
                activity,
                "https://app.agreements.example/agreement/GOuEqHmYIQM/user",
                activity.getString(R.string.user_agreement_title),
            )
        }
        val checkBox = view.findViewById<CheckBox>(R.id.cb_agree)
        // Its starting enabled state comes from the layout, because the listener below only reacts
        // to changes of the checkbox.
        val btnAgree = view.findViewById<Button>(R.id.btn_agree)
        // The agree button is only usable once the checkbox is ticked
        checkBox.setOnCheckedChangeListener { _, checked ->
            btnAgree.isEnabled = checked
        }
        // setCancelable(false) blocks back presses and outside taps, so the two buttons are the
        // only way to close the dialog.
        val dialog = MaterialAlertDialogBuilder(activity)
            .setView(view)
            .setBackgroundInsetStart(24)
            .setBackgroundInsetEnd(24)
            .setCancelable(false)
            .create()
        // Dismissing first means onAgreed runs with the dialog already closed, so it can start
        // another screen or finish the activity.
        btnAgree.setOnClickListener {
            dialog.dismiss()
            onAgreed()
        }
        view.findViewById<View>(R.id.btn_disagree).setOnClickListener {
            dialog.dismiss()
            onDisagreed()
        }
        dialog.show()
    }
}
