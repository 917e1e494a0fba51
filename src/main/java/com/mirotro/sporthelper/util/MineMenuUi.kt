package com.mirotro.sporthelper.util

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.mirotro.sporthelper.R

/** Menu rows of the settings pages (view_settings_row): an icon and a title that run an action. */
object MineMenuUi {
    fun addRow(container: LinearLayout, @DrawableRes iconRes: Int, title: String, onClick: () -> Unit) {
        val row = LayoutInflater.from(container.context).inflate(R.layout.view_settings_row, container, false)
        row.findViewById<ImageView>(R.id.iv_row_icon).setImageResource(iconRes)
        row.findViewById<TextView>(R.id.tv_row_title).text = title
        row.setOnClickListener { onClick() }
        container.addView(row)
    }
}
