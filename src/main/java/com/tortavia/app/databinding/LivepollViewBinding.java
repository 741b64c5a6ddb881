/*
 * Binds the livepoll_view screen layout: a RecyclerView plus two included sub-layouts, each
 * wrapped in its own binding class. bind finds each child in order and hands the two included
 * views to EmptyViewBinding.bind and ToolbarLayoutBinding.bind. Callers therefore reach the nested
 * views through emptyLayout and toolbarLayout rather than directly.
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

public final class LivepollViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view. It is built from the child found under the emptyLayout
   * id.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final RecyclerView livePollRV;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private LivepollViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptyLayout, @NonNull RecyclerView livePollRV,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.livePollRV = livePollRV;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivepollViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivepollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value for bind; addView below does the attaching
    // when it is asked for.
    View root = inflater.inflate(R.layout.livepoll_view, parent, false);
    // parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivepollViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // This runs before livePollRV is looked up, so an exception thrown while binding the empty
      // layout surfaces ahead of a missing RecyclerView.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.livePollRV;
      RecyclerView livePollRV = ViewBindings.findChildViewById(rootView, id);
      if (livePollRV == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Same pattern as the empty layout. Any exception from ToolbarLayoutBinding.bind propagates
      // unchanged rather than through the missing-id message below.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      return new LivepollViewBinding((ConstraintLayout) rootView, binding_emptyLayout, livePollRV,
          binding_toolbarLayout);
    }
    // Reached only when one of this layout's own lookups returns null, so id is emptyLayout,
    // livePollRV or toolbarLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
