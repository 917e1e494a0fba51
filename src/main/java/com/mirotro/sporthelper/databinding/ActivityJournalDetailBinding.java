/*
 * Binds the activity_journal_detail layout, exposing a delete button, a RouteSketchView, a toolbar
 * and several text views as final fields. inflate creates the tree and delegates to bind. bind
 * checks each child by id in field order and builds the instance only when all of them are
 * present; otherwise it throws with the resource name of the first missing id. getRoot returns the
 * top LinearLayout, which is also stored as detailRoot.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;
import com.mirotro.sporthelper.journal.ui.RouteSketchView;

public final class ActivityJournalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Same object as rootView; bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final LinearLayout detailRoot;

  @NonNull
  public final RouteSketchView routeSketch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvEdited;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvRouteLabel;

  @NonNull
  public final TextView tvSets;

  @NonNull
  public final TextView tvSetsLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWhen;

  /**
   * Private; only bind calls it, after every argument has been checked against null.
   */
  private ActivityJournalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelete, @NonNull LinearLayout detailRoot,
      @NonNull RouteSketchView routeSketch, @NonNull Toolbar toolbar, @NonNull TextView tvBody,
      @NonNull TextView tvEdited, @NonNull TextView tvFeeling, @NonNull TextView tvMinutes,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvSets, @NonNull TextView tvSetsLabel,
      @NonNull TextView tvType, @NonNull TextView tvWhen) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.detailRoot = detailRoot;
    this.routeSketch = routeSketch;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvEdited = tvEdited;
    this.tvFeeling = tvFeeling;
    this.tvMinutes = tvMinutes;
    this.tvRouteLabel = tvRouteLabel;
    this.tvSets = tvSets;
    this.tvSetsLabel = tvSetsLabel;
    this.tvType = tvType;
    this.tvWhen = tvWhen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJournalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached afterward, so bind receives the layout root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_journal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_delete is checked before the root cast. With a non-LinearLayout root, a missing button
      // reports the missing-id error, while a present button leads to the ClassCastException
      // below.
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Cast after the first lookup; throws ClassCastException for any root that is not a
      // LinearLayout.
      LinearLayout detailRoot = (LinearLayout) rootView;

      id = R.id.route_sketch;
      // The lookup is typed by the variable, so a view with this id that is not a RouteSketchView
      // fails with ClassCastException instead of the missing-id error.
      RouteSketchView routeSketch = ViewBindings.findChildViewById(rootView, id);
      if (routeSketch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_edited;
      TextView tvEdited = ViewBindings.findChildViewById(rootView, id);
      if (tvEdited == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView tvFeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeling == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_sets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      id = R.id.tv_sets_label;
      TextView tvSetsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSetsLabel == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_when;
      TextView tvWhen = ViewBindings.findChildViewById(rootView, id);
      if (tvWhen == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the root is passed both as the
      // private root and as detailRoot.
      return new ActivityJournalDetailBinding((LinearLayout) rootView, btnDelete, detailRoot,
          routeSketch, toolbar, tvBody, tvEdited, tvFeeling, tvMinutes, tvRouteLabel, tvSets,
          tvSetsLabel, tvType, tvWhen);
    }
    // getResourceName maps the failed id to a name such as <package>:id/tv_when, so the message
    // points at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
