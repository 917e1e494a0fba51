/*
 * Holds the views of R.layout.fragment_journal_mine under a FrameLayout root: two buttons, two
 * LinearLayouts, three text views and four included sections, each wrapped in its own nested
 * binding. inflate builds the tree and forwards it to bind. bind looks up each child by id in the
 * order listed and, for an included section, immediately hands the found view to that section's
 * bind. The private constructor runs only when all eleven lookups succeed; otherwise a
 * NullPointerException names the first absent id.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

public final class FragmentJournalMineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAllEntries;

  @NonNull
  public final Button btnClearData;

  /**
   * ledgerEntries, ledgerMinutes and ledgerTypes share one binding type but each wraps a different
   * included view, so their inner views are separate objects.
   */
  @NonNull
  public final ViewJournalMineLedgerRowBinding ledgerEntries;

  @NonNull
  public final ViewJournalMineLedgerRowBinding ledgerMinutes;

  @NonNull
  public final ViewJournalMineLedgerRowBinding ledgerTypes;

  @NonNull
  public final LinearLayout menuSupport;

  @NonNull
  public final LinearLayout rowAccount;

  @NonNull
  public final ViewTabHeroArtBinding tabHeroArt;

  @NonNull
  public final TextView tvAccountAction;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only way to create an instance; every argument it passes has already
   * been null-checked.
   */
  private FragmentJournalMineBinding(@NonNull FrameLayout rootView, @NonNull Button btnAllEntries,
      @NonNull Button btnClearData, @NonNull ViewJournalMineLedgerRowBinding ledgerEntries,
      @NonNull ViewJournalMineLedgerRowBinding ledgerMinutes,
      @NonNull ViewJournalMineLedgerRowBinding ledgerTypes, @NonNull LinearLayout menuSupport,
      @NonNull LinearLayout rowAccount, @NonNull ViewTabHeroArtBinding tabHeroArt,
      @NonNull TextView tvAccountAction, @NonNull TextView tvAccountName,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnAllEntries = btnAllEntries;
    this.btnClearData = btnClearData;
    this.ledgerEntries = ledgerEntries;
    this.ledgerMinutes = ledgerMinutes;
    this.ledgerTypes = ledgerTypes;
    this.menuSupport = menuSupport;
    this.rowAccount = rowAccount;
    this.tabHeroArt = tabHeroArt;
    this.tvAccountAction = tvAccountAction;
    this.tvAccountName = tvAccountName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, then calls addView only on request; a null parent with
   * attachToParent true throws NullPointerException.
   */
  @NonNull
  public static FragmentJournalMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_journal_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error names the first missing view.
    int id;
    // A failed lookup breaks to the throw after this block; success returns from inside it, so the
    // throw is reached only on failure.
    missingId: {
      id = R.id.btn_all_entries;
      Button btnAllEntries = ViewBindings.findChildViewById(rootView, id);
      if (btnAllEntries == null) {
        break missingId;
      }

      id = R.id.btn_clear_data;
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.ledger_entries;
      View ledgerEntries = ViewBindings.findChildViewById(rootView, id);
      if (ledgerEntries == null) {
        break missingId;
      }
      // The nested bind runs before ledger_minutes is looked up, so an exception from it ends
      // binding before the remaining ids are checked.
      ViewJournalMineLedgerRowBinding binding_ledgerEntries = ViewJournalMineLedgerRowBinding.bind(ledgerEntries);

      id = R.id.ledger_minutes;
      View ledgerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (ledgerMinutes == null) {
        break missingId;
      }
      ViewJournalMineLedgerRowBinding binding_ledgerMinutes = ViewJournalMineLedgerRowBinding.bind(ledgerMinutes);

      id = R.id.ledger_types;
      View ledgerTypes = ViewBindings.findChildViewById(rootView, id);
      if (ledgerTypes == null) {
        break missingId;
      }
      ViewJournalMineLedgerRowBinding binding_ledgerTypes = ViewJournalMineLedgerRowBinding.bind(ledgerTypes);

      id = R.id.menu_support;
      LinearLayout menuSupport = ViewBindings.findChildViewById(rootView, id);
      if (menuSupport == null) {
        break missingId;
      }

      id = R.id.row_account;
      LinearLayout rowAccount = ViewBindings.findChildViewById(rootView, id);
      if (rowAccount == null) {
        break missingId;
      }

      // The same id name appears in the other journal layouts, but the search is confined to this
      // rootView.
      id = R.id.tab_hero_art;
      View tabHeroArt = ViewBindings.findChildViewById(rootView, id);
      if (tabHeroArt == null) {
        break missingId;
      }
      ViewTabHeroArtBinding binding_tabHeroArt = ViewTabHeroArtBinding.bind(tabHeroArt);

      id = R.id.tv_account_action;
      TextView tvAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAction == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Three arguments of the same ledger type sit side by side; swapping them would still
      // compile, so their order must match the constructor.
      return new FragmentJournalMineBinding((FrameLayout) rootView, btnAllEntries, btnClearData,
          binding_ledgerEntries, binding_ledgerMinutes, binding_ledgerTypes, menuSupport, rowAccount,
          binding_tabHeroArt, tvAccountAction, tvAccountName, tvVersion);
    }
    // id holds the last id assigned, the one that failed; for example, if only tv_version is
    // absent, ten lookups pass and the message names tv_version.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
