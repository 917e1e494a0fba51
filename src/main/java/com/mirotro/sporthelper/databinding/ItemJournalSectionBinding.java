/*
 * Wraps the item_journal_section layout, whose root view is itself a TextView, so getRoot is the
 * only view this binding exposes. Because there are no children to find, bind needs no id lookups
 * and only checks for null and casts.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mirotro.sporthelper.R;

public final class ItemJournalSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemJournalSectionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_journal_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalSectionBinding bind(@NonNull View rootView) {
    // Rejects null at once with the parameter name as the message, because no child lookup would
    // otherwise fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    return new ItemJournalSectionBinding((TextView) rootView);
  }
}
