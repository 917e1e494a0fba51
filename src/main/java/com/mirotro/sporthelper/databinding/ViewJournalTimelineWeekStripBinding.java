/*
 * Binds the week strip card layout: a button and the LinearLayout that holds the per-day cells.
 * inflate loads the layout detached, attaches it to the parent only on request, and delegates to
 * bind. bind looks up both children in order and builds the binding only when both are present.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

/**
 * Layout {@code R.layout.view_journal_timeline_week_strip}：
 * 「本周」日历条，含查看全部按钮与每日单元格容器。
 */
public final class ViewJournalTimelineWeekStripBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Button btnWeekFull;

    /**
     * Container for the day cells; its children are not bound here, so code that fills it adds and
     * finds them itself.
     */
    @NonNull
    public final LinearLayout timelineWeekCells;

    private ViewJournalTimelineWeekStripBinding(
            @NonNull MaterialCardView rootView,
            @NonNull Button btnWeekFull,
            @NonNull LinearLayout timelineWeekCells) {
        this.rootView = rootView;
        this.btnWeekFull = btnWeekFull;
        this.timelineWeekCells = timelineWeekCells;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewJournalTimelineWeekStripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added by addView after inflation, so parent must then
     * be non-null.
     */
    @NonNull
    public static ViewJournalTimelineWeekStripBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_journal_timeline_week_strip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewJournalTimelineWeekStripBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress. Breaking out of the labeled block keeps the failing id,
        // so the thrown exception names btn_week_full or timeline_week_cells, whichever was
        // missing first.
        int id;
        missingId: {
            id = R.id.btn_week_full;
            Button btnWeekFull = ViewBindings.findChildViewById(rootView, id);
            if (btnWeekFull == null) {
                break missingId;
            }

            id = R.id.timeline_week_cells;
            LinearLayout timelineWeekCells = ViewBindings.findChildViewById(rootView, id);
            if (timelineWeekCells == null) {
                break missingId;
            }

            return new ViewJournalTimelineWeekStripBinding((MaterialCardView) rootView, btnWeekFull,
                    timelineWeekCells);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
