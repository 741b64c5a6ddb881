/*
 * Binds the form screen layout, made of a toolbar include, a WebView and an empty-state include,
 * to typed fields. Inflation always goes through bind. bind resolves emptyLayout, formWebView and
 * toolbarLayout in that order, wraps the two included layouts in their own bindings, and throws
 * naming the first ID it cannot find.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/**
 * ViewBinding для {@code form_layout.xml} (toolbar + WebView + empty).
 */
public final class FormLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding; the included layout's views are reached through this object rather than
     * directly from this class.
     */
    @NonNull
    public final EmptyViewBinding emptyLayout;

    @NonNull
    public final WebView formWebView;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private FormLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyViewBinding emptyLayout,
            @NonNull WebView formWebView,
            @NonNull ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.formWebView = formWebView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is never attached by the inflater; attaching, when asked, happens on the next
        // lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each check breaks to the code after the block with id still set to the failing view's
        // ID; reaching the return means all three were found.
        missingId: {
            id = R.id.emptyLayout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // EmptyViewBinding.bind may throw on its own missing children before formWebView is
            // even checked.
            EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

            id = R.id.formWebView;
            WebView formWebView = ViewBindings.findChildViewById(rootView, id);
            if (formWebView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            return new FormLayoutBinding((ConstraintLayout) rootView, binding_emptyLayout, formWebView,
                    binding_toolbarLayout);
        }
        // Turns the numeric ID into its resource name, such as package:id/formWebView if the
        // WebView was absent, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
