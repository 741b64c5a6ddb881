/*
 * Binds the global search screen: a toolbar include, a search field and button, and an empty-state
 * image and text. bind resolves the children in a fixed order and reuses the root itself for
 * emptyLayout. It binds the toolbar include through its own binding and throws naming the first
 * missing ID. Fields are final, so an instance stays tied to the one tree it was built from.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/**
 * ViewBinding for {@code global_search_view.xml}.
 */
public final class GlobalSearchViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView emptyImage;

    /**
     * Refers to the same ConstraintLayout as the private root, so changing this view's visibility
     * affects the whole screen.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final AppCompatButton searchButton;

    @NonNull
    public final AppCompatEditText searchEdt;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private GlobalSearchViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView emptyImage,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull AppCompatTextView emptyText,
            @NonNull AppCompatButton searchButton,
            @NonNull AppCompatEditText searchEdt,
            @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.searchButton = searchButton;
        this.searchEdt = searchEdt;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GlobalSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GlobalSearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation; when attachToParent is true
        // it must be non-null for addView.
        View root = inflater.inflate(R.layout.global_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GlobalSearchViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first, so the break leaves it naming the absent view; the order is
        // emptyImage, emptyText, searchButton, searchEdt, toolbarLayout.
        missingId: {
            id = R.id.emptyImage;
            AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
            if (emptyImage == null) {
                break missingId;
            }

            // emptyLayout needs no lookup and cannot be reported missing: it is the root cast to
            // ConstraintLayout, which fails with ClassCastException if the root is another type.
            ConstraintLayout emptyLayout = (ConstraintLayout) rootView;
            id = R.id.emptyText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.searchButton;
            AppCompatButton searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.searchEdt;
            AppCompatEditText searchEdt = ViewBindings.findChildViewById(rootView, id);
            if (searchEdt == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // ToolbarLayoutBinding.bind can throw for its own missing children, after the four
            // direct views have passed.
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            return new GlobalSearchViewBinding((ConstraintLayout) rootView, emptyImage, emptyLayout, emptyText,
                    searchButton, searchEdt, binding_toolbarLayout);
        }
        // For example, if searchEdt is absent, id still holds R.id.searchEdt and the message ends
        // with its resource name, package:id/searchEdt.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
