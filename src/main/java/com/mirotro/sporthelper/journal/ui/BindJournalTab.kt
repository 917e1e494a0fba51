/*
 * Applies a JournalTabArt to the fragment's current view: the page background, then the hero
 * image, subtitle and immersive insets. Each missing view is skipped, and nothing happens before
 * the view exists.
 */
package com.mirotro.sporthelper.journal.ui

import androidx.fragment.app.Fragment
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.ui.widget.TabPageArt
import com.mirotro.sporthelper.util.SystemBars
import android.view.View

internal fun Fragment.bindJournalTab(art: JournalTabArt) {
    val root = view ?: return
    root.findViewById<View>(R.id.tab_page_bg)?.let { TabPageArt.bindPageBackground(it, art.bgRes) }
    root.findViewById<View>(R.id.tab_hero_art)?.let { hero ->
        TabPageArt.bindHero(hero, art.promoRes, art.heroSubtitleRes)
        SystemBars.applyTabHeroImmersiveInsets(hero)
    }
}
