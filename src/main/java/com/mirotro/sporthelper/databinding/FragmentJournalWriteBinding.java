/*
 * Holds typed references to the views of the journal entry form layout. These are buttons, three
 * text inputs, two grids and a linear row, labels, a plain View and a nested binding for an
 * included sub-layout. inflate creates the tree and passes its root to bind. bind looks each
 * required id up in a fixed order and builds the instance only when all are found; otherwise it
 * throws with the name of the first missing id. Every public field is final and non-null once an
 * instance exists.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.mirotro.sporthelper.R;

/**
 * Each field is set once by the private constructor, so a given instance always refers to the
 * views of one inflated or bound tree.
 */
public final class FragmentJournalWriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnFormBack;

  @NonNull
  public final Button btnOpenPlan;

  @NonNull
  public final Button btnPublish;

  /**
   * The three TextInputEditText fields are bound as views only. Any parsing or checking of their
   * text happens in callers.
   */
  @NonNull
  public final TextInputEditText etBody;

  @NonNull
  public final TextInputEditText etMinutes;

  @NonNull
  public final TextInputEditText etSteps;

  @NonNull
  public final NestedScrollView journalFormRoot;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View publishBlocker;

  @NonNull
  public final GridLayout rowDurationPicks;

  @NonNull
  public final LinearLayout rowFeelingPicks;

  /**
   * The same nested binding type as the weekly layout uses, created here from the view found under
   * tab_hero_art.
   */
  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvBodyCount;

  @NonNull
  public final TextView tvPageSubtitle;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPublishHint;

  @NonNull
  public final TextView tvStepsConvertHint;

  @NonNull
  public final TextView tvValidation;

  @NonNull
  public final GridLayout typeGrid;

  /**
   * Private, so bind is the only way to create an instance, and it passes only references that
   * were checked for null.
   */
  private FragmentJournalWriteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnFormBack, @NonNull Button btnOpenPlan, @NonNull Button btnPublish,
      @NonNull TextInputEditText etBody, @NonNull TextInputEditText etMinutes,
      @NonNull TextInputEditText etSteps, @NonNull NestedScrollView journalFormRoot,
      @NonNull View publishBlocker, @NonNull GridLayout rowDurationPicks,
      @NonNull LinearLayout rowFeelingPicks, @NonNull ViewTabHeroArtBinding tabHeroArt,
      @NonNull TextView tvBodyCount, @NonNull TextView tvPageSubtitle,
      @NonNull TextView tvPageTitle, @NonNull TextView tvPublishHint,
      @NonNull TextView tvStepsConvertHint, @NonNull TextView tvValidation,
      @NonNull GridLayout typeGrid) {
    this.rootView = rootView;
    this.btnFormBack = btnFormBack;
    this.btnOpenPlan = btnOpenPlan;
    this.btnPublish = btnPublish;
    this.etBody = etBody;
    this.etMinutes = etMinutes;
    this.etSteps = etSteps;
    this.journalFormRoot = journalFormRoot;
    this.publishBlocker = publishBlocker;
    this.rowDurationPicks = rowDurationPicks;
    this.rowFeelingPicks = rowFeelingPicks;
    this.tabHeroArt = tabHeroArt;
    this.tvBodyCount = tvBodyCount;
    this.tvPageSubtitle = tvPageSubtitle;
    this.tvPageTitle = tvPageTitle;
    this.tvPublishHint = tvPublishHint;
    this.tvStepsConvertHint = tvStepsConvertHint;
    this.tvValidation = tvValidation;
    this.typeGrid = typeGrid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML have no container to apply to and
   * are dropped.
   */
  @NonNull
  public static FragmentJournalWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater for layout parameters only. The root is then added by
   * addView when attachToParent is true, which requires a non-null parent. The returned binding's
   * root is always the inflated view.
   */
  @NonNull
  public static FragmentJournalWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_journal_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, because the final return casts it.
   * ViewBindings.findChildViewById searches the children of rootView for each id.
   */
  @NonNull
  public static FragmentJournalWriteBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_form_back;
      ImageButton btnFormBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFormBack == null) {
        break missingId;
      }

      id = R.id.btn_open_plan;
      Button btnOpenPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenPlan == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.et_body;
      TextInputEditText etBody = ViewBindings.findChildViewById(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.et_minutes;
      TextInputEditText etMinutes = ViewBindings.findChildViewById(rootView, id);
      if (etMinutes == null) {
        break missingId;
      }

      id = R.id.et_steps;
      TextInputEditText etSteps = ViewBindings.findChildViewById(rootView, id);
      if (etSteps == null) {
        break missingId;
      }

      id = R.id.journal_form_root;
      NestedScrollView journalFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (journalFormRoot == null) {
        break missingId;
      }

      id = R.id.publish_blocker;
      View publishBlocker = ViewBindings.findChildViewById(rootView, id);
      if (publishBlocker == null) {
        break missingId;
      }

      id = R.id.row_duration_picks;
      GridLayout rowDurationPicks = ViewBindings.findChildViewById(rootView, id);
      if (rowDurationPicks == null) {
        break missingId;
      }

      id = R.id.row_feeling_picks;
      LinearLayout rowFeelingPicks = ViewBindings.findChildViewById(rootView, id);
      if (rowFeelingPicks == null) {
        break missingId;
      }

      // The include is located as a plain View and wrapped by its own binding's bind. An exception
      // from that call propagates directly, without the missing-id message.
      id = R.id.tab_hero_art;
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_body_count;
      TextView tvBodyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyCount == null) {
        break missingId;
      }

      id = R.id.tv_page_subtitle;
      TextView tvPageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_page_title;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tv_publish_hint;
      TextView tvPublishHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishHint == null) {
        break missingId;
      }

      id = R.id.tv_steps_convert_hint;
      TextView tvStepsConvertHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsConvertHint == null) {
        break missingId;
      }

      id = R.id.tv_validation;
      TextView tvValidation = ViewBindings.findChildViewById(rootView, id);
      if (tvValidation == null) {
        break missingId;
      }

      // Last lookup in the chain. If type_grid and tv_validation were both absent, the message
      // would name tv_validation, because it is checked first.
      id = R.id.type_grid;
      GridLayout typeGrid = ViewBindings.findChildViewById(rootView, id);
      if (typeGrid == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so every constructor argument is non-null.
      return new FragmentJournalWriteBinding((FrameLayout) rootView, btnFormBack, btnOpenPlan,
          btnPublish, etBody, etMinutes, etSteps, journalFormRoot, publishBlocker, rowDurationPicks,
          rowFeelingPicks, binding_tabHeroArt, tvBodyCount, tvPageSubtitle, tvPageTitle,
          tvPublishHint, tvStepsConvertHint, tvValidation, typeGrid);
    }
    // Converts the failed id to its resource name, such as com.mirotro.sporthelper:id/type_grid,
    // for the exception message. It throws Resources.NotFoundException if the id is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
