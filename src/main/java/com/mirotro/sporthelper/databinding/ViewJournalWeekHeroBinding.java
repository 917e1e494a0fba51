/*
 * Binds the week overview card with its range and total text views. inflate loads the layout
 * detached, attaches it only on request, and hands the root to bind. bind looks up the range view,
 * then the total view, and throws on the first one that is absent.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

/**
 * Layout {@code R.layout.view_journal_week_hero}：
 * 本周总览卡片（范围 + 总计）。
 */
public final class ViewJournalWeekHeroBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView tvWeekHeroRange;

    @NonNull
    public final TextView tvWeekHeroTotal;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found.
     */
    private ViewJournalWeekHeroBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView tvWeekHeroRange,
            @NonNull TextView tvWeekHeroTotal) {
        this.rootView = rootView;
        this.tvWeekHeroRange = tvWeekHeroRange;
        this.tvWeekHeroTotal = tvWeekHeroTotal;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewJournalWeekHeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ViewJournalWeekHeroBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_journal_week_hero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewJournalWeekHeroBinding bind(@NonNull View rootView) {
        int id = R.id.tv_week_hero_range;
        TextView tvWeekHeroRange = ViewBindings.findChildViewById(rootView, id);
        if (tvWeekHeroRange == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Reusing id means each failure message names exactly the lookup that failed.
        id = R.id.tv_week_hero_total;
        TextView tvWeekHeroTotal = ViewBindings.findChildViewById(rootView, id);
        if (tvWeekHeroTotal == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a MaterialCardView for this cast to succeed.
        return new ViewJournalWeekHeroBinding((MaterialCardView) rootView, tvWeekHeroRange,
                tvWeekHeroTotal);
    }
}
