/*
 * Holds typed references to the views of the step ledger layout: a RecyclerView, a top bar, a
 * filter row, two buttons, three summary labels and a nested binding for an included empty-state
 * panel. inflate builds the tree and delegates to bind. bind resolves each id in turn and
 * constructs the instance only when every one is present; otherwise it throws naming the first
 * absent id.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class FragmentStepLedgerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLedgerQuickLog;

  @NonNull
  public final ImageButton btnLedgerSpace;

  /**
   * A nested binding, not a view; bind creates it from the view found under empty_panel.
   */
  @NonNull
  public final ViewListEmptyPanelBinding emptyPanel;

  @NonNull
  public final LinearLayout ledgerTopBar;

  /**
   * Only the RecyclerView itself is bound here. Nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView listLedger;

  @NonNull
  public final LinearLayout rowLedgerFilters;

  @NonNull
  public final TextView tvLedgerCount;

  @NonNull
  public final TextView tvLedgerMinutes;

  @NonNull
  public final TextView tvLedgerSteps;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private FragmentStepLedgerBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnLedgerQuickLog, @NonNull ImageButton btnLedgerSpace,
      @NonNull ViewListEmptyPanelBinding emptyPanel, @NonNull LinearLayout ledgerTopBar,
      @NonNull RecyclerView listLedger, @NonNull LinearLayout rowLedgerFilters,
      @NonNull TextView tvLedgerCount, @NonNull TextView tvLedgerMinutes,
      @NonNull TextView tvLedgerSteps) {
    this.rootView = rootView;
    this.btnLedgerQuickLog = btnLedgerQuickLog;
    this.btnLedgerSpace = btnLedgerSpace;
    this.emptyPanel = emptyPanel;
    this.ledgerTopBar = ledgerTopBar;
    this.listLedger = listLedger;
    this.rowLedgerFilters = rowLedgerFilters;
    this.tvLedgerCount = tvLedgerCount;
    this.tvLedgerMinutes = tvLedgerMinutes;
    this.tvLedgerSteps = tvLedgerSteps;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, but the root is added by addView only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentStepLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout because of the final cast. On a missing id, the break leaves id
   * holding that id for the message.
   */
  @NonNull
  public static FragmentStepLedgerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ledger_quick_log;
      Button btnLedgerQuickLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLedgerQuickLog == null) {
        break missingId;
      }

      id = R.id.btn_ledger_space;
      ImageButton btnLedgerSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnLedgerSpace == null) {
        break missingId;
      }

      // The include is found as a plain View and then bound through its own binding. Failures
      // inside that call propagate directly.
      id = R.id.empty_panel;
      View emptyPanel = ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }
      ViewListEmptyPanelBinding binding_emptyPanel = ViewListEmptyPanelBinding.bind(emptyPanel);

      id = R.id.ledger_top_bar;
      LinearLayout ledgerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ledgerTopBar == null) {
        break missingId;
      }

      id = R.id.list_ledger;
      RecyclerView listLedger = ViewBindings.findChildViewById(rootView, id);
      if (listLedger == null) {
        break missingId;
      }

      id = R.id.row_ledger_filters;
      LinearLayout rowLedgerFilters = ViewBindings.findChildViewById(rootView, id);
      if (rowLedgerFilters == null) {
        break missingId;
      }

      id = R.id.tv_ledger_count;
      TextView tvLedgerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLedgerCount == null) {
        break missingId;
      }

      id = R.id.tv_ledger_minutes;
      TextView tvLedgerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvLedgerMinutes == null) {
        break missingId;
      }

      id = R.id.tv_ledger_steps;
      TextView tvLedgerSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvLedgerSteps == null) {
        break missingId;
      }

      // Runs only when all lookups have succeeded.
      return new FragmentStepLedgerBinding((FrameLayout) rootView, btnLedgerQuickLog,
          btnLedgerSpace, binding_emptyPanel, ledgerTopBar, listLedger, rowLedgerFilters,
          tvLedgerCount, tvLedgerMinutes, tvLedgerSteps);
    }
    // Turns the numeric id into a readable name, such as com.mirotro.sporthelper:id/list_ledger,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
