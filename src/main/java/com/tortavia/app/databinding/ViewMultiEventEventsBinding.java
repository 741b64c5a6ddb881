/*
 * Binds the view_multi_event_events layout: an app logo and its container, a RecyclerView, filter
 * and filter-clear floating action buttons, a settings icon, a TabLayout, and included empty-state
 * and loading layouts held as nested bindings. Either inflate overload builds the tree from the
 * layout resource and hands it to bind. bind looks up nine ids in a fixed order and wraps the two
 * includes through EmptyViewBinding.bind and ViewLoadingBinding.bind. All references are final and
 * set once by the private constructor. The first absent view makes bind throw, so no half-filled
 * binding is returned.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tortavia.app.R;

public final class ViewMultiEventEventsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. The cast to ConstraintLayout happens in bind only after
   * every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final LinearLayoutCompat appLogoLayout;

  @NonNull
  public final RecyclerView attendeeRV;

  /**
   * Nested binding for the included empty-state layout, built by EmptyViewBinding.bind from the
   * view found under the emptyLayout id.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final FloatingActionButton filterClearFab;

  @NonNull
  public final FloatingActionButton filterFab;

  /**
   * Nested binding for the included loading layout, whose own bind requires a loadingProgress
   * child.
   */
  @NonNull
  public final ViewLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private ViewMultiEventEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appLogo, @NonNull LinearLayoutCompat appLogoLayout,
      @NonNull RecyclerView attendeeRV, @NonNull EmptyViewBinding emptyLayout,
      @NonNull FloatingActionButton filterClearFab, @NonNull FloatingActionButton filterFab,
      @NonNull ViewLoadingBinding loadingLayout, @NonNull AppCompatImageView settingsIcon,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appLogoLayout = appLogoLayout;
    this.attendeeRV = attendeeRV;
    this.emptyLayout = emptyLayout;
    this.filterClearFab = filterClearFab;
    this.filterFab = filterFab;
    this.loadingLayout = loadingLayout;
    this.settingsIcon = settingsIcon;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiEventEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiEventEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_multi_event_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiEventEventsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the failing id, skipping
    // the return.
    missingId: {
      id = R.id.appLogo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.appLogoLayout;
      LinearLayoutCompat appLogoLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLogoLayout == null) {
        break missingId;
      }

      id = R.id.attendeeRV;
      RecyclerView attendeeRV = ViewBindings.findChildViewById(rootView, id);
      if (attendeeRV == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the include surfaces before
      // filterClearFab and the ids after it are checked.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.filterClearFab;
      FloatingActionButton filterClearFab = ViewBindings.findChildViewById(rootView, id);
      if (filterClearFab == null) {
        break missingId;
      }

      id = R.id.filterFab;
      FloatingActionButton filterFab = ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // ViewLoadingBinding.bind casts this view to ConstraintLayout and looks up loadingProgress
      // inside it. A missing progress bar is therefore reported under its own id, not
      // loadingLayout.
      ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

      id = R.id.settingsIcon;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups and both nested binds have succeeded.
      return new ViewMultiEventEventsBinding((ConstraintLayout) rootView, appLogo, appLogoLayout,
          attendeeRV, binding_emptyLayout, filterClearFab, filterFab, binding_loadingLayout,
          settingsIcon, tabLayout);
    }
    // For example, with every view present except tabLayout, the other eight lookups and both
    // nested binds succeed and the message names tabLayout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
