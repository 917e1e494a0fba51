/*
 * Holds typed references to the views of the view_list_empty_panel layout, which list pages
 * include as their empty panel. bind looks up every child by id and throws with the resource name
 * of the first one that is absent.
 */
package com.mirotro.sporthelper.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirotro.sporthelper.R;

public final class ViewListEmptyPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEmptyAction;

  @NonNull
  public final TextView tvEmptyBody;

  @NonNull
  public final TextView tvEmptyTitle;

  private ViewListEmptyPanelBinding(@NonNull LinearLayout rootView, @NonNull Button btnEmptyAction,
      @NonNull TextView tvEmptyBody, @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
    this.tvEmptyBody = tvEmptyBody;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListEmptyPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_empty_action;
      Button btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      id = R.id.tv_empty_body;
      TextView tvEmptyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyBody == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new ViewListEmptyPanelBinding((LinearLayout) rootView, btnEmptyAction, tvEmptyBody,
          tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
