/*
 * Holds one inflated item_workout_editor_row layout: a MaterialCardView root with six buttons, a
 * plus and minus for each of reps, rest and rounds, and four text views, all as final fields.
 * inflate builds the tree and passes it to bind, and callers with an existing tree can call bind
 * directly. bind finds all ten children in declaration order before the constructor runs, so a
 * finished binding never holds a null field. The first absent id stops the search, and bind throws
 * with that id's name.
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

public final class ItemWorkoutEditorRowBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnRepsMinus;

  @NonNull
  public final Button btnRepsPlus;

  @NonNull
  public final Button btnRestMinus;

  @NonNull
  public final Button btnRestPlus;

  @NonNull
  public final Button btnRoundsMinus;

  @NonNull
  public final Button btnRoundsPlus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReps;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvRounds;

  /**
   * Receives views that bind has already checked for null; being private, it can be reached only
   * through bind.
   */
  private ItemWorkoutEditorRowBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnRepsMinus, @NonNull Button btnRepsPlus, @NonNull Button btnRestMinus,
      @NonNull Button btnRestPlus, @NonNull Button btnRoundsMinus, @NonNull Button btnRoundsPlus,
      @NonNull TextView tvName, @NonNull TextView tvReps, @NonNull TextView tvRest,
      @NonNull TextView tvRounds) {
    this.rootView = rootView;
    this.btnRepsMinus = btnRepsMinus;
    this.btnRepsPlus = btnRepsPlus;
    this.btnRestMinus = btnRestMinus;
    this.btnRestPlus = btnRestPlus;
    this.btnRoundsMinus = btnRoundsMinus;
    this.btnRoundsPlus = btnRoundsPlus;
    this.tvName = tvName;
    this.tvReps = tvReps;
    this.tvRest = tvRest;
    this.tvRounds = tvRounds;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutEditorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutEditorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attach false, and the root is added by hand
    // below; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_workout_editor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutEditorRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the message only: the block is left at the first null, with id still set
    // to that view. If all six buttons and tv_name are found but tv_reps is not, the exception
    // names tv_reps and tv_rest and tv_rounds are never searched.
    missingId: {
      id = R.id.btn_reps_minus;
      Button btnRepsMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnRepsMinus == null) {
        break missingId;
      }

      id = R.id.btn_reps_plus;
      Button btnRepsPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnRepsPlus == null) {
        break missingId;
      }

      id = R.id.btn_rest_minus;
      Button btnRestMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnRestMinus == null) {
        break missingId;
      }

      id = R.id.btn_rest_plus;
      Button btnRestPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnRestPlus == null) {
        break missingId;
      }

      id = R.id.btn_rounds_minus;
      Button btnRoundsMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundsMinus == null) {
        break missingId;
      }

      id = R.id.btn_rounds_plus;
      Button btnRoundsPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnRoundsPlus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reps;
      TextView tvReps = ViewBindings.findChildViewById(rootView, id);
      if (tvReps == null) {
        break missingId;
      }

      id = R.id.tv_rest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tv_rounds;
      TextView tvRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvRounds == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a MaterialCardView.
      return new ItemWorkoutEditorRowBinding((MaterialCardView) rootView, btnRepsMinus, btnRepsPlus,
          btnRestMinus, btnRestPlus, btnRoundsMinus, btnRoundsPlus, tvName, tvReps, tvRest,
          tvRounds);
    }
    // Looks up the resource name for the id that failed, so the message shows the layout id's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
