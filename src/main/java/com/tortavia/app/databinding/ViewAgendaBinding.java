/*
 * Binds the view_agenda layout, giving typed access to its lists, tab bar, search controls,
 * floating action controls and two included sub-layouts. The inflate overloads inflate the layout
 * and pass the root to bind, which looks up each child in turn and stops at the first missing id
 * with an exception naming it. The included empty and toolbar views are found as plain views and
 * wrapped by EmptyViewBinding.bind and ToolbarLayoutBinding.bind. Their bindings are stored
 * instead of the raw views, and their own checks run inside this one.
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

import com.google.android.material.tabs.TabLayout;
import com.tortavia.app.R;
import com.tortavia.app.utils.libs.efab.ExpandableFab;
import com.tortavia.app.utils.libs.efab.ExpandableFabLayout;
import com.tortavia.app.utils.libs.efab.FabOption;

/** View binding for R.layout.view_agenda. */
public final class ViewAgendaBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView agendaRV;

  @NonNull public final RecyclerView agendaSearchRV;

  @NonNull public final TabLayout agendaTab;

  @NonNull public final AppCompatTextView badgeFilterCount;

  /**
   * Holds the nested binding built from the included view, not the view itself.
   */
  @NonNull public final EmptyViewBinding emptyLayout;

  @NonNull public final AppCompatTextView emptyText;

  @NonNull public final ExpandableFabLayout expandableLayout;

  @NonNull public final FabOption fabChecked;

  @NonNull public final FabOption fabFiles;

  @NonNull public final FabOption fabFilter;

  @NonNull public final ExpandableFab mainFab;

  @NonNull public final AppCompatImageView searchCloseButton;

  @NonNull public final AppCompatEditText searchEdt;

  @NonNull public final LinearLayoutCompat searchLayout;

  @NonNull public final RelativeLayout searchListLayout;

  /**
   * Nested binding for the included toolbar; its eleven children are reached through it, for
   * example toolbarLayout.toolbarTitle.
   */
  @NonNull public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Private: built only by bind once all sixteen lookups have succeeded, two of them wrapped in
   * nested bindings.
   */
  private ViewAgendaBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView agendaRV,
      @NonNull RecyclerView agendaSearchRV, @NonNull TabLayout agendaTab,
      @NonNull AppCompatTextView badgeFilterCount, @NonNull EmptyViewBinding emptyLayout,
      @NonNull AppCompatTextView emptyText, @NonNull ExpandableFabLayout expandableLayout,
      @NonNull FabOption fabChecked, @NonNull FabOption fabFiles, @NonNull FabOption fabFilter,
      @NonNull ExpandableFab mainFab, @NonNull AppCompatImageView searchCloseButton,
      @NonNull AppCompatEditText searchEdt, @NonNull LinearLayoutCompat searchLayout,
      @NonNull RelativeLayout searchListLayout, @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.agendaRV = agendaRV;
    this.agendaSearchRV = agendaSearchRV;
    this.agendaTab = agendaTab;
    this.badgeFilterCount = badgeFilterCount;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.expandableLayout = expandableLayout;
    this.fabChecked = fabChecked;
    this.fabFiles = fabFiles;
    this.fabFilter = fabFilter;
    this.mainFab = mainFab;
    this.searchCloseButton = searchCloseButton;
    this.searchEdt = searchEdt;
    this.searchLayout = searchLayout;
    this.searchListLayout = searchListLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAgendaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so the first missing id in the sequence is the one
      // reported.
      id = R.id.agendaRV;
      RecyclerView agendaRV = ViewBindings.findChildViewById(rootView, id);
      if (agendaRV == null) {
        break missingId;
      }

      id = R.id.agendaSearchRV;
      RecyclerView agendaSearchRV = ViewBindings.findChildViewById(rootView, id);
      if (agendaSearchRV == null) {
        break missingId;
      }

      id = R.id.agendaTab;
      TabLayout agendaTab = ViewBindings.findChildViewById(rootView, id);
      if (agendaTab == null) {
        break missingId;
      }

      id = R.id.badgeFilterCount;
      AppCompatTextView badgeFilterCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeFilterCount == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Typed as View because it is handed on to a nested binding rather than stored.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs the nested binding's own checks now, before emptyText and the later ids. An exception
      // thrown there propagates directly and does not use this method's missing-id message.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      ExpandableFabLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.fabChecked;
      FabOption fabChecked = ViewBindings.findChildViewById(rootView, id);
      if (fabChecked == null) {
        break missingId;
      }

      id = R.id.fabFiles;
      FabOption fabFiles = ViewBindings.findChildViewById(rootView, id);
      if (fabFiles == null) {
        break missingId;
      }

      id = R.id.fabFilter;
      FabOption fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      id = R.id.mainFab;
      ExpandableFab mainFab = ViewBindings.findChildViewById(rootView, id);
      if (mainFab == null) {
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

      id = R.id.toolbarLayout;
      // Same pattern as emptyLayout: located by the include's id, then bound as a toolbar layout.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarLayoutBinding.bind casts this view to ConstraintLayout and requires its eleven
      // children. If the included view fails either condition, binding fails with that class's
      // exception.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The root is taken by cast, not lookup, since findChildViewById searches only below it. A
      // root of another type throws ClassCastException.
      return new ViewAgendaBinding((ConstraintLayout) rootView, agendaRV, agendaSearchRV, agendaTab,
          badgeFilterCount, binding_emptyLayout, emptyText, expandableLayout, fabChecked, fabFiles,
          fabFilter, mainFab, searchCloseButton, searchEdt, searchLayout, searchListLayout,
          binding_toolbarLayout);
    }
    // id holds the failing lookup. For example, if agendaRV through badgeFilterCount exist but the
    // emptyLayout include is absent, the message names emptyLayout and nothing after it is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
