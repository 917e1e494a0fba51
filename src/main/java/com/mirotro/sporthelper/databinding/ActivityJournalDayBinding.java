/*
 * Binds the activity_journal_day layout: inflate builds the tree and hands it to bind, which
 * resolves the toolbar, the title, the list and an included empty panel. The panel is wrapped in
 * its own ViewListEmptyPanelBinding, so its contents are reached as a nested binding rather than a
 * plain View. If any required id is missing, bind throws an exception that names it.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivityJournalDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayRoot;

  @NonNull
  public final ViewListEmptyPanelBinding emptyPanel;

  @NonNull
  public final RecyclerView listDay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityJournalDayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dayRoot,
      @NonNull ViewListEmptyPanelBinding emptyPanel, @NonNull RecyclerView listDay,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dayRoot = dayRoot;
    this.emptyPanel = emptyPanel;
    this.listDay = listDay;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so bind gets the layout root; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_journal_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type fails with ClassCastException before any id
      // is checked. dayRoot and rootView end up as the same object.
      LinearLayout dayRoot = (LinearLayout) rootView;

      id = R.id.empty_panel;
      // The included panel is first found as a plain View and then wrapped by
      // ViewListEmptyPanelBinding.bind, so emptyPanel is exposed as a binding.
      View emptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }
      ViewListEmptyPanelBinding binding_emptyPanel = ViewListEmptyPanelBinding.bind(emptyPanel);

      id = R.id.list_day;
      RecyclerView listDay = ViewBindings.findChildViewById(rootView, id);
      if (listDay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityJournalDayBinding((LinearLayout) rootView, dayRoot, binding_emptyPanel,
          listDay, toolbar, tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
