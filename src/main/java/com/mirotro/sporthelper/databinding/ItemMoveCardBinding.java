/*
 * Holds one inflated item_move_card layout: a MaterialCardView root with one ImageView and four
 * text views kept as final fields. Callers get an instance through inflate, which builds the tree
 * and calls bind, or by passing an existing tree to bind. bind finds all five children in
 * declaration order before the constructor runs, so no field is ever null, and the first child it
 * cannot find makes it throw with that child's id name.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirotro.sporthelper.R;

public final class ItemMoveCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvCadenceTag;

  @NonNull
  public final TextView tvPaceTag;

  @NonNull
  public final TextView tvTitle;

  private ItemMoveCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvAudience, @NonNull TextView tvCadenceTag, @NonNull TextView tvPaceTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvAudience = tvAudience;
    this.tvCadenceTag = tvCadenceTag;
    this.tvPaceTag = tvPaceTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoveCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes the layout params; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_move_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoveCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup must succeed in order. If iv_cover and tv_audience are present but
    // tv_cadence_tag is missing, id holds tv_cadence_tag when the block is left, and the pace and
    // title views are not searched.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_audience;
      TextView tvAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.tv_cadence_tag;
      TextView tvCadenceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCadenceTag == null) {
        break missingId;
      }

      id = R.id.tv_pace_tag;
      TextView tvPaceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a MaterialCardView.
      return new ItemMoveCardBinding((MaterialCardView) rootView, ivCover, tvAudience,
          tvCadenceTag, tvPaceTag, tvTitle);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
