/*
 * Gives typed access to the views of the notification layout. Either inflate overload builds the
 * layout and hands its root to bind. bind looks up each required child by id, wraps the included
 * empty and toolbar layouts in their own bindings, and stores everything in final fields that
 * getRoot and callers read afterwards. The first lookup that fails stops binding and throws an
 * exception naming that id.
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

public final class ViewNotificationBinding implements ViewBinding {
/**
 * Same object that was passed to bind, narrowed to ConstraintLayout there; getRoot hands it back
 * unchanged.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Kept as a nested binding, so the included layout's children are reached through its fields
 * instead of by id.
 */
@NonNull
public final EmptyViewBinding emptyLayout;

@NonNull
public final RecyclerView notificationRV;

@NonNull
public final ToolbarLayoutBinding toolbarLayout;

private ViewNotificationBinding(@NonNull ConstraintLayout rootView,
    @NonNull EmptyViewBinding emptyLayout, @NonNull RecyclerView notificationRV,
    @NonNull ToolbarLayoutBinding toolbarLayout) {
  this.rootView = rootView;
  this.emptyLayout = emptyLayout;
  this.notificationRV = notificationRV;
  this.toolbarLayout = toolbarLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent the inflater has nothing to build LayoutParams from, so the root's own size
  // attributes take effect only once it is added to a container.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewNotificationBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so the call returns the layout's own root, which bind needs, while
  // the non-null parent still supplies matching LayoutParams.
  View root = inflater.inflate(R.layout.view_notification, parent, false);
  if (attachToParent) {
    // parent must be non-null whenever attachToParent is true, or this line throws
    // NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewNotificationBinding bind(@NonNull View rootView) {
  // A failed lookup leaves the missing view's id in id and breaks out to the error below.
  int id;
  missingId: {
    id = R.id.emptyLayout;
    // Ids are checked in alphabetical order, so when several views are absent the message names
    // the first one in that order.
    View emptyLayout = ViewBindings.findChildViewById(rootView, id);
    if (emptyLayout == null) {
      break missingId;
    }
    // Any exception from the nested bind propagates at once, before notificationRV or
    // toolbarLayout are looked up.
    EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

    id = R.id.notificationRV;
    RecyclerView notificationRV = ViewBindings.findChildViewById(rootView, id);
    if (notificationRV == null) {
      break missingId;
    }

    id = R.id.toolbarLayout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

    return new ViewNotificationBinding((ConstraintLayout) rootView, binding_emptyLayout,
        notificationRV, binding_toolbarLayout);
  }
  // getResourceName returns package:type/entry, so a missing RecyclerView is reported ending in
  // :id/notificationRV.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
