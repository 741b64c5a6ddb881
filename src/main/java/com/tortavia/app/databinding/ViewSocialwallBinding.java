/*
 * Binds the view_socialwall layout. inflate builds it and passes the root to bind, which finds the
 * view pager and the tab layout by id, then the toolbarLayout view. That last view is wrapped in a
 * ToolbarLayoutBinding, so its own children are bound through that class. The first missing id
 * ends bind with a NullPointerException naming it.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tortavia.app.R;

public final class ViewSocialwallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager socialViewPager;

  @NonNull
  public final TabLayout socialWallTab;

  /**
   * Holds a nested binding rather than a view; widgets under the toolbarLayout view are reached
   * through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ViewSocialwallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager socialViewPager, @NonNull TabLayout socialWallTab,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.socialViewPager = socialViewPager;
    this.socialWallTab = socialWallTab;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialwallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialwallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root. Attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_socialwall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialwallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.socialViewPager;
      ViewPager socialViewPager = ViewBindings.findChildViewById(rootView, id);
      if (socialViewPager == null) {
        break missingId;
      }

      id = R.id.socialWallTab;
      TabLayout socialWallTab = ViewBindings.findChildViewById(rootView, id);
      if (socialWallTab == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs ToolbarLayoutBinding's own bind on the found view. Anything it throws is not caught
      // here and leaves this method, so no ViewSocialwallBinding is built.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      return new ViewSocialwallBinding((ConstraintLayout) rootView, socialViewPager, socialWallTab,
          binding_toolbarLayout);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
