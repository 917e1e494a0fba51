/*
 * A list page shows either its list or its empty panel (view_list_empty_panel), never both.
 */
package com.mirotro.sporthelper.util

import android.view.View
import com.mirotro.sporthelper.databinding.ViewListEmptyPanelBinding

object ListPageUi {

    fun toggle(list: View, empty: View, isEmpty: Boolean) {
        list.visibility = if (isEmpty) View.GONE else View.VISIBLE
        empty.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun bindEmpty(root: View, title: String, body: String, actionText: String, onAction: () -> Unit) {
        val panel = ViewListEmptyPanelBinding.bind(root)
        panel.tvEmptyTitle.text = title
        panel.tvEmptyBody.text = body
        panel.btnEmptyAction.text = actionText
        panel.btnEmptyAction.setOnClickListener { onAction() }
    }
}
