/*
 * Binds the child_event_item layout: two date and code labels, a name label and a profile picture
 * inside its own container. inflate builds the layout and delegates to bind, which requires all
 * five children to exist under the root. Callers then reach each view through a public final
 * field.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

public final class ChildEventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateDetails;

  @NonNull
  public final AppCompatTextView eventCode;

  @NonNull
  public final AppCompatTextView eventName;

  @NonNull
  public final ShapeableImageView profilePic;

  /**
   * Holds the inner container of profilePic. It is looked up by its own id, not taken from the
   * root, so it is a separate view from getRoot().
   */
  @NonNull
  public final ConstraintLayout profilePicLayout;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ChildEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateDetails, @NonNull AppCompatTextView eventCode,
      @NonNull AppCompatTextView eventName, @NonNull ShapeableImageView profilePic,
      @NonNull ConstraintLayout profilePicLayout) {
    this.rootView = rootView;
    this.dateDetails = dateDetails;
    this.eventCode = eventCode;
    this.eventName = eventName;
    this.profilePic = profilePic;
    this.profilePicLayout = profilePicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is handed to bind whether or not it was attached, so a failed lookup
    // throws after any addView has already run.
    View root = inflater.inflate(R.layout.child_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildEventItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The five ids are checked in the same order as the fields; the first one that is missing ends
    // the search.
    missingId: {
      id = R.id.dateDetails;
      AppCompatTextView dateDetails = ViewBindings.findChildViewById(rootView, id);
      if (dateDetails == null) {
        break missingId;
      }

      id = R.id.eventCode;
      AppCompatTextView eventCode = ViewBindings.findChildViewById(rootView, id);
      if (eventCode == null) {
        break missingId;
      }

      id = R.id.eventName;
      AppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.profilePic;
      // The generic lookup casts to ShapeableImageView, so a plain ImageView at this id throws
      // ClassCastException.
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profilePicLayout;
      ConstraintLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, since it is cast without a check before the
      // constructor stores it.
      return new ChildEventItemBinding((ConstraintLayout) rootView, dateDetails, eventCode,
          eventName, profilePic, profilePicLayout);
    }
    // getResourceName turns the numeric id back into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
