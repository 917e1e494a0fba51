/*
 * Binds the dashboard card layout to typed fields. inflate loads the layout without attaching it,
 * adds it to a parent only on request, then hands the root to bind. bind looks up four required
 * children and builds the binding. A caller may inflate through this class or bind a view that is
 * already inflated. Either way, a missing child stops construction with an exception, so every
 * public field is non-null once an instance exists.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

/**
 * Layout {@code R.layout.view_journal_timeline_dash}：
 * 按钮 + 连续/今日计数/分钟。
 */
public final class ViewJournalTimelineDashBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout root to be a MaterialCardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final Button btnDashWrite;

    @NonNull
    public final TextView tvDashStreak;

    @NonNull
    public final TextView tvDashTodayCount;

    @NonNull
    public final TextView tvDashTodayMinutes;

    private ViewJournalTimelineDashBinding(
            @NonNull MaterialCardView rootView,
            @NonNull Button btnDashWrite,
            @NonNull TextView tvDashStreak,
            @NonNull TextView tvDashTodayCount,
            @NonNull TextView tvDashTodayMinutes) {
        this.rootView = rootView;
        this.btnDashWrite = btnDashWrite;
        this.tvDashStreak = tvDashStreak;
        this.tvDashTodayCount = tvDashTodayCount;
        this.tvDashTodayMinutes = tvDashTodayMinutes;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewJournalTimelineDashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false, so the parent only supplies layout params, then
     * adds the root itself; when attachToParent is true, parent must be non-null or addView fails.
     */
    @NonNull
    public static ViewJournalTimelineDashBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_journal_timeline_dash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewJournalTimelineDashBinding bind(@NonNull View rootView) {
        // Holds the id being searched. When a lookup fails, the break leaves it on that id, so the
        // exception names the first missing view in lookup order: for example tv_dash_streak if
        // the button exists but the streak text does not.
        int id;
        missingId: {
            id = R.id.btn_dash_write;
            Button btnDashWrite = ViewBindings.findChildViewById(rootView, id);
            if (btnDashWrite == null) {
                break missingId;
            }

            id = R.id.tv_dash_streak;
            TextView tvDashStreak = ViewBindings.findChildViewById(rootView, id);
            if (tvDashStreak == null) {
                break missingId;
            }

            id = R.id.tv_dash_today_count;
            TextView tvDashTodayCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDashTodayCount == null) {
                break missingId;
            }

            id = R.id.tv_dash_today_minutes;
            TextView tvDashTodayMinutes = ViewBindings.findChildViewById(rootView, id);
            if (tvDashTodayMinutes == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded.
            return new ViewJournalTimelineDashBinding(
                    (MaterialCardView) rootView, btnDashWrite, tvDashStreak, tvDashTodayCount,
                    tvDashTodayMinutes);
        }
        // Resolves the numeric id to its resource name, so the message carries a readable id
        // rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources()
                .getResourceName(id)));
    }
}
