/*
 * Wraps the inflated floor-plan layout and holds direct references to its root, two nested
 * bindings and two child views, so callers skip repeated lookups. Either inflate overload builds
 * the view tree and hands it to bind. bind resolves every required child in a fixed order and
 * builds the instance only when all are present; otherwise it throws, naming the first absent ID.
 * All fields are final and set once in the private constructor, so an instance stays tied to one
 * view tree.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/**
 * ViewBinding for {@code floorplan_view.xml}.
 */
public final class FloorplanViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding for an included layout, built by EmptyViewBinding.bind from the view
     * found under the same ID.
     */
    @NonNull
    public final EmptyViewBinding emptyLayout;

    @NonNull
    public final AppCompatImageView floorPlanImage;

    @NonNull
    public final LinearLayoutCompat floorPlanLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private FloorplanViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyViewBinding emptyLayout,
            @NonNull AppCompatImageView floorPlanImage,
            @NonNull LinearLayoutCompat floorPlanLayout,
            @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.floorPlanImage = floorPlanImage;
        this.floorPlanLayout = floorPlanLayout;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloorplanViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither attaches the root nor gives it a parent, so the caller must add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloorplanViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params while false keeps the inflater from attaching; when
        // attachToParent is true, parent must be non-null or addView below fails.
        View root = inflater.inflate(R.layout.floorplan_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloorplanViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.emptyLayout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // Binding the included layout here can itself throw if one of its own children is
            // missing, before later IDs are checked.
            EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

            id = R.id.floorPlanImage;
            AppCompatImageView floorPlanImage = ViewBindings.findChildViewById(rootView, id);
            if (floorPlanImage == null) {
                break missingId;
            }

            id = R.id.floorPlanLayout;
            LinearLayoutCompat floorPlanLayout = ViewBindings.findChildViewById(rootView, id);
            if (floorPlanLayout == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            // The cast assumes the layout's root is a ConstraintLayout; any other root type fails
            // with ClassCastException.
            return new FloorplanViewBinding((ConstraintLayout) rootView, binding_emptyLayout, floorPlanImage,
                    floorPlanLayout, binding_toolbarLayout);
        }
        // For example, a missing floorPlanImage yields a name of the form
        // package:id/floorPlanImage for the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
