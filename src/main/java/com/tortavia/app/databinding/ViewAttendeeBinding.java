/*
 * Binds the view_attendee layout: two lists, a bookmark button, search controls, an empty-state
 * text and two included layouts wrapped in their own bindings. bind looks the children up in a
 * fixed order and throws on the first missing id, while the inflate overloads only inflate the
 * layout and call bind. The included empty and toolbar views are bound by their own classes during
 * this bind, so a failure inside either surfaces as that class's exception.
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
import com.tortavia.app.R;

/** View binding for R.layout.view_attendee. */
public final class ViewAttendeeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView attendeeRV;

  @NonNull public final RecyclerView attendeeSearchRV;

  @NonNull public final FloatingActionButton bookmarkFab;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull public final EmptyViewBinding emptyLayout;

  @NonNull public final AppCompatTextView emptyText;

  @NonNull public final AppCompatImageView searchCloseButton;

  @NonNull public final AppCompatEditText searchEdt;

  @NonNull public final LinearLayoutCompat searchLayout;

  @NonNull public final RelativeLayout searchListLayout;

  /**
   * Binding of the included toolbar; for example, its title text is reached as
   * toolbarLayout.toolbarTitle.
   */
  @NonNull public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Private: instances come only from bind, after every lookup has succeeded.
   */
  private ViewAttendeeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView attendeeRV,
      @NonNull RecyclerView attendeeSearchRV, @NonNull FloatingActionButton bookmarkFab,
      @NonNull EmptyViewBinding emptyLayout, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatImageView searchCloseButton, @NonNull AppCompatEditText searchEdt,
      @NonNull LinearLayoutCompat searchLayout, @NonNull RelativeLayout searchListLayout,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.attendeeRV = attendeeRV;
    this.attendeeSearchRV = attendeeSearchRV;
    this.bookmarkFab = bookmarkFab;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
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
  public static ViewAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params and is never attached here. addView
    // below attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_attendee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attendeeRV;
      RecyclerView attendeeRV = ViewBindings.findChildViewById(rootView, id);
      if (attendeeRV == null) {
        break missingId;
      }

      id = R.id.attendeeSearchRV;
      RecyclerView attendeeSearchRV = ViewBindings.findChildViewById(rootView, id);
      if (attendeeSearchRV == null) {
        break missingId;
      }

      id = R.id.bookmarkFab;
      FloatingActionButton bookmarkFab = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFab == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Kept as a plain View since it is only passed to EmptyViewBinding.bind. A failure inside
      // that call throws its own exception, not the one at the end of this method.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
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

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarLayoutBinding.bind requires the included view to be a ConstraintLayout holding all
      // eleven toolbar children, and it throws its own exception otherwise. This is the last
      // check, so every earlier id has already been found.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The root is reached by cast because findChildViewById never matches the root itself. A
      // non-ConstraintLayout root throws ClassCastException.
      return new ViewAttendeeBinding((ConstraintLayout) rootView, attendeeRV, attendeeSearchRV,
          bookmarkFab, binding_emptyLayout, emptyText, searchCloseButton, searchEdt, searchLayout,
          searchListLayout, binding_toolbarLayout);
    }
    // For example, if attendeeRV and attendeeSearchRV are found but bookmarkFab is absent, the
    // message names bookmarkFab and neither nested binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
