/*
 * Holds typed references to the views of the activity_cadence_lab layout, so callers avoid
 * repeated findViewById lookups and casts. An instance comes from inflate, which builds the view
 * tree from the layout, or from bind, when the tree already exists; both paths end in bind. bind
 * looks up every required child by id, stops at the first one that is absent, and throws with that
 * id's resource name. After that every field is final, so the binding is a fixed set of references
 * into the tree it was bound to, and getRoot hands the root back for setContentView or attaching.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.mirotro.sporthelper.R;

public final class ActivityCadenceLabBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same cast root view here and to cadenceRoot, so both
   * refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHeightMinus;

  @NonNull
  public final Button btnHeightPlus;

  @NonNull
  public final Button btnSaveSync;

  @NonNull
  public final Button btnSpmMinus;

  @NonNull
  public final Button btnSpmPlus;

  @NonNull
  public final Button btnStartWorkout;

  @NonNull
  public final Button btnTapBeat;

  @NonNull
  public final Button btnTestSensor;

  @NonNull
  public final Button btnTimerReset;

  @NonNull
  public final Button btnTimerToggle;

  @NonNull
  public final LinearLayout cadenceHistoryContainer;

  /**
   * Not found by id: bind fills it with the root view itself, so it and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout cadenceRoot;

  @NonNull
  public final TextInputEditText et100mSteps;

  @NonNull
  public final LinearLayout rowZoneChips;

  @NonNull
  public final Slider sliderHeight;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvHeightValue;

  @NonNull
  public final TextView tvHistoryEmpty;

  @NonNull
  public final TextView tvPrescriptionDetail;

  @NonNull
  public final TextView tvReadoutKcal;

  @NonNull
  public final TextView tvReadoutPace;

  @NonNull
  public final TextView tvReadoutSpm;

  @NonNull
  public final TextView tvReadoutStride;

  @NonNull
  public final TextView tvSyncBadge;

  @NonNull
  public final TextView tvTestSensorStatus;

  @NonNull
  public final TextView tvTestSteps;

  @NonNull
  public final TextView tvTestTimer;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores them.
   */
  private ActivityCadenceLabBinding(@NonNull LinearLayout rootView, @NonNull Button btnHeightMinus,
      @NonNull Button btnHeightPlus, @NonNull Button btnSaveSync, @NonNull Button btnSpmMinus,
      @NonNull Button btnSpmPlus, @NonNull Button btnStartWorkout, @NonNull Button btnTapBeat,
      @NonNull Button btnTestSensor, @NonNull Button btnTimerReset, @NonNull Button btnTimerToggle,
      @NonNull LinearLayout cadenceHistoryContainer, @NonNull LinearLayout cadenceRoot,
      @NonNull TextInputEditText et100mSteps, @NonNull LinearLayout rowZoneChips,
      @NonNull Slider sliderHeight, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvHeightValue, @NonNull TextView tvHistoryEmpty,
      @NonNull TextView tvPrescriptionDetail, @NonNull TextView tvReadoutKcal,
      @NonNull TextView tvReadoutPace, @NonNull TextView tvReadoutSpm,
      @NonNull TextView tvReadoutStride, @NonNull TextView tvSyncBadge,
      @NonNull TextView tvTestSensorStatus, @NonNull TextView tvTestSteps,
      @NonNull TextView tvTestTimer) {
    this.rootView = rootView;
    this.btnHeightMinus = btnHeightMinus;
    this.btnHeightPlus = btnHeightPlus;
    this.btnSaveSync = btnSaveSync;
    this.btnSpmMinus = btnSpmMinus;
    this.btnSpmPlus = btnSpmPlus;
    this.btnStartWorkout = btnStartWorkout;
    this.btnTapBeat = btnTapBeat;
    this.btnTestSensor = btnTestSensor;
    this.btnTimerReset = btnTimerReset;
    this.btnTimerToggle = btnTimerToggle;
    this.cadenceHistoryContainer = cadenceHistoryContainer;
    this.cadenceRoot = cadenceRoot;
    this.et100mSteps = et100mSteps;
    this.rowZoneChips = rowZoneChips;
    this.sliderHeight = sliderHeight;
    this.toolbar = toolbar;
    this.tvHeightValue = tvHeightValue;
    this.tvHistoryEmpty = tvHistoryEmpty;
    this.tvPrescriptionDetail = tvPrescriptionDetail;
    this.tvReadoutKcal = tvReadoutKcal;
    this.tvReadoutPace = tvReadoutPace;
    this.tvReadoutSpm = tvReadoutSpm;
    this.tvReadoutStride = tvReadoutStride;
    this.tvSyncBadge = tvSyncBadge;
    this.tvTestSensorStatus = tvTestSensorStatus;
    this.tvTestSteps = tvTestSteps;
    this.tvTestTimer = tvTestTimer;
  }

  /**
   * Returns the top-level LinearLayout of the layout, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCadenceLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCadenceLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false and adds the view by hand afterward, so bind
    // always receives the layout's own root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_cadence_lab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and returns a binding only if all are found. The
   * first missing one decides the error message.
   */
  @NonNull
  public static ActivityCadenceLabBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: any break skips the return and falls through to the
    // error code at the end, with id still holding the id that was not found.
    missingId: {
      // id is assigned before each lookup, so after a failed check it always names the view that
      // was being searched for.
      id = R.id.btn_height_minus;
      // findChildViewById searches beneath rootView and returns null when no view has this id. The
      // result type is inferred from the variable, so a view of another class under this id fails
      // with ClassCastException, not the missing-id error.
      Button btnHeightMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnHeightMinus == null) {
        break missingId;
      }

      id = R.id.btn_height_plus;
      Button btnHeightPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnHeightPlus == null) {
        break missingId;
      }

      id = R.id.btn_save_sync;
      Button btnSaveSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSync == null) {
        break missingId;
      }

      id = R.id.btn_spm_minus;
      Button btnSpmMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnSpmMinus == null) {
        break missingId;
      }

      id = R.id.btn_spm_plus;
      Button btnSpmPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnSpmPlus == null) {
        break missingId;
      }

      id = R.id.btn_start_workout;
      Button btnStartWorkout = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWorkout == null) {
        break missingId;
      }

      id = R.id.btn_tap_beat;
      Button btnTapBeat = ViewBindings.findChildViewById(rootView, id);
      if (btnTapBeat == null) {
        break missingId;
      }

      id = R.id.btn_test_sensor;
      Button btnTestSensor = ViewBindings.findChildViewById(rootView, id);
      if (btnTestSensor == null) {
        break missingId;
      }

      id = R.id.btn_timer_reset;
      Button btnTimerReset = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerReset == null) {
        break missingId;
      }

      id = R.id.btn_timer_toggle;
      Button btnTimerToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnTimerToggle == null) {
        break missingId;
      }

      id = R.id.cadence_history_container;
      LinearLayout cadenceHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cadenceHistoryContainer == null) {
        break missingId;
      }

      // The root is used as cadenceRoot directly, so no null check is needed. Because this cast
      // comes after eleven lookups, a root that is not a LinearLayout throws ClassCastException
      // only if those earlier views were all found.
      LinearLayout cadenceRoot = (LinearLayout) rootView;

      // Lookups follow field order, which decides which id is reported when several views are
      // missing.
      id = R.id.et_100m_steps;
      TextInputEditText et100mSteps = ViewBindings.findChildViewById(rootView, id);
      if (et100mSteps == null) {
        break missingId;
      }

      id = R.id.row_zone_chips;
      LinearLayout rowZoneChips = ViewBindings.findChildViewById(rootView, id);
      if (rowZoneChips == null) {
        break missingId;
      }

      id = R.id.slider_height;
      Slider sliderHeight = ViewBindings.findChildViewById(rootView, id);
      if (sliderHeight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_height_value;
      TextView tvHeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightValue == null) {
        break missingId;
      }

      id = R.id.tv_history_empty;
      TextView tvHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryEmpty == null) {
        break missingId;
      }

      id = R.id.tv_prescription_detail;
      TextView tvPrescriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionDetail == null) {
        break missingId;
      }

      id = R.id.tv_readout_kcal;
      TextView tvReadoutKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvReadoutKcal == null) {
        break missingId;
      }

      id = R.id.tv_readout_pace;
      TextView tvReadoutPace = ViewBindings.findChildViewById(rootView, id);
      if (tvReadoutPace == null) {
        break missingId;
      }

      id = R.id.tv_readout_spm;
      TextView tvReadoutSpm = ViewBindings.findChildViewById(rootView, id);
      if (tvReadoutSpm == null) {
        break missingId;
      }

      id = R.id.tv_readout_stride;
      TextView tvReadoutStride = ViewBindings.findChildViewById(rootView, id);
      if (tvReadoutStride == null) {
        break missingId;
      }

      id = R.id.tv_sync_badge;
      TextView tvSyncBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBadge == null) {
        break missingId;
      }

      id = R.id.tv_test_sensor_status;
      TextView tvTestSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSensorStatus == null) {
        break missingId;
      }

      id = R.id.tv_test_steps;
      TextView tvTestSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvTestSteps == null) {
        break missingId;
      }

      id = R.id.tv_test_timer;
      TextView tvTestTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTimer == null) {
        break missingId;
      }

      // Reached only after all 26 lookups returned non-null; rootView is passed both as the
      // private root and as cadenceRoot.
      return new ActivityCadenceLabBinding((LinearLayout) rootView, btnHeightMinus, btnHeightPlus,
          btnSaveSync, btnSpmMinus, btnSpmPlus, btnStartWorkout, btnTapBeat, btnTestSensor,
          btnTimerReset, btnTimerToggle, cadenceHistoryContainer, cadenceRoot, et100mSteps,
          rowZoneChips, sliderHeight, toolbar, tvHeightValue, tvHistoryEmpty, tvPrescriptionDetail,
          tvReadoutKcal, tvReadoutPace, tvReadoutSpm, tvReadoutStride, tvSyncBadge,
          tvTestSensorStatus, tvTestSteps, tvTestTimer);
    }
    // Turns the numeric id left by the failed step into its package:type/name resource name; for
    // example, a missing tv_test_timer gives a message ending in id/tv_test_timer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
