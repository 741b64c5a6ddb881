/*
 * Binds the view_multi_event_child layout: a RecyclerView plus included loading and toolbar
 * layouts, each wrapped in its own binding. bind resolves the three ids in order and binds each
 * included layout as soon as its root is found. It then returns the immutable binding, or throws
 * naming the first missing id.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewMultiEventChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attendeeRV;

  /**
   * Nested binding over the included loading layout, so its progress bar is reached through this
   * field rather than by a separate lookup.
   */
  @NonNull
  public final ViewLoadingBinding loadingLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ViewMultiEventChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attendeeRV, @NonNull ViewLoadingBinding loadingLayout,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.attendeeRV = attendeeRV;
    this.loadingLayout = loadingLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiEventChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiEventChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below, not by the inflater, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_multi_event_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiEventChildBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here with id still holding the failed id.
    missingId: {
      id = R.id.attendeeRV;
      RecyclerView attendeeRV = ViewBindings.findChildViewById(rootView, id);
      if (attendeeRV == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // ViewLoadingBinding.bind runs its own checks before the toolbar is looked up. So a missing
      // loadingProgress inside the include is reported ahead of a missing toolbarLayout.
      ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new ViewMultiEventChildBinding((ConstraintLayout) rootView, attendeeRV,
          binding_loadingLayout, binding_toolbarLayout);
    }
    // For example, if attendeeRV is missing, nothing else is looked up and the message names
    // attendeeRV's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
