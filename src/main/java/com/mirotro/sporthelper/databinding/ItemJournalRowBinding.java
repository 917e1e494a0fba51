/*
 * Holds one inflated item_journal_row layout, a LinearLayout root with four text views, as final
 * fields. The inflate overloads create the view tree and pass it to bind, which looks up all four
 * children before building the object, so no field is ever null. If any id is absent, bind throws
 * instead of returning a partial binding.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ItemJournalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvType;

  private ItemJournalRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvMeta, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvMeta = tvMeta;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only provides layout params; attaching happens by hand
    // below, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_journal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first missing child. If tv_body and tv_date are found but tv_meta is not, id
    // still equals tv_meta when the block is left, and tv_type is never searched.
    missingId: {
      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_meta;
      TextView tvMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvMeta == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ItemJournalRowBinding((LinearLayout) rootView, tvBody, tvDate, tvMeta, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
