/*
 * Binds the multi_event_filter_view layout: a button, a spinner, an edit text and an included
 * toolbar, plus the root exposed a second time. bind checks the children in field order and wraps
 * the toolbar child in ToolbarLayoutBinding. It reuses the root view for emptyLayout, then builds
 * the instance. A missing child ends in a NullPointerException naming its id.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class MultiEventFilterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  /**
   * Holds the same object as rootView, so emptyLayout and getRoot() are interchangeable, and
   * changes made through one show through the other.
   */
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final AppCompatSpinner locationSpinner;

  @NonNull
  public final AppCompatEditText searchCriteria;

  /**
   * A nested binding built from the toolbarLayout child, giving access to the toolbar's views.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private MultiEventFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull ConstraintLayout emptyLayout,
      @NonNull AppCompatSpinner locationSpinner, @NonNull AppCompatEditText searchCriteria,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.emptyLayout = emptyLayout;
    this.locationSpinner = locationSpinner;
    this.searchCriteria = searchCriteria;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiEventFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiEventFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the inflated root as the return value; parent only informs its layout params.
    View root = inflater.inflate(R.layout.multi_event_filter_view, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiEventFilterViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // No lookup is done: the root itself is used, so this step cannot hit the missing-id path.
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any later
      // child is checked.
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

      id = R.id.locationSpinner;
      AppCompatSpinner locationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (locationSpinner == null) {
        break missingId;
      }

      id = R.id.searchCriteria;
      AppCompatEditText searchCriteria = ViewBindings.findChildViewById(rootView, id);
      if (searchCriteria == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from binding the toolbar propagates directly, not through the missing-id
      // message.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The root is passed twice: once as rootView and once as emptyLayout.
      return new MultiEventFilterViewBinding((ConstraintLayout) rootView, applyButton, emptyLayout,
          locationSpinner, searchCriteria, binding_toolbarLayout);
    }
    // id here is applyButton, locationSpinner, searchCriteria or toolbarLayout, never emptyLayout,
    // since that step does no search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
