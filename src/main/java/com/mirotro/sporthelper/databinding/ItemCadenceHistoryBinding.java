/*
 * Holds one inflated copy of the item_cadence_history layout, whose root is a MaterialCardView,
 * and exposes its three buttons and five text views as public final fields. Both inflate overloads
 * end in bind, and callers that already have the view tree can call bind directly. bind finds
 * every child before the private constructor runs, so a finished instance never holds a null
 * field. A layout that lacks any of the eight ids fails inside bind with an exception naming that
 * id.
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

public final class ItemCadenceHistoryBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way out; typed as MaterialCardView because bind casts the root
   * to that class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnHistoryActivate;

  @NonNull
  public final Button btnHistoryDelete;

  @NonNull
  public final Button btnHistoryResync;

  @NonNull
  public final TextView tvHistoryActive;

  @NonNull
  public final TextView tvHistoryDelta;

  @NonNull
  public final TextView tvHistoryMetrics;

  @NonNull
  public final TextView tvHistoryTime;

  @NonNull
  public final TextView tvHistoryZone;

  private ItemCadenceHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnHistoryActivate, @NonNull Button btnHistoryDelete,
      @NonNull Button btnHistoryResync, @NonNull TextView tvHistoryActive,
      @NonNull TextView tvHistoryDelta, @NonNull TextView tvHistoryMetrics,
      @NonNull TextView tvHistoryTime, @NonNull TextView tvHistoryZone) {
    this.rootView = rootView;
    this.btnHistoryActivate = btnHistoryActivate;
    this.btnHistoryDelete = btnHistoryDelete;
    this.btnHistoryResync = btnHistoryResync;
    this.tvHistoryActive = tvHistoryActive;
    this.tvHistoryDelta = tvHistoryDelta;
    this.tvHistoryMetrics = tvHistoryMetrics;
    this.tvHistoryTime = tvHistoryTime;
    this.tvHistoryZone = tvHistoryZone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCadenceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is never attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCadenceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted, so the parent only supplies layout
    // params and the returned root is the layout's own root rather than the parent; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_cadence_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCadenceHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and the labelled block is left at the first null, with id still
    // holding the id that failed. For example, if both the activate and delete buttons are found
    // but btn_history_resync is not, the message names btn_history_resync and the five text views
    // are never searched.
    missingId: {
      id = R.id.btn_history_activate;
      Button btnHistoryActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryActivate == null) {
        break missingId;
      }

      id = R.id.btn_history_delete;
      Button btnHistoryDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryDelete == null) {
        break missingId;
      }

      id = R.id.btn_history_resync;
      Button btnHistoryResync = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryResync == null) {
        break missingId;
      }

      id = R.id.tv_history_active;
      TextView tvHistoryActive = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryActive == null) {
        break missingId;
      }

      id = R.id.tv_history_delta;
      TextView tvHistoryDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDelta == null) {
        break missingId;
      }

      id = R.id.tv_history_metrics;
      TextView tvHistoryMetrics = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryMetrics == null) {
        break missingId;
      }

      id = R.id.tv_history_time;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.tv_history_zone;
      TextView tvHistoryZone = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryZone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a MaterialCardView.
      return new ItemCadenceHistoryBinding((MaterialCardView) rootView, btnHistoryActivate,
          btnHistoryDelete, btnHistoryResync, tvHistoryActive, tvHistoryDelta, tvHistoryMetrics,
          tvHistoryTime, tvHistoryZone);
    }
    // Turns the numeric id into its resource name so the message reads as a layout id rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
