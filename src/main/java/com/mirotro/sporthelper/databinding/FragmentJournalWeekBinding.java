/*
 * Holds typed references to the views of the weekly journal layout, so callers reach them without
 * repeated lookups. Callers get an instance from inflate, which builds the view tree and hands its
 * root to bind, or from bind directly on a tree that already exists. bind looks up each required
 * child by id and wraps the two included sub-layouts in their own binding objects. Only then does
 * it call the private constructor, so every instance carries non-null references. If any id is
 * absent, no instance is made and the exception names the first missing id in lookup order.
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

import com.mirotro.sporthelper.R;

/**
 * Instances never change: every view field is final and is assigned once in the private
 * constructor, so the references stay tied to the tree that was given to bind.
 */
public final class FragmentJournalWeekBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed through getRoot, typed as a FrameLayout
   * rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnWeekOpenLab;

  @NonNull
  public final ImageButton btnWeekSpace;

  @NonNull
  public final Button btnWeekWrite;

  /**
   * This is a binding for an included sub-layout rather than a view; the views inside that include
   * are reached through its own fields.
   */
  @NonNull
  public final ViewJournalWeekHeroBinding panelWeekHero;

  /**
   * Also a nested binding, built by bind from the view found under tab_hero_art.
   */
  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvCadenceGrowthDelta;

  @NonNull
  public final TextView tvCadenceGrowthSummary;

  @NonNull
  public final TextView tvLastWeekSteps;

  @NonNull
  public final TextView tvLastWeekSummary;

  @NonNull
  public final TextView tvThisWeekSteps;

  @NonNull
  public final TextView tvThisWeekSummary;

  @NonNull
  public final TextView tvWeekActiveDays;

  @NonNull
  public final TextView tvWeekBestDay;

  @NonNull
  public final TextView tvWeekCount;

  @NonNull
  public final TextView tvWeekDeltaBadge;

  @NonNull
  public final TextView tvWeekMinutes;

  @NonNull
  public final TextView tvWeekRange;

  @NonNull
  public final TextView tvWeekRecentHeading;

  @NonNull
  public final TextView tvWeekTypes;

  @NonNull
  public final LinearLayout weekBars;

  @NonNull
  public final LinearLayout weekRecentList;

  @NonNull
  public final LinearLayout weekTypeProportionBar;

  /**
   * Private, so bind is the only way to create an instance, and bind calls this only after every
   * lookup has returned a non-null view.
   */
  private FragmentJournalWeekBinding(@NonNull FrameLayout rootView, @NonNull Button btnWeekOpenLab,
      @NonNull ImageButton btnWeekSpace, @NonNull Button btnWeekWrite,
      @NonNull ViewJournalWeekHeroBinding panelWeekHero, @NonNull ViewTabHeroArtBinding tabHeroArt,
      @NonNull TextView tvCadenceGrowthDelta, @NonNull TextView tvCadenceGrowthSummary,
      @NonNull TextView tvLastWeekSteps, @NonNull TextView tvLastWeekSummary,
      @NonNull TextView tvThisWeekSteps, @NonNull TextView tvThisWeekSummary,
      @NonNull TextView tvWeekActiveDays, @NonNull TextView tvWeekBestDay,
      @NonNull TextView tvWeekCount, @NonNull TextView tvWeekDeltaBadge,
      @NonNull TextView tvWeekMinutes, @NonNull TextView tvWeekRange,
      @NonNull TextView tvWeekRecentHeading, @NonNull TextView tvWeekTypes,
      @NonNull LinearLayout weekBars, @NonNull LinearLayout weekRecentList,
      @NonNull LinearLayout weekTypeProportionBar) {
    this.rootView = rootView;
    this.btnWeekOpenLab = btnWeekOpenLab;
    this.btnWeekSpace = btnWeekSpace;
    this.btnWeekWrite = btnWeekWrite;
    this.panelWeekHero = panelWeekHero;
    this.tabHeroArt = tabHeroArt;
    this.tvCadenceGrowthDelta = tvCadenceGrowthDelta;
    this.tvCadenceGrowthSummary = tvCadenceGrowthSummary;
    this.tvLastWeekSteps = tvLastWeekSteps;
    this.tvLastWeekSummary = tvLastWeekSummary;
    this.tvThisWeekSteps = tvThisWeekSteps;
    this.tvThisWeekSummary = tvThisWeekSummary;
    this.tvWeekActiveDays = tvWeekActiveDays;
    this.tvWeekBestDay = tvWeekBestDay;
    this.tvWeekCount = tvWeekCount;
    this.tvWeekDeltaBadge = tvWeekDeltaBadge;
    this.tvWeekMinutes = tvWeekMinutes;
    this.tvWeekRange = tvWeekRange;
    this.tvWeekRecentHeading = tvWeekRecentHeading;
    this.tvWeekTypes = tvWeekTypes;
    this.weekBars = weekBars;
    this.weekRecentList = weekRecentList;
    this.weekTypeProportionBar = weekTypeProportionBar;
  }

  /**
   * Returns the same object on every call: the root that inflate created or that was passed to
   * bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters for the root, so
   * the layout_ attributes on the XML root are dropped. Callers that need them should use the
   * three-argument form.
   */
  @NonNull
  public static FragmentJournalWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can produce matching layout parameters for the
   * root. Attachment is passed as false and done here with addView instead, so the returned root
   * is the inflated view itself and not the parent. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static FragmentJournalWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_journal_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if an id is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a FrameLayout. The cast in the final return throws
   * ClassCastException otherwise, and it runs only once all lookups have succeeded.
   * ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
   */
  @NonNull
  public static FragmentJournalWeekBinding bind(@NonNull View rootView) {
    // id is set before each lookup. When a lookup fails and control breaks out of the labeled
    // block, id still holds the id that was not found.
    int id;
    // Each failed lookup jumps to the code after this block. The block's last statement returns,
    // so that code runs only when a lookup has failed.
    missingId: {
      id = R.id.btn_week_open_lab;
      Button btnWeekOpenLab = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekOpenLab == null) {
        break missingId;
      }

      id = R.id.btn_week_space;
      ImageButton btnWeekSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekSpace == null) {
        break missingId;
      }

      id = R.id.btn_week_write;
      Button btnWeekWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekWrite == null) {
        break missingId;
      }

      // The include is found as a plain View and then passed to its own binding's bind. Anything
      // that call throws leaves this method directly and skips the missing-id message below.
      id = R.id.panel_week_hero;
      View panelWeekHero = ViewBindings.findChildViewById(rootView, id);
      if (panelWeekHero == null) {
        break missingId;
      }
      ViewJournalWeekHeroBinding binding_panelWeekHero = ViewJournalWeekHeroBinding.bind(panelWeekHero);

      id = R.id.tab_hero_art;
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_cadence_growth_delta;
      TextView tvCadenceGrowthDelta = ViewBindings.findChildViewById(rootView, id);
      if (tvCadenceGrowthDelta == null) {
        break missingId;
      }

      id = R.id.tv_cadence_growth_summary;
      TextView tvCadenceGrowthSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvCadenceGrowthSummary == null) {
        break missingId;
      }

      id = R.id.tv_last_week_steps;
      TextView tvLastWeekSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekSteps == null) {
        break missingId;
      }

      id = R.id.tv_last_week_summary;
      TextView tvLastWeekSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekSummary == null) {
        break missingId;
      }

      id = R.id.tv_this_week_steps;
      TextView tvThisWeekSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeekSteps == null) {
        break missingId;
      }

      id = R.id.tv_this_week_summary;
      TextView tvThisWeekSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeekSummary == null) {
        break missingId;
      }

      id = R.id.tv_week_active_days;
      TextView tvWeekActiveDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekActiveDays == null) {
        break missingId;
      }

      id = R.id.tv_week_best_day;
      TextView tvWeekBestDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekBestDay == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent the message reports the
      // earliest one. For example, if both tv_week_count and week_bars are missing, it names
      // tv_week_count.
      id = R.id.tv_week_count;
      TextView tvWeekCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekCount == null) {
        break missingId;
      }

      id = R.id.tv_week_delta_badge;
      TextView tvWeekDeltaBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDeltaBadge == null) {
        break missingId;
      }

      id = R.id.tv_week_minutes;
      TextView tvWeekMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekMinutes == null) {
        break missingId;
      }

      id = R.id.tv_week_range;
      TextView tvWeekRange = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRange == null) {
        break missingId;
      }

      id = R.id.tv_week_recent_heading;
      TextView tvWeekRecentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRecentHeading == null) {
        break missingId;
      }

      id = R.id.tv_week_types;
      TextView tvWeekTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTypes == null) {
        break missingId;
      }

      id = R.id.week_bars;
      LinearLayout weekBars = ViewBindings.findChildViewById(rootView, id);
      if (weekBars == null) {
        break missingId;
      }

      id = R.id.week_recent_list;
      LinearLayout weekRecentList = ViewBindings.findChildViewById(rootView, id);
      if (weekRecentList == null) {
        break missingId;
      }

      id = R.id.week_type_proportion_bar;
      LinearLayout weekTypeProportionBar = ViewBindings.findChildViewById(rootView, id);
      if (weekTypeProportionBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout's root element is a
      // FrameLayout.
      return new FragmentJournalWeekBinding((FrameLayout) rootView, btnWeekOpenLab, btnWeekSpace,
          btnWeekWrite, binding_panelWeekHero, binding_tabHeroArt, tvCadenceGrowthDelta,
          tvCadenceGrowthSummary, tvLastWeekSteps, tvLastWeekSummary, tvThisWeekSteps,
          tvThisWeekSummary, tvWeekActiveDays, tvWeekBestDay, tvWeekCount, tvWeekDeltaBadge,
          tvWeekMinutes, tvWeekRange, tvWeekRecentHeading, tvWeekTypes, weekBars, weekRecentList,
          weekTypeProportionBar);
    }
    // getResourceName turns the numeric id into its full resource name, for example
    // com.mirotro.sporthelper:id/week_bars, so the message is readable. It throws
    // Resources.NotFoundException if the id is unknown to those resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view; its message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
