/*
 * Binds the view_googlemap layout, exposing a text view, a fragment container and an included
 * toolbar sub-layout held as a nested binding. inflate builds the tree and calls bind. bind checks
 * the three IDs in order and throws a NullPointerException naming the first absent one. Otherwise
 * it constructs the binding.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewGooglemapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Refers only to the FragmentContainerView; any fragment it hosts is not referenced by this
   * binding.
   */
  @NonNull
  public final FragmentContainerView googleMap;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ViewGooglemapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyText, @NonNull FragmentContainerView googleMap,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.googleMap = googleMap;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGooglemapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGooglemapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, with the parent used only for layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_googlemap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGooglemapBinding bind(@NonNull View rootView) {
    // Keeps the ID under check so the error names the first absent view. E.g. with emptyText and
    // google_map present but the toolbar include missing, the error names toolbarLayout.
    int id;
    missingId: {
      id = R.id.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The XML ID is google_map while the field is googleMap. A missing container is reported as
      // "com.tortavia.app:id/google_map".
      id = R.id.google_map;
      FragmentContainerView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Fetched as plain View since it is an included layout, then wrapped by
      // ToolbarLayoutBinding.bind.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new ViewGooglemapBinding((ConstraintLayout) rootView, emptyText, googleMap,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
