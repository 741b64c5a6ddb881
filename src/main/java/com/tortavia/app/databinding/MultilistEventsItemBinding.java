/*
 * Binds the multilist_events_item layout, an entry made of an image view, four text views and a
 * nested ConstraintLayout. Callers use inflate, or call bind on an existing view. bind finds the
 * six children in field order and builds a holder with final fields, or throws a
 * NullPointerException naming the first missing id.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class MultilistEventsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is also the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverPic;

  @NonNull
  public final AppCompatTextView desc;

  @NonNull
  public final AppCompatTextView eventDates;

  @NonNull
  public final AppCompatTextView eventName;

  @NonNull
  public final AppCompatTextView location;

  /**
   * A ConstraintLayout found as a descendant, distinct from the root. It is looked up last, so it
   * is checked only once the five other children exist.
   */
  @NonNull
  public final ConstraintLayout profilePicLayout;

  /**
   * Private, and reached only from bind, with arguments already checked for null.
   */
  private MultilistEventsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverPic, @NonNull AppCompatTextView desc,
      @NonNull AppCompatTextView eventDates, @NonNull AppCompatTextView eventName,
      @NonNull AppCompatTextView location, @NonNull ConstraintLayout profilePicLayout) {
    this.rootView = rootView;
    this.coverPic = coverPic;
    this.desc = desc;
    this.eventDates = eventDates;
    this.eventName = eventName;
    this.location = location;
    this.profilePicLayout = profilePicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultilistEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultilistEventsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means inflate returns the new root, which bind needs. Passing parent
    // still lets the root get layout params from it.
    View root = inflater.inflate(R.layout.multilist_events_item, parent, false);
    // parent must be non-null when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if both desc and location are absent, desc is looked up second and fails first.
   * The message names desc, and location is never searched.
   */
  @NonNull
  public static MultilistEventsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.coverPic;
      AppCompatImageView coverPic = ViewBindings.findChildViewById(rootView, id);
      if (coverPic == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.eventDates;
      AppCompatTextView eventDates = ViewBindings.findChildViewById(rootView, id);
      if (eventDates == null) {
        break missingId;
      }

      id = R.id.eventName;
      AppCompatTextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.location;
      AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.profilePicLayout;
      ConstraintLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      // The cast is checked only at this point, so a root that is not a ConstraintLayout passes
      // all six lookups and then throws ClassCastException.
      return new MultilistEventsItemBinding((ConstraintLayout) rootView, coverPic, desc, eventDates,
          eventName, location, profilePicLayout);
    }
    // Gives the full resource name of the missing child, for example
    // "com.tortavia.app:id/location".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
