/*
 * The look of the app's segment and chip buttons: a rounded outline that fills with the brand
 * colour while the button is selected.
 */
package com.mirotro.sporthelper.util

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.mirotro.sporthelper.R

fun applySportSegmentChrome(button: MaterialButton) {
    val ctx = button.context
    button.isAllCaps = false
    button.cornerRadius = dp(ctx, 18)
    button.strokeWidth = dp(ctx, 1)
    button.strokeColor = ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.brand_orange_500))
    button.insetTop = 0
    button.insetBottom = 0
    setSportSegmentSelected(button, false)
}

fun setSportSegmentSelected(button: MaterialButton, selected: Boolean) {
    val ctx = button.context
    button.isSelected = selected
    button.backgroundTintList = ColorStateList.valueOf(
        ContextCompat.getColor(ctx, if (selected) R.color.brand_orange_500 else R.color.chip_background),
    )
    button.setTextColor(ContextCompat.getColor(ctx, if (selected) R.color.text_on_primary else R.color.text_primary))
}
