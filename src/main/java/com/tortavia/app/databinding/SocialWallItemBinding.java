/*
 * Holds typed references to the views of the social_wall_item layout, whose root is a CardView.
 * These cover a profile header with picture and name views, a last-seen text, the post text and
 * image, the like and comment rows, and bookmark and options icons. Callers get an instance from
 * either inflate overload, which inflates the layout and hands its root to bind, or by calling
 * bind directly on a view that is already inflated. bind looks up all eighteen child ids in order
 * and builds the binding only when each is found. The first missing id aborts with a
 * NullPointerException that names it.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

public final class SocialWallItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final LinearLayoutCompat commentsLayout;

  @NonNull
  public final AppCompatTextView commentsText;

  @NonNull
  public final AppCompatTextView lastSeen;

  @NonNull
  public final AppCompatImageView likeImage;

  @NonNull
  public final LinearLayoutCompat likeLayout;

  /**
   * likeLayoutText and likeText are two separate required views, and both ids must be present in
   * the layout.
   */
  @NonNull
  public final AppCompatTextView likeLayoutText;

  @NonNull
  public final AppCompatTextView likeText;

  @NonNull
  public final LinearLayoutCompat likesCommentsLayout;

  @NonNull
  public final AppCompatImageView optionsMenu;

  @NonNull
  public final AppCompatImageView postImage;

  @NonNull
  public final LinearLayoutCompat postLayout;

  @NonNull
  public final AppCompatTextView postText;

  @NonNull
  public final AppCompatTextView profileAlphabet;

  @NonNull
  public final AppCompatTextView profileName;

  /**
   * A Material ShapeableImageView rather than an AppCompatImageView, so shape appearance styling
   * applies to it.
   */
  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final ConstraintLayout profilePicLayout;

  @NonNull
  public final LinearLayoutCompat topProfileLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field ever holds null.
   */
  private SocialWallItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView bookmarkIcon, @NonNull LinearLayoutCompat commentsLayout,
      @NonNull AppCompatTextView commentsText, @NonNull AppCompatTextView lastSeen,
      @NonNull AppCompatImageView likeImage, @NonNull LinearLayoutCompat likeLayout,
      @NonNull AppCompatTextView likeLayoutText, @NonNull AppCompatTextView likeText,
      @NonNull LinearLayoutCompat likesCommentsLayout, @NonNull AppCompatImageView optionsMenu,
      @NonNull AppCompatImageView postImage, @NonNull LinearLayoutCompat postLayout,
      @NonNull AppCompatTextView postText, @NonNull AppCompatTextView profileAlphabet,
      @NonNull AppCompatTextView profileName, @NonNull ShapeableImageView profilePic,
      @NonNull ConstraintLayout profilePicLayout, @NonNull LinearLayoutCompat topProfileLayout) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmarkIcon;
    this.commentsLayout = commentsLayout;
    this.commentsText = commentsText;
    this.lastSeen = lastSeen;
    this.likeImage = likeImage;
    this.likeLayout = likeLayout;
    this.likeLayoutText = likeLayoutText;
    this.likeText = likeText;
    this.likesCommentsLayout = likesCommentsLayout;
    this.optionsMenu = optionsMenu;
    this.postImage = postImage;
    this.postLayout = postLayout;
    this.postText = postText;
    this.profileAlphabet = profileAlphabet;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.profilePicLayout = profilePicLayout;
    this.topProfileLayout = topProfileLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view itself, and adding it through addView
    // afterwards keeps that view as bind's root. If attachToParent is true while parent is null,
    // the call fails at addView.
    View root = inflater.inflate(R.layout.social_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialWallItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      // Checks run in declaration order and the first failure wins. With both bookmarkIcon and
      // topProfileLayout missing, only bookmarkIcon is reported.
      id = R.id.bookmarkIcon;
      AppCompatImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.commentsLayout;
      LinearLayoutCompat commentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentsLayout == null) {
        break missingId;
      }

      id = R.id.commentsText;
      AppCompatTextView commentsText = ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.lastSeen;
      AppCompatTextView lastSeen = ViewBindings.findChildViewById(rootView, id);
      if (lastSeen == null) {
        break missingId;
      }

      id = R.id.likeImage;
      AppCompatImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      LinearLayoutCompat likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.likeLayoutText;
      AppCompatTextView likeLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (likeLayoutText == null) {
        break missingId;
      }

      id = R.id.likeText;
      AppCompatTextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.likesCommentsLayout;
      LinearLayoutCompat likesCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesCommentsLayout == null) {
        break missingId;
      }

      id = R.id.optionsMenu;
      AppCompatImageView optionsMenu = ViewBindings.findChildViewById(rootView, id);
      if (optionsMenu == null) {
        break missingId;
      }

      id = R.id.postImage;
      AppCompatImageView postImage = ViewBindings.findChildViewById(rootView, id);
      if (postImage == null) {
        break missingId;
      }

      id = R.id.postLayout;
      LinearLayoutCompat postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.postText;
      AppCompatTextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.profileAlphabet;
      AppCompatTextView profileAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (profileAlphabet == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The found view must be a ShapeableImageView. The generic lookup infers the target type, so
      // a view of another type fails with ClassCastException at this assignment.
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

      id = R.id.topProfileLayout;
      LinearLayoutCompat topProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (topProfileLayout == null) {
        break missingId;
      }

      // The cast to CardView holds only if the layout root is a CardView; any other root gives
      // ClassCastException.
      return new SocialWallItemBinding((CardView) rootView, bookmarkIcon, commentsLayout,
          commentsText, lastSeen, likeImage, likeLayout, likeLayoutText, likeText,
          likesCommentsLayout, optionsMenu, postImage, postLayout, postText, profileAlphabet,
          profileName, profilePic, profilePicLayout, topProfileLayout);
    }
    // For example, a missing postText leaves id equal to R.id.postText, and getResourceName
    // supplies its package:id/postText name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
