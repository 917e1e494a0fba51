/*
 * Fills a tab's art: the page background drawable, and the hero's promo image and subtitle.
 */
package com.mirotro.sporthelper.ui.widget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirotro.sporthelper.R

object TabPageArt {

    fun bindPageBackground(view: View, @DrawableRes bgRes: Int) {
        view.setBackgroundResource(bgRes)
    }

    /** [view] is the root of view_tab_hero_art. */
    fun bindHero(view: View, @DrawableRes promoRes: Int, @StringRes subtitleRes: Int) {
        view.findViewById<ImageView>(R.id.iv_hero_image).setImageResource(promoRes)
        view.findViewById<TextView>(R.id.tv_hero_subtitle).setText(subtitleRes)
    }
}
