/*
 * Holds typed references to the views of the view_home layout, so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each required child by id, wraps the included toolbar in
 * its own ToolbarLayoutBinding, and passes the results to the private constructor. All fields are
 * final and set once, so a binding stays tied to the tree it was built from. If any required child
 * is absent, bind stops at the first one and throws rather than returning a partial binding.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout only after every lookup has succeeded, so a root of another class fails with
   * ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView eventDates;

  @NonNull
  public final WebView eventDescription;

  @NonNull
  public final AppCompatTextView eventTitle;

  @NonNull
  public final AppCompatTextView eventTitleTemp;

  @NonNull
  public final RecyclerView menuItemsRV;

  @NonNull
  public final ConstraintLayout tempTitleLayout;

  /**
   * Holds a nested binding rather than a view. bind finds the included layout's root by its id and
   * passes it to ToolbarLayoutBinding.bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout topLayoutCoverTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView eventDates,
      @NonNull WebView eventDescription, @NonNull AppCompatTextView eventTitle,
      @NonNull AppCompatTextView eventTitleTemp, @NonNull RecyclerView menuItemsRV,
      @NonNull ConstraintLayout tempTitleLayout, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull ConstraintLayout topLayoutCoverTitle) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.eventDates = eventDates;
    this.eventDescription = eventDescription;
    this.eventTitle = eventTitle;
    this.eventTitleTemp = eventTitleTemp;
    this.menuItemsRV = menuItemsRV;
    this.tempTitleLayout = tempTitleLayout;
    this.toolbarLayout = toolbarLayout;
    this.topLayoutCoverTitle = topLayoutCoverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params.
    // Attachment happens through the addView below, so a true attachToParent needs a non-null
    // parent, because it is dereferenced there.
    View root = inflater.inflate(R.layout.view_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first missing view ends the search. For example, if
      // both eventDates and menuItemsRV are absent, only eventDates is reported.
      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.eventDates;
      AppCompatTextView eventDates = ViewBindings.findChildViewById(rootView, id);
      if (eventDates == null) {
        break missingId;
      }

      id = R.id.eventDescription;
      WebView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      AppCompatTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      id = R.id.eventTitleTemp;
      AppCompatTextView eventTitleTemp = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTemp == null) {
        break missingId;
      }

      id = R.id.menuItemsRV;
      RecyclerView menuItemsRV = ViewBindings.findChildViewById(rootView, id);
      if (menuItemsRV == null) {
        break missingId;
      }

      id = R.id.tempTitleLayout;
      ConstraintLayout tempTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempTitleLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root view is found, before topLayoutCoverTitle
      // is checked.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.topLayoutCoverTitle;
      ConstraintLayout topLayoutCoverTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLayoutCoverTitle == null) {
        break missingId;
      }

      return new ViewHomeBinding((ConstraintLayout) rootView, coverImage, eventDates,
          eventDescription, eventTitle, eventTitleTemp, menuItemsRV, tempTitleLayout,
          binding_toolbarLayout, topLayoutCoverTitle);
    }
    // Reached only through a break. getResourceName gives the failing id's full package:type/entry
    // name, so the message shows which required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
