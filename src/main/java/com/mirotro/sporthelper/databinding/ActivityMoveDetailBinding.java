/*
 * Binds the view tree of the activity_move_detail layout, giving typed access to its toolbar,
 * cover image, two buttons and six text views. The inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, then call bind. bind resolves each child by id in a
 * fixed order and builds the binding only after all are found; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.mirotro.sporthelper.R;

/**
 * Views bound by {@code activity_move_detail.xml}.
 */
public final class ActivityMoveDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; holds the same CoordinatorLayout object as moveRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnStartPlan;

    @NonNull
    public final Button btnWrite;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final CoordinatorLayout moveRoot;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvAudience;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvNotice;

    @NonNull
    public final TextView tvSteps;

    @NonNull
    public final TextView tvTagline;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores references; all checks have already happened in bind, its one caller.
     */
    private ActivityMoveDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnStartPlan, @NonNull Button btnWrite, @NonNull ImageView ivCover,
            @NonNull CoordinatorLayout moveRoot, @NonNull MaterialToolbar toolbar,
            @NonNull TextView tvAudience, @NonNull TextView tvIntro, @NonNull TextView tvNotice,
            @NonNull TextView tvSteps, @NonNull TextView tvTagline, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnStartPlan = btnStartPlan;
        this.btnWrite = btnWrite;
        this.ivCover = ivCover;
        this.moveRoot = moveRoot;
        this.toolbar = toolbar;
        this.tvAudience = tvAudience;
        this.tvIntro = tvIntro;
        this.tvNotice = tvNotice;
        this.tvSteps = tvSteps;
        this.tvTagline = tvTagline;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoveDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument stops LayoutInflater from attaching; a non-null parent still supplies
        // LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_move_detail, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoveDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Any break leaves id set to the view that was not found, and the code after this block
        // turns it into the error message; success returns from inside.
        missingId: {
            id = R.id.btn_start_plan;
            // findChildViewById looks only among rootView's descendants and returns null when none
            // has the id; the result is cast to the local's type, so an id on a widget of another
            // class fails with a ClassCastException.
            Button btnStartPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnStartPlan == null) {
                break missingId;
            }

            id = R.id.btn_write;
            Button btnWrite = ViewBindings.findChildViewById(rootView, id);
            if (btnWrite == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            // moveRoot needs no lookup because it is rootView itself; the cast throws a
            // ClassCastException if the layout's root is not a CoordinatorLayout.
            CoordinatorLayout moveRoot = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            // Must be a MaterialToolbar; a plain Toolbar under this id would fail the cast.
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_audience;
            TextView tvAudience = ViewBindings.findChildViewById(rootView, id);
            if (tvAudience == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
            if (tvNotice == null) {
                break missingId;
            }

            id = R.id.tv_steps;
            TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            id = R.id.tv_tagline;
            TextView tvTagline = ViewBindings.findChildViewById(rootView, id);
            if (tvTagline == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityMoveDetailBinding((CoordinatorLayout) rootView, btnStartPlan,
                    btnWrite, ivCover, moveRoot, toolbar, tvAudience, tvIntro, tvNotice, tvSteps,
                    tvTagline, tvTitle);
        }
        // Example: with tv_notice absent, the checks from btn_start_plan to tv_intro pass, the
        // tv_notice check breaks, and the message ends with a name of the form
        // package:id/tv_notice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
