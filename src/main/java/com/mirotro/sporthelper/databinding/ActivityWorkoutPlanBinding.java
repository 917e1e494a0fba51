/*
 * Binds the view tree of the activity_workout_plan layout: a toolbar, title and hint text, a
 * RecyclerView of presets, an editor area of rows inside a ScrollView, and a start button. The
 * inflate overloads inflate the layout, optionally attach it to a parent, and hand the root to
 * bind. bind resolves each child by id in a fixed order and throws a NullPointerException naming
 * the first missing one, so the binding is built only when every reference is present.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;

/**
 * Views bound by {@code activity_workout_plan.xml}.
 */
public final class ActivityWorkoutPlanBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as planRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnStartPlan;

    @NonNull
    public final LinearLayout editorRows;

    @NonNull
    public final ScrollView editorScroll;

    /**
     * Only the view is held; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView listPresets;

    @NonNull
    public final LinearLayout planRoot;

    /**
     * The androidx.appcompat Toolbar type, unlike the MaterialToolbar in the move detail binding;
     * the view under R.id.toolbar in this layout must be of this class.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvPlanHint;

    @NonNull
    public final TextView tvPlanTitle;

    private ActivityWorkoutPlanBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnStartPlan, @NonNull LinearLayout editorRows,
            @NonNull ScrollView editorScroll, @NonNull RecyclerView listPresets,
            @NonNull LinearLayout planRoot, @NonNull Toolbar toolbar, @NonNull TextView tvPlanHint,
            @NonNull TextView tvPlanTitle) {
        this.rootView = rootView;
        this.btnStartPlan = btnStartPlan;
        this.editorRows = editorRows;
        this.editorScroll = editorScroll;
        this.listPresets = listPresets;
        this.planRoot = planRoot;
        this.toolbar = toolbar;
        this.tvPlanHint = tvPlanHint;
        this.tvPlanTitle = tvPlanTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWorkoutPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkoutPlanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even with a parent, which then only supplies LayoutParams.
        View root = inflater.inflate(R.layout.activity_workout_plan, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkoutPlanBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Every failed check breaks here with id set to the view not found; success returns from
        // inside the block.
        missingId: {
            id = R.id.btn_start_plan;
            Button btnStartPlan = ViewBindings.findChildViewById(rootView, id);
            if (btnStartPlan == null) {
                break missingId;
            }

            id = R.id.editor_rows;
            LinearLayout editorRows = ViewBindings.findChildViewById(rootView, id);
            if (editorRows == null) {
                break missingId;
            }

            id = R.id.editor_scroll;
            ScrollView editorScroll = ViewBindings.findChildViewById(rootView, id);
            if (editorScroll == null) {
                break missingId;
            }

            id = R.id.list_presets;
            RecyclerView listPresets = ViewBindings.findChildViewById(rootView, id);
            if (listPresets == null) {
                break missingId;
            }

            // Not looked up: planRoot is rootView cast to LinearLayout, so no id check guards it
            // and a root of another class throws a ClassCastException.
            LinearLayout planRoot = (LinearLayout) rootView;

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_plan_hint;
            TextView tvPlanHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanHint == null) {
                break missingId;
            }

            id = R.id.tv_plan_title;
            TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanTitle == null) {
                break missingId;
            }

            return new ActivityWorkoutPlanBinding((LinearLayout) rootView, btnStartPlan,
                    editorRows, editorScroll, listPresets, planRoot, toolbar, tvPlanHint,
                    tvPlanTitle);
        }
        // Example: a layout lacking list_presets passes the first three checks, breaks at
        // list_presets, and the message ends with a name of the form package:id/list_presets.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
