/*
 * Inflates or wraps the view_bookmarks layout and keeps final, typed references to its four
 * required views, so callers need not repeat ID lookups. Both inflate overloads end in bind. bind
 * looks up each ID in a fixed order and wraps the two included sub-layouts in their own bindings.
 * Only after every lookup succeeds does it call the private constructor. Otherwise it throws a
 * NullPointerException naming the missing ID, so no partly filled binding is ever returned.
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

import com.google.android.material.tabs.TabLayout;
import com.tortavia.app.R;

public final class ViewBookmarksBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which ViewBinding requires; it is the same view that was
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attendeeRV;

  @NonNull
  public final TabLayout bookmarksTab;

  /**
   * Holds the nested binding of the included empty layout, not the raw included view.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ViewBookmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attendeeRV, @NonNull TabLayout bookmarksTab,
      @NonNull EmptyViewBinding emptyLayout, @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.attendeeRV = attendeeRV;
    this.bookmarksTab = bookmarksTab;
    this.emptyLayout = emptyLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below through addView.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookmarksBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked, so after a break it still names the first missing view. E.g.
    // with attendeeRV present and bookmarksTab absent, the error names bookmarksTab.
    int id;
    missingId: {
      id = R.id.attendeeRV;
      RecyclerView attendeeRV = ViewBindings.findChildViewById(rootView, id);
      if (attendeeRV == null) {
        break missingId;
      }

      id = R.id.bookmarksTab;
      TabLayout bookmarksTab = ViewBindings.findChildViewById(rootView, id);
      if (bookmarksTab == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // Assumes rootView is this layout's ConstraintLayout root; a root of another class fails
      // with ClassCastException.
      return new ViewBookmarksBinding((ConstraintLayout) rootView, attendeeRV, bookmarksTab,
          binding_emptyLayout, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
