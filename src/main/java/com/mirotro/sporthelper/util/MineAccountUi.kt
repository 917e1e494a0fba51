/*
 * The account row: it reads the locally stored access token (UserPrefs). With a token it shows the
 * signed-in state and a sign-out action that drops the token; without one it shows that the
 * journal is kept on this device only.
 */
package com.mirotro.sporthelper.util

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.mirotro.sporthelper.R

object MineAccountUi {

    fun setup(owner: LifecycleOwner, row: View) {
        row.findViewById<TextView>(R.id.tv_account_action).setOnClickListener {
            UserPrefs.accessToken = null
            bind(owner, row)
            Toast.makeText(row.context, R.string.mine_logout_done, Toast.LENGTH_SHORT).show()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun bind(owner: LifecycleOwner, row: View) {
        val signedIn = !UserPrefs.accessToken.isNullOrEmpty()
        row.findViewById<TextView>(R.id.tv_account_name)
            .setText(if (signedIn) R.string.mine_user_info else R.string.mine_not_logged_in)
        row.findViewById<View>(R.id.tv_account_action).visibility = if (signedIn) View.VISIBLE else View.GONE
    }
}
