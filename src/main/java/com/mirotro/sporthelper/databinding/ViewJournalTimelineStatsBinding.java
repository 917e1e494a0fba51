/*
 * Binds the stats card layout and exposes its two text views as fields. inflate loads the layout
 * detached, adds it to the given parent only on request, and passes the root to bind. bind looks
 * up each child in turn and fails fast with the missing resource name.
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
 * Layout {@code R.layout.view_journal_timeline_stats}：
 * 总篇数 / 总时长卡片。
 */
public final class ViewJournalTimelineStatsBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView tvStatCount;

    @NonNull
    public final TextView tvStatMinutes;

    private ViewJournalTimelineStatsBinding(
            @NonNull MaterialCardView rootView,
            @NonNull TextView tvStatCount,
            @NonNull TextView tvStatMinutes) {
        this.rootView = rootView;
        this.tvStatCount = tvStatCount;
        this.tvStatMinutes = tvStatMinutes;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewJournalTimelineStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets it shape layout params without adding the view;
     * the explicit addView runs only when attachToParent is true, which then needs a non-null
     * parent.
     */
    @NonNull
    public static ViewJournalTimelineStatsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_journal_timeline_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewJournalTimelineStatsBinding bind(@NonNull View rootView) {
        // The count view is checked first, so if both children are absent the exception names
        // tv_stat_count.
        int id = R.id.tv_stat_count;
        TextView tvStatCount = ViewBindings.findChildViewById(rootView, id);
        if (tvStatCount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.tv_stat_minutes;
        TextView tvStatMinutes = ViewBindings.findChildViewById(rootView, id);
        if (tvStatMinutes == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the layout root is a MaterialCardView; a different root type throws
        // ClassCastException here.
        return new ViewJournalTimelineStatsBinding((MaterialCardView) rootView, tvStatCount,
                tvStatMinutes);
    }
}
