/*
 * Holds the views of R.layout.fragment_journal_timeline under a FrameLayout root: eleven buttons,
 * one of them an ImageButton, a MaterialCardView, two LinearLayouts, eight text views and one
 * included section wrapped in a ViewTabHeroArtBinding. inflate builds the tree from the layout and
 * forwards it to bind. bind checks twenty-three ids one at a time in a fixed order, converts the
 * included section into its nested binding as soon as it is found, and calls the private
 * constructor only when every lookup has succeeded. The first absent id stops binding with a
 * NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

/**
 * An instance holds only non-null references and never changes them, because every field is final
 * and set once by the private constructor.
 */
public final class FragmentJournalTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAdd1000;

  @NonNull
  public final Button btnAdd500;

  @NonNull
  public final Button btnEnableSensor;

  @NonNull
  public final Button btnOpenCadenceLab;

  /**
   * Typed ImageButton, unlike the other buttons, so it offers image setters rather than text ones.
   */
  @NonNull
  public final ImageButton btnOpenSpace;

  @NonNull
  public final Button btnQuickJog;

  @NonNull
  public final Button btnQuickWalk;

  @NonNull
  public final Button btnQuickWarmup;

  @NonNull
  public final Button btnSaveStepsEntry;

  @NonNull
  public final Button btnStartPrescription;

  @NonNull
  public final Button btnTopQuickLog;

  @NonNull
  public final LinearLayout cockpitRecentContainer;

  /**
   * Typed MaterialCardView from Material Components, so card setters such as stroke width or
   * corner radius need no cast.
   */
  @NonNull
  public final MaterialCardView cockpitRecentEmpty;

  @NonNull
  public final LinearLayout cockpitTopBar;

  /**
   * A nested binding rather than a View; the included section's inner views are reached through
   * its fields.
   */
  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvCockpitKcal;

  @NonNull
  public final TextView tvCockpitKm;

  @NonNull
  public final TextView tvCockpitSteps;

  @NonNull
  public final TextView tvPrescriptionBadge;

  @NonNull
  public final TextView tvPrescriptionMetrics;

  @NonNull
  public final TextView tvPrescriptionPhases;

  @NonNull
  public final TextView tvRecentMore;

  @NonNull
  public final TextView tvSensorStatus;

  /**
   * Ten Button and eight TextView parameters sit in runs; a swapped pair still compiles and wires
   * fields to the wrong views, so argument order in bind must track this list.
   */
  private FragmentJournalTimelineBinding(@NonNull FrameLayout rootView, @NonNull Button btnAdd1000,
      @NonNull Button btnAdd500, @NonNull Button btnEnableSensor,
      @NonNull Button btnOpenCadenceLab, @NonNull ImageButton btnOpenSpace,
      @NonNull Button btnQuickJog, @NonNull Button btnQuickWalk, @NonNull Button btnQuickWarmup,
      @NonNull Button btnSaveStepsEntry, @NonNull Button btnStartPrescription,
      @NonNull Button btnTopQuickLog, @NonNull LinearLayout cockpitRecentContainer,
      @NonNull MaterialCardView cockpitRecentEmpty, @NonNull LinearLayout cockpitTopBar,
      @NonNull ViewTabHeroArtBinding tabHeroArt, @NonNull TextView tvCockpitKcal,
      @NonNull TextView tvCockpitKm, @NonNull TextView tvCockpitSteps,
      @NonNull TextView tvPrescriptionBadge, @NonNull TextView tvPrescriptionMetrics,
      @NonNull TextView tvPrescriptionPhases, @NonNull TextView tvRecentMore,
      @NonNull TextView tvSensorStatus) {
    this.rootView = rootView;
    this.btnAdd1000 = btnAdd1000;
    this.btnAdd500 = btnAdd500;
    this.btnEnableSensor = btnEnableSensor;
    this.btnOpenCadenceLab = btnOpenCadenceLab;
    this.btnOpenSpace = btnOpenSpace;
    this.btnQuickJog = btnQuickJog;
    this.btnQuickWalk = btnQuickWalk;
    this.btnQuickWarmup = btnQuickWarmup;
    this.btnSaveStepsEntry = btnSaveStepsEntry;
    this.btnStartPrescription = btnStartPrescription;
    this.btnTopQuickLog = btnTopQuickLog;
    this.cockpitRecentContainer = cockpitRecentContainer;
    this.cockpitRecentEmpty = cockpitRecentEmpty;
    this.cockpitTopBar = cockpitTopBar;
    this.tabHeroArt = tabHeroArt;
    this.tvCockpitKcal = tvCockpitKcal;
    this.tvCockpitKm = tvCockpitKm;
    this.tvCockpitSteps = tvCockpitSteps;
    this.tvPrescriptionBadge = tvPrescriptionBadge;
    this.tvPrescriptionMetrics = tvPrescriptionMetrics;
    this.tvPrescriptionPhases = tvPrescriptionPhases;
    this.tvRecentMore = tvRecentMore;
    this.tvSensorStatus = tvSensorStatus;
  }

  /**
   * Returns the root passed to bind, narrowed to FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is attached nowhere.
   */
  @NonNull
  public static FragmentJournalTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the returned view is the layout root; parent, when given,
   * still shapes its layout params, and it must be non-null if attachToParent is true, since
   * addView is then called on it.
   */
  @NonNull
  public static FragmentJournalTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_journal_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    // Lookups run in the written order and the first failure breaks to the throw below, so only
    // one id is ever reported; if both btn_add_1000 and tv_sensor_status are absent, the message
    // names btn_add_1000 and tv_sensor_status is never searched.
    missingId: {
      id = R.id.btn_add_1000;
      Button btnAdd1000 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd1000 == null) {
        break missingId;
      }

      // Checked after btn_add_1000: the sequence follows string order of the id names, where 1000
      // sorts before 500.
      id = R.id.btn_add_500;
      Button btnAdd500 = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd500 == null) {
        break missingId;
      }

      id = R.id.btn_enable_sensor;
      Button btnEnableSensor = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableSensor == null) {
        break missingId;
      }

      id = R.id.btn_open_cadence_lab;
      Button btnOpenCadenceLab = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCadenceLab == null) {
        break missingId;
      }

      id = R.id.btn_open_space;
      ImageButton btnOpenSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenSpace == null) {
        break missingId;
      }

      id = R.id.btn_quick_jog;
      Button btnQuickJog = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickJog == null) {
        break missingId;
      }

      id = R.id.btn_quick_walk;
      Button btnQuickWalk = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickWalk == null) {
        break missingId;
      }

      id = R.id.btn_quick_warmup;
      Button btnQuickWarmup = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickWarmup == null) {
        break missingId;
      }

      id = R.id.btn_save_steps_entry;
      Button btnSaveStepsEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveStepsEntry == null) {
        break missingId;
      }

      id = R.id.btn_start_prescription;
      Button btnStartPrescription = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPrescription == null) {
        break missingId;
      }

      id = R.id.btn_top_quick_log;
      Button btnTopQuickLog = ViewBindings.findChildViewById(rootView, id);
      if (btnTopQuickLog == null) {
        break missingId;
      }

      id = R.id.cockpit_recent_container;
      LinearLayout cockpitRecentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cockpitRecentContainer == null) {
        break missingId;
      }

      id = R.id.cockpit_recent_empty;
      MaterialCardView cockpitRecentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cockpitRecentEmpty == null) {
        break missingId;
      }

      id = R.id.cockpit_top_bar;
      LinearLayout cockpitTopBar = ViewBindings.findChildViewById(rootView, id);
      if (cockpitTopBar == null) {
        break missingId;
      }

      id = R.id.tab_hero_art;
      // Found as a plain View because only its id is known here; its inner views are resolved by
      // the nested bind.
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      // Runs before tv_cockpit_kcal is looked up, so any exception it throws ends this bind with
      // the remaining eight ids unchecked.
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_cockpit_kcal;
      TextView tvCockpitKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvCockpitKcal == null) {
        break missingId;
      }

      id = R.id.tv_cockpit_km;
      TextView tvCockpitKm = ViewBindings.findChildViewById(rootView, id);
      if (tvCockpitKm == null) {
        break missingId;
      }

      id = R.id.tv_cockpit_steps;
      TextView tvCockpitSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvCockpitSteps == null) {
        break missingId;
      }

      id = R.id.tv_prescription_badge;
      TextView tvPrescriptionBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionBadge == null) {
        break missingId;
      }

      id = R.id.tv_prescription_metrics;
      TextView tvPrescriptionMetrics = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionMetrics == null) {
        break missingId;
      }

      id = R.id.tv_prescription_phases;
      TextView tvPrescriptionPhases = ViewBindings.findChildViewById(rootView, id);
      if (tvPrescriptionPhases == null) {
        break missingId;
      }

      id = R.id.tv_recent_more;
      TextView tvRecentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentMore == null) {
        break missingId;
      }

      id = R.id.tv_sensor_status;
      TextView tvSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorStatus == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all twenty-three lookups pass, so a root of
      // another type throws ClassCastException, not the NullPointerException below.
      return new FragmentJournalTimelineBinding((FrameLayout) rootView, btnAdd1000, btnAdd500,
          btnEnableSensor, btnOpenCadenceLab, btnOpenSpace, btnQuickJog, btnQuickWalk,
          btnQuickWarmup, btnSaveStepsEntry, btnStartPrescription, btnTopQuickLog,
          cockpitRecentContainer, cockpitRecentEmpty, cockpitTopBar, binding_tabHeroArt,
          tvCockpitKcal, tvCockpitKm, tvCockpitSteps, tvPrescriptionBadge, tvPrescriptionMetrics,
          tvPrescriptionPhases, tvRecentMore, tvSensorStatus);
    }
    // id holds the failing id; getResourceName expands it to its full package:id/entry name, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
