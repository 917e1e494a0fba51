/*
 * Binds the view tree of the activity_space_settings layout, mixing plain views (buttons, text
 * views, layouts, a NestedScrollView) with nested bindings for included sub-layouts: four ledger
 * rows and a hero art block. inflate inflates the layout, optionally adds it to a parent, then
 * calls bind. bind looks up every id in a fixed order. For each included layout it finds the
 * include's root view, passes it to that nested binding's own bind, and stores the nested binding
 * instead of the view. The first missing id ends the lookups with a NullPointerException that
 * names it, so the constructor receives only resolved references.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

/**
 * Views bound by {@code activity_space_settings.xml}.
 */
public final class ActivitySpaceSettingsBinding implements ViewBinding {
    /**
     * Top-level FrameLayout returned by getRoot; it is a different view from spaceRoot, which is
     * found below it by id.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnAllEntries;

    @NonNull
    public final Button btnClearData;

    @NonNull
    public final Button btnOpenCadenceLab;

    @NonNull
    public final ImageButton btnSpaceBack;

    /**
     * The four ledger fields share one binding type, and each wraps its own included view, found
     * by ledger_entries, ledger_minutes, ledger_steps or ledger_types.
     */
    @NonNull
    public final ViewJournalMineLedgerRowBinding ledgerEntries;

    @NonNull
    public final ViewJournalMineLedgerRowBinding ledgerMinutes;

    @NonNull
    public final ViewJournalMineLedgerRowBinding ledgerSteps;

    @NonNull
    public final ViewJournalMineLedgerRowBinding ledgerTypes;

    @NonNull
    public final LinearLayout menuSupport;

    @NonNull
    public final LinearLayout rowAccount;

    /**
     * Found by id below the root rather than taken from rootView, so it is not the view getRoot
     * returns.
     */
    @NonNull
    public final NestedScrollView spaceRoot;

    /**
     * Holds the nested binding built from the view with id tab_hero_art, not that view itself.
     */
    @NonNull
    public final ViewTabHeroArtBinding tabHeroArt;

    @NonNull
    public final TextView tvAccountAction;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvVersion;

    /**
     * Receives nested bindings, not raw views, for the four ledger rows and the hero art; bind
     * builds them before calling here.
     */
    private ActivitySpaceSettingsBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnAllEntries, @NonNull Button btnClearData,
            @NonNull Button btnOpenCadenceLab, @NonNull ImageButton btnSpaceBack,
            @NonNull ViewJournalMineLedgerRowBinding ledgerEntries,
            @NonNull ViewJournalMineLedgerRowBinding ledgerMinutes,
            @NonNull ViewJournalMineLedgerRowBinding ledgerSteps,
            @NonNull ViewJournalMineLedgerRowBinding ledgerTypes, @NonNull LinearLayout menuSupport,
            @NonNull LinearLayout rowAccount, @NonNull NestedScrollView spaceRoot,
            @NonNull ViewTabHeroArtBinding tabHeroArt, @NonNull TextView tvAccountAction,
            @NonNull TextView tvAccountName, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.btnAllEntries = btnAllEntries;
        this.btnClearData = btnClearData;
        this.btnOpenCadenceLab = btnOpenCadenceLab;
        this.btnSpaceBack = btnSpaceBack;
        this.ledgerEntries = ledgerEntries;
        this.ledgerMinutes = ledgerMinutes;
        this.ledgerSteps = ledgerSteps;
        this.ledgerTypes = ledgerTypes;
        this.menuSupport = menuSupport;
        this.rowAccount = rowAccount;
        this.spaceRoot = spaceRoot;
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
    public static ActivitySpaceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpaceSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given; the parent only supplies
        // LayoutParams for the root, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_space_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySpaceSettingsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Any break leaves id holding the view that was not found; control reaches the code after
        // this block only on failure, because success returns inside.
        missingId: {
            id = R.id.btn_all_entries;
            // findChildViewById scans only rootView's descendants and returns null if none has the
            // id.
            Button btnAllEntries = ViewBindings.findChildViewById(rootView, id);
            if (btnAllEntries == null) {
                break missingId;
            }

            id = R.id.btn_clear_data;
            Button btnClearData = ViewBindings.findChildViewById(rootView, id);
            if (btnClearData == null) {
                break missingId;
            }

            id = R.id.btn_open_cadence_lab;
            Button btnOpenCadenceLab = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenCadenceLab == null) {
                break missingId;
            }

            id = R.id.btn_space_back;
            ImageButton btnSpaceBack = ViewBindings.findChildViewById(rootView, id);
            if (btnSpaceBack == null) {
                break missingId;
            }

            // Included layouts are first found as a plain View; the null check below keeps a
            // missing include from reaching the nested bind call.
            View ledgerEntries;
            id = R.id.ledger_entries;
            ledgerEntries = ViewBindings.findChildViewById(rootView, id);
            if (ledgerEntries == null) {
                break missingId;
            }
            // The nested bind runs at this point, before the remaining ids are checked, so it has
            // already run even if a later lookup fails and this method throws.
            ViewJournalMineLedgerRowBinding binding_ledgerEntries = ViewJournalMineLedgerRowBinding.bind(ledgerEntries);

            View ledgerMinutes;
            id = R.id.ledger_minutes;
            ledgerMinutes = ViewBindings.findChildViewById(rootView, id);
            if (ledgerMinutes == null) {
                break missingId;
            }
            ViewJournalMineLedgerRowBinding binding_ledgerMinutes = ViewJournalMineLedgerRowBinding.bind(ledgerMinutes);

            View ledgerSteps;
            id = R.id.ledger_steps;
            ledgerSteps = ViewBindings.findChildViewById(rootView, id);
            if (ledgerSteps == null) {
                break missingId;
            }
            ViewJournalMineLedgerRowBinding binding_ledgerSteps = ViewJournalMineLedgerRowBinding.bind(ledgerSteps);

            View ledgerTypes;
            id = R.id.ledger_types;
            ledgerTypes = ViewBindings.findChildViewById(rootView, id);
            if (ledgerTypes == null) {
                break missingId;
            }
            // Last of the four ledger steps; each row gets its own binding instance wrapping its
            // own view.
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

            id = R.id.space_root;
            // A view of another class under space_root fails this assignment with a
            // ClassCastException.
            NestedScrollView spaceRoot = ViewBindings.findChildViewById(rootView, id);
            if (spaceRoot == null) {
                break missingId;
            }

            View tabHeroArt;
            id = R.id.tab_hero_art;
            tabHeroArt = ViewBindings.findChildViewById(rootView, id);
            if (tabHeroArt == null) {
                break missingId;
            }
            // Same pattern as the ledger rows, with ViewTabHeroArtBinding wrapping the found view.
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

            // rootView is cast to FrameLayout only here, after all lookups; a root of another
            // class passes every check above and then fails with a ClassCastException.
            return new ActivitySpaceSettingsBinding((FrameLayout) rootView, btnAllEntries,
                    btnClearData, btnOpenCadenceLab, btnSpaceBack, binding_ledgerEntries,
                    binding_ledgerMinutes, binding_ledgerSteps, binding_ledgerTypes, menuSupport,
                    rowAccount, spaceRoot, binding_tabHeroArt, tvAccountAction, tvAccountName,
                    tvVersion);
        }
        // Example: if ledger_steps is missing, the entries and minutes rows are bound first, then
        // the break leaves id at ledger_steps and the message ends with a name of the form
        // package:id/ledger_steps.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
