/*
 * One bottom navigation tab: an icon above a label, both drawn in the selected or unselected tab
 * colour as isSelected says.
 */
package com.mirotro.sporthelper.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.util.dp

class BottomNavTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        isClickable = true
        addView(icon, LayoutParams(dp(context, 24), dp(context, 24)))
        addView(label)
        showState()
    }

    fun bind(@DrawableRes iconRes: Int, text: String) {
        icon.setImageResource(iconRes)
        label.text = text
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        showState()
    }

    private fun showState() {
        val color = ContextCompat.getColor(context, if (isSelected) R.color.tab_selected else R.color.tab_unselected)
        icon.setColorFilter(color)
        label.setTextColor(color)
    }
}
