/*
 * Holds one inflated view_journal_mine_ledger_row layout: a LinearLayout root with a label and a
 * value TextView as final fields. The inflate overloads build the tree and pass it to bind, which
 * finds both text views before the constructor runs, so neither field can be null. If either id is
 * missing, bind throws and names it.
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

public final class ViewJournalMineLedgerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLedgerLabel;

  @NonNull
  public final TextView tvLedgerValue;

  private ViewJournalMineLedgerRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLedgerLabel, @NonNull TextView tvLedgerValue) {
    this.rootView = rootView;
    this.tvLedgerLabel = tvLedgerLabel;
    this.tvLedgerValue = tvLedgerValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJournalMineLedgerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJournalMineLedgerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, with attach false; the root is added by hand below,
    // and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_journal_mine_ledger_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJournalMineLedgerRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label is searched first. If tv_ledger_label is found but tv_ledger_value is not, id
    // holds tv_ledger_value when the block is left, and that name goes into the message.
    missingId: {
      id = R.id.tv_ledger_label;
      TextView tvLedgerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLedgerLabel == null) {
        break missingId;
      }

      id = R.id.tv_ledger_value;
      TextView tvLedgerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLedgerValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ViewJournalMineLedgerRowBinding((LinearLayout) rootView, tvLedgerLabel,
          tvLedgerValue);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
