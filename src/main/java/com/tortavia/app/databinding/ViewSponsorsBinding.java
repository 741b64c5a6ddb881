/*
 * Binds the view_sponsors layout. inflate builds the view tree, and bind looks up eleven required
 * children under the root in a fixed order. As it reaches emptyLayout and toolbarLayout, it turns
 * them into nested EmptyViewBinding and ToolbarLayoutBinding objects. The first id with no
 * matching view ends bind with a NullPointerException carrying that id's resource name. Otherwise
 * the private constructor stores the root and all children in final fields.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tortavia.app.R;

public final class ViewSponsorsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attendeeRV;

  @NonNull
  public final FloatingActionButton bookmarkFab;

  /**
   * A binding object, not a view, built from the child with id emptyLayout.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatImageView searchCloseButton;

  @NonNull
  public final AppCompatEditText searchEdt;

  @NonNull
  public final LinearLayoutCompat searchLayout;

  @NonNull
  public final RelativeLayout searchListLayout;

  @NonNull
  public final RecyclerView sponsorsSearchRV;

  @NonNull
  public final TabLayout sponsorsTab;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Called only from bind once every lookup succeeded. Arguments are positional, so the order here
   * and in bind's call must match.
   */
  private ViewSponsorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attendeeRV, @NonNull FloatingActionButton bookmarkFab,
      @NonNull EmptyViewBinding emptyLayout, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatImageView searchCloseButton, @NonNull AppCompatEditText searchEdt,
      @NonNull LinearLayoutCompat searchLayout, @NonNull RelativeLayout searchListLayout,
      @NonNull RecyclerView sponsorsSearchRV, @NonNull TabLayout sponsorsTab,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.attendeeRV = attendeeRV;
    this.bookmarkFab = bookmarkFab;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.searchCloseButton = searchCloseButton;
    this.searchEdt = searchEdt;
    this.searchLayout = searchLayout;
    this.searchListLayout = searchListLayout;
    this.sponsorsSearchRV = sponsorsSearchRV;
    this.sponsorsTab = sponsorsTab;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSponsorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent because addView is invoked on it. A given parent
   * always supplies LayoutParams to the inflated root.
   */
  @NonNull
  public static ViewSponsorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root, not parent, so bind gets the view it
    // expects even when attaching.
    View root = inflater.inflate(R.layout.view_sponsors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from attendeeRV through toolbarLayout. For example, if only sponsorsTab is
   * missing, the nine lookups before it succeed and EmptyViewBinding.bind has already run, then
   * the break leaves toolbarLayout unchecked.
   */
  @NonNull
  public static ViewSponsorsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.attendeeRV;
      RecyclerView attendeeRV = ViewBindings.findChildViewById(rootView, id);
      if (attendeeRV == null) {
        break missingId;
      }

      id = R.id.bookmarkFab;
      FloatingActionButton bookmarkFab = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFab == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs the nested bind before emptyText is looked up. An exception from it propagates out of
      // this method uncaught.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.searchCloseButton;
      AppCompatImageView searchCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseButton == null) {
        break missingId;
      }

      id = R.id.searchEdt;
      AppCompatEditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayoutCompat searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchListLayout;
      RelativeLayout searchListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchListLayout == null) {
        break missingId;
      }

      id = R.id.sponsorsSearchRV;
      RecyclerView sponsorsSearchRV = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsSearchRV == null) {
        break missingId;
      }

      id = R.id.sponsorsTab;
      TabLayout sponsorsTab = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsTab == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Last step before construction: the toolbar's nested binding is built from the found view.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // Reached only when all eleven lookups and both nested binds succeeded. A root of another
      // class fails this cast with ClassCastException.
      return new ViewSponsorsBinding((ConstraintLayout) rootView, attendeeRV, bookmarkFab,
          binding_emptyLayout, emptyText, searchCloseButton, searchEdt, searchLayout,
          searchListLayout, sponsorsSearchRV, sponsorsTab, binding_toolbarLayout);
    }
    // Reached only by a break. id holds the id whose lookup returned null, and getResourceName
    // expands it to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
