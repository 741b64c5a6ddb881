/*
 * Gives typed access to the views of the notification_item layout, with its root held as a
 * ConstraintLayout. The inflate overloads create that layout, optionally add it to a parent, and
 * pass it to bind. Alternatively a caller can give bind a root it inflated itself. bind finds
 * eight required children in a fixed order and builds the binding only when all of them are
 * present. Otherwise it reports the first missing one through a NullPointerException built from
 * that view's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

/**
 * Each field is set once in the private constructor and is final, so a binding keeps referring to
 * the same views even after the layout's contents change.
 */
public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alphabet;

  @NonNull
  public final AppCompatImageView flagIcon;

  @NonNull
  public final AppCompatTextView notificationDesc;

  @NonNull
  public final AppCompatTextView notificationTime;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatTextView profileAlphabet;

  @NonNull
  public final ShapeableImageView profilePic;

  /**
   * A second ConstraintLayout nested inside the root, holding the profile picture area; it is a
   * separate view from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout profilePicLayout;

  private NotificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alphabet, @NonNull AppCompatImageView flagIcon,
      @NonNull AppCompatTextView notificationDesc, @NonNull AppCompatTextView notificationTime,
      @NonNull AppCompatTextView notificationTitle, @NonNull AppCompatTextView profileAlphabet,
      @NonNull ShapeableImageView profilePic, @NonNull ConstraintLayout profilePicLayout) {
    this.rootView = rootView;
    this.alphabet = alphabet;
    this.flagIcon = flagIcon;
    this.notificationDesc = notificationDesc;
    this.notificationTime = notificationTime;
    this.notificationTitle = notificationTitle;
    this.profileAlphabet = profileAlphabet;
    this.profilePic = profilePic;
    this.profilePicLayout = profilePicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created without
    // container layout parameters and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root rather than parent, which keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.notification_item, parent, false);
    // This manual add is the only place the root joins parent, and it needs parent to be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup and read only after a break, so it always names the view
    // whose lookup returned null.
    int id;
    missingId: {
      // Lookups run in this order. For example, if both flagIcon and profilePic are missing, only
      // flagIcon is reported, because the block is left at its first null result.
      id = R.id.alphabet;
      AppCompatTextView alphabet = ViewBindings.findChildViewById(rootView, id);
      if (alphabet == null) {
        break missingId;
      }

      id = R.id.flagIcon;
      AppCompatImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.notificationDesc;
      AppCompatTextView notificationDesc = ViewBindings.findChildViewById(rootView, id);
      if (notificationDesc == null) {
        break missingId;
      }

      id = R.id.notificationTime;
      AppCompatTextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notificationTitle;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.profileAlphabet;
      AppCompatTextView profileAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (profileAlphabet == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profilePicLayout;
      ConstraintLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new NotificationItemBinding((ConstraintLayout) rootView, alphabet, flagIcon,
          notificationDesc, notificationTime, notificationTitle, profileAlphabet, profilePic,
          profilePicLayout);
    }
    // getResourceName turns the numeric ID into a package:id/entry string, so the exception
    // message can be read without looking up numbers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
