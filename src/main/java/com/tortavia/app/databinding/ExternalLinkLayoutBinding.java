/*
 * Binds external_link_layout, which shows a WebView between an included toolbar and an included
 * empty-state placeholder. bind looks up each included root by id and passes it to the matching
 * binding's bind, so the views nested inside them are reached through emptyLayout and
 * toolbarLayout rather than through fields of this class. Lookups run in this order: the empty
 * view, the web view, then the toolbar.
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

public final class ExternalLinkLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A full binding of the included empty view, not a raw view; its root is the view found here
   * under the emptyLayout id.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final WebView externalLinkWebView;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ExternalLinkLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptyLayout, @NonNull WebView externalLinkWebView,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.externalLinkWebView = externalLinkWebView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false; the included layouts are bound by the bind
   * call below.
   */
  @NonNull
  public static ExternalLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.external_link_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalLinkLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // Found as a plain View, because the included layout's root is given to
      // EmptyViewBinding.bind rather than cast here.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // If the included view is missing its own children, this nested bind throws its own
      // NullPointerException, and the web view and toolbar are never checked.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.externalLinkWebView;
      WebView externalLinkWebView = ViewBindings.findChildViewById(rootView, id);
      if (externalLinkWebView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Like the empty view, the toolbar is bound only after it passes the null check above, so
      // ToolbarLayoutBinding.bind never receives null from here.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      return new ExternalLinkLayoutBinding((ConstraintLayout) rootView, binding_emptyLayout,
          externalLinkWebView, binding_toolbarLayout);
    }
    // Only the three ids in this method can be named here; a gap inside an included layout is
    // reported by that layout's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
