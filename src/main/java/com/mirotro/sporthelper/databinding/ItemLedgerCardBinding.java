/*
 * Holds one inflated item_ledger_card layout, a MaterialCardView root with four text views, as
 * final fields. The inflate overloads build the tree and hand it to bind, which resolves every
 * child before the constructor runs, so a built instance has no null fields. Its ids match the
 * journal row binding, but they are searched only within this layout's own tree.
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

public final class ItemLedgerCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMeta;

  @NonNull
  public final TextView tvType;

  private ItemLedgerCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvBody,
      @NonNull TextView tvDate, @NonNull TextView tvMeta, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvDate = tvDate;
    this.tvMeta = tvMeta;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLedgerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLedgerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false; the root is added by hand
    // below, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ledger_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLedgerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first failed lookup leaves the block with id still set to that view. If tv_body is found
    // but tv_date is not, the message names tv_date and tv_meta and tv_type are skipped.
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

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ItemLedgerCardBinding((MaterialCardView) rootView, tvBody, tvDate, tvMeta, tvType);
    }
    // Looks up the resource name for the failed id so the exception text shows its name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
