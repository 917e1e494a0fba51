/*
 * Holds per-tab artwork. Each constant pairs a page background drawable, a hero promo drawable and
 * a hero subtitle string. bindJournalTab applies them, and the Mine tab passes Mine.
 */
package com.mirotro.sporthelper.journal.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mirotro.sporthelper.R

enum class JournalTabArt(
    @DrawableRes val bgRes: Int,
    @DrawableRes val promoRes: Int,
    @StringRes val heroSubtitleRes: Int,
) {
    Timeline(R.drawable.img_tab_bg_timeline, R.drawable.img_tab_promo_timeline, R.string.tab_hero_timeline),
    Write(R.drawable.img_tab_bg_write, R.drawable.img_tab_promo_write, R.string.tab_hero_write),
    Week(R.drawable.img_tab_bg_week, R.drawable.img_tab_promo_week, R.string.tab_hero_week),
    Encyclopedia(R.drawable.img_tab_bg_encyclopedia, R.drawable.img_tab_promo_encyclopedia, R.string.tab_hero_encyclopedia),
    Mine(R.drawable.img_tab_bg_mine, R.drawable.img_tab_promo_mine, R.string.tab_hero_mine),
}
