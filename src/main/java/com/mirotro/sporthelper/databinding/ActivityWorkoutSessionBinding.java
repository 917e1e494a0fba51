/*
 * Holds direct references to the views of R.layout.activity_workout_session so callers reach them
 * as fields instead of repeated findViewById calls. Either inflate builds the tree from that
 * layout and forwards it to bind, or a caller passes bind a tree it already has. bind looks up
 * each child by id under the root and only then calls the private constructor, so an instance
 * exists only when all thirteen looked-up views were found. The first absent id ends binding with
 * a NullPointerException naming it.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class ActivityWorkoutSessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ScrollView panelFinish;

  @NonNull
  public final LinearLayout panelLive;

  @NonNull
  public final LinearLayout rowFeeling;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout sessionRoot;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhase;

  @NonNull
  public final TextView tvStepMeta;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ActivityWorkoutSessionBinding(@NonNull LinearLayout rootView, @NonNull Button btnPause,
      @NonNull Button btnPrimary, @NonNull Button btnSave, @NonNull ScrollView panelFinish,
      @NonNull LinearLayout panelLive, @NonNull LinearLayout rowFeeling,
      @NonNull LinearLayout sessionRoot, @NonNull Toolbar toolbar, @NonNull TextView tvClock,
      @NonNull TextView tvLocation, @NonNull TextView tvPhase, @NonNull TextView tvStepMeta,
      @NonNull TextView tvStepTitle, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnPrimary = btnPrimary;
    this.btnSave = btnSave;
    this.panelFinish = panelFinish;
    this.panelLive = panelLive;
    this.rowFeeling = rowFeeling;
    this.sessionRoot = sessionRoot;
    this.toolbar = toolbar;
    this.tvClock = tvClock;
    this.tvLocation = tvLocation;
    this.tvPhase = tvPhase;
    this.tvStepMeta = tvStepMeta;
    this.tvStepTitle = tvStepTitle;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static ActivityWorkoutSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root, not parent;
    // parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_workout_session, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutSessionBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; success leaves it
    // only through the return, so the throw runs only on failure.
    missingId: {
      id = R.id.btn_pause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_primary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.panel_finish;
      ScrollView panelFinish = ViewBindings.findChildViewById(rootView, id);
      if (panelFinish == null) {
        break missingId;
      }

      id = R.id.panel_live;
      LinearLayout panelLive = ViewBindings.findChildViewById(rootView, id);
      if (panelLive == null) {
        break missingId;
      }

      id = R.id.row_feeling;
      LinearLayout rowFeeling = ViewBindings.findChildViewById(rootView, id);
      if (rowFeeling == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.row_feeling; the cast throws ClassCastException if the
      // root is not a LinearLayout, before toolbar is checked.
      LinearLayout sessionRoot = (LinearLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_phase;
      TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      id = R.id.tv_step_meta;
      TextView tvStepMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvStepMeta == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new ActivityWorkoutSessionBinding((LinearLayout) rootView, btnPause, btnPrimary,
          btnSave, panelFinish, panelLive, rowFeeling, sessionRoot, toolbar, tvClock, tvLocation,
          tvPhase, tvStepMeta, tvStepTitle, tvSummary);
    }
    // id still holds the last id tried, which is the absent one; for example, if only tv_clock is
    // absent, the seven earlier lookups pass and getResourceName turns R.id.tv_clock into its full
    // package:id/tv_clock name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
