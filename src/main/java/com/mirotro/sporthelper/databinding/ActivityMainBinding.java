/*
 * Wraps the view tree inflated from the activity_main layout with typed references to the bottom
 * navigation bar and row, the fragment container and four tab views. Both inflate overloads
 * inflate the layout and pass it to bind, which looks up each child by id in a fixed order and
 * builds the binding only once every lookup succeeds. A missing view makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.mirotro.sporthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirotro.sporthelper.R;
import com.mirotro.sporthelper.ui.widget.BottomNavTabView;

/**
 * Views bound by {@code activity_main.xml}.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Top-level view of the inflated layout, returned by getRoot; the same object is also exposed
     * as root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomNavBar;

    @NonNull
    public final LinearLayout bottomNavRow;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout root;

    /**
     * Typed as the custom BottomNavTabView; a view of another class under tab_home makes bind fail
     * with a ClassCastException, and likewise for the other tabs.
     */
    @NonNull
    public final BottomNavTabView tabHome;

    @NonNull
    public final BottomNavTabView tabRecord;

    @NonNull
    public final BottomNavTabView tabStats;

    @NonNull
    public final BottomNavTabView tabTraining;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomNavBar,
            @NonNull LinearLayout bottomNavRow, @NonNull FrameLayout fragmentContainer,
            @NonNull LinearLayout root, @NonNull BottomNavTabView tabHome,
            @NonNull BottomNavTabView tabRecord, @NonNull BottomNavTabView tabStats,
            @NonNull BottomNavTabView tabTraining) {
        this.rootView = rootView;
        this.bottomNavBar = bottomNavBar;
        this.bottomNavRow = bottomNavRow;
        this.fragmentContainer = fragmentContainer;
        this.root = root;
        this.tabHome = tabHome;
        this.tabRecord = tabRecord;
        this.tabStats = tabStats;
        this.tabTraining = tabTraining;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so LayoutInflater can build LayoutParams for the root; attaching
        // is done by hand below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true, or this call
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A failed lookup breaks out of this labeled block with id still set to the id just tried;
        // success returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.bottom_nav_bar;
            // findChildViewById searches only rootView's descendants, never rootView itself, and
            // returns null when none has the id.
            LinearLayout bottomNavBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavBar == null) {
                break missingId;
            }

            id = R.id.bottom_nav_row;
            LinearLayout bottomNavRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavRow == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Not looked up by id: root is rootView itself, so it is always non-null once the cast
            // succeeds.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tab_home;
            BottomNavTabView tabHome = ViewBindings.findChildViewById(rootView, id);
            if (tabHome == null) {
                break missingId;
            }

            id = R.id.tab_record;
            BottomNavTabView tabRecord = ViewBindings.findChildViewById(rootView, id);
            if (tabRecord == null) {
                break missingId;
            }

            id = R.id.tab_stats;
            BottomNavTabView tabStats = ViewBindings.findChildViewById(rootView, id);
            if (tabStats == null) {
                break missingId;
            }

            id = R.id.tab_training;
            BottomNavTabView tabTraining = ViewBindings.findChildViewById(rootView, id);
            if (tabTraining == null) {
                break missingId;
            }

            return new ActivityMainBinding((LinearLayout) rootView, bottomNavBar, bottomNavRow,
                    fragmentContainer, root, tabHome, tabRecord, tabStats, tabTraining);
        }
        // Example: with tab_home and tab_stats both absent, the tab_home check breaks first and
        // the message ends with a name of the form package:id/tab_home.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
