/*
 * Binds the wiki picks strip, whose root is a LinearLayout holding a RecyclerView. inflate loads
 * the layout detached, attaches it when asked, and passes the root to bind, which requires the
 * list to be present.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

/**
 * Layout {@code R.layout.view_journal_timeline_wiki_strip}：
 * WIKI 推荐列表。
 */
public final class ViewJournalTimelineWikiStripBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the list is exposed, and no adapter is set on it here, so the caller supplies one.
     */
    @NonNull
    public final RecyclerView listWikiPicks;

    private ViewJournalTimelineWikiStripBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView listWikiPicks) {
        this.rootView = rootView;
        this.listWikiPicks = listWikiPicks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewJournalTimelineWikiStripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewJournalTimelineWikiStripBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps inflation detached while the parent supplies layout params;
        // addView then runs only if attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_journal_timeline_wiki_strip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewJournalTimelineWikiStripBinding bind(@NonNull View rootView) {
        int id = R.id.list_wiki_picks;
        RecyclerView listWikiPicks = ViewBindings.findChildViewById(rootView, id);
        if (listWikiPicks == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting to LinearLayout requires the layout root to be that type; otherwise this throws
        // ClassCastException.
        return new ViewJournalTimelineWikiStripBinding((LinearLayout) rootView, listWikiPicks);
    }
}
