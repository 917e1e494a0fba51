/*
 * Holds the views of R.layout.fragment_journal_encyclopedia under a FrameLayout root: an image
 * button, a RecyclerView, a LinearLayout and an included section wrapped in its own
 * ViewTabHeroArtBinding. inflate builds the tree and forwards it to bind, which looks up each
 * child by id, nests the included one, and constructs the binding only when all four were found.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class FragmentJournalEncyclopediaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnWikiSpace;

  @NonNull
  public final RecyclerView gridMoves;

  @NonNull
  public final LinearLayout rowWikiFilters;

  /**
   * A nested binding rather than a View; reach the included section's inner views through its
   * fields.
   */
  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  private FragmentJournalEncyclopediaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnWikiSpace, @NonNull RecyclerView gridMoves,
      @NonNull LinearLayout rowWikiFilters, @NonNull ViewTabHeroArtBinding tabHeroArt) {
    this.rootView = rootView;
    this.btnWikiSpace = btnWikiSpace;
    this.gridMoves = gridMoves;
    this.rowWikiFilters = rowWikiFilters;
    this.tabHeroArt = tabHeroArt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other overload: attachToParent true needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static FragmentJournalEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_journal_encyclopedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalEncyclopediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.btn_wiki_space;
      ImageButton btnWikiSpace = ViewBindings.findChildViewById(rootView, id);
      if (btnWikiSpace == null) {
        break missingId;
      }

      id = R.id.grid_moves;
      RecyclerView gridMoves = ViewBindings.findChildViewById(rootView, id);
      if (gridMoves == null) {
        break missingId;
      }

      id = R.id.row_wiki_filters;
      LinearLayout rowWikiFilters = ViewBindings.findChildViewById(rootView, id);
      if (rowWikiFilters == null) {
        break missingId;
      }

      id = R.id.tab_hero_art;
      // Found as a plain View because only its id is known here; the nested bind wraps it.
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      // Runs only after the null check and before construction, so anything it throws also ends
      // this bind.
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      // The FrameLayout cast comes after every lookup, so a root of another type passes all checks
      // and then throws ClassCastException.
      return new FragmentJournalEncyclopediaBinding((FrameLayout) rootView, btnWikiSpace, gridMoves,
          rowWikiFilters, binding_tabHeroArt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
