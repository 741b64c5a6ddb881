/*
 * Gives typed access to the views of the pages layout: an included empty view, an included toolbar
 * and a WebView. inflate creates the layout and delegates to bind, which finds each child by id
 * under the root, binds the included layouts through their own binding classes, and builds the
 * instance only once all three are present. If any is absent it throws with that view's resource
 * name.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewPagesBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final EmptyViewBinding emptyLayout;

@NonNull
public final ToolbarLayoutBinding toolbarLayout;

/**
 * Refers to the WebView inside the inflated tree itself, so settings or pages loaded through this
 * field act on the displayed view.
 */
@NonNull
public final WebView webView;

private ViewPagesBinding(@NonNull ConstraintLayout rootView,
    @NonNull EmptyViewBinding emptyLayout, @NonNull ToolbarLayoutBinding toolbarLayout,
    @NonNull WebView webView) {
  this.rootView = rootView;
  this.emptyLayout = emptyLayout;
  this.toolbarLayout = toolbarLayout;
  this.webView = webView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewPagesBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent and no attach, leaving the root detached and its layout size attributes
  // unapplied until a container adds it.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewPagesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating without attaching keeps the returned view as the layout root, which bind and the
  // cast below rely on.
  View root = inflater.inflate(R.layout.view_pages, parent, false);
  if (attachToParent) {
    // Requires a non-null parent whenever attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewPagesBinding bind(@NonNull View rootView) {
  // A failed lookup leaves the missing view's id in id and breaks out to the error below.
  int id;
  missingId: {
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

    id = R.id.webView;
    // The lookup result is cast to WebView at this assignment, so a view of another class under
    // this id fails with ClassCastException rather than the missing-view message.
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      break missingId;
    }

    // The cast runs only after every lookup has succeeded, so bind must receive this layout's
    // root; another root class throws ClassCastException here.
    return new ViewPagesBinding((ConstraintLayout) rootView, binding_emptyLayout,
        binding_toolbarLayout, webView);
  }
  // The label and this local share a name legally, since Java keeps labels and variables in
  // separate namespaces.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
