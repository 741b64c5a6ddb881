/*
 * Holds direct references to the child views of the bookmark_item layout, so callers can set its
 * text and images without looking views up again. Each instance comes from bind, which is called
 * either directly on a view that is already inflated or through either inflate overload, which
 * inflates the layout first. bind checks each required child before the private constructor stores
 * it in a public final field. If a child is absent, bind throws a NullPointerException that names
 * the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

public final class BookmarkItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alphabet;

  @NonNull
  public final LinearLayoutCompat companyLayout;

  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final AppCompatTextView positionName;

  @NonNull
  public final AppCompatTextView profileAlphabet;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final ConstraintLayout profilePicLayout;

  @NonNull
  public final AppCompatImageView sponsorsLevelIcon;

  @NonNull
  public final AppCompatImageView starImg;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null; no field changes after this.
   */
  private BookmarkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alphabet, @NonNull LinearLayoutCompat companyLayout,
      @NonNull AppCompatTextView companyName, @NonNull AppCompatTextView positionName,
      @NonNull AppCompatTextView profileAlphabet, @NonNull AppCompatTextView profileName,
      @NonNull ShapeableImageView profilePic, @NonNull ConstraintLayout profilePicLayout,
      @NonNull AppCompatImageView sponsorsLevelIcon, @NonNull AppCompatImageView starImg) {
    this.rootView = rootView;
    this.alphabet = alphabet;
    this.companyLayout = companyLayout;
    this.companyName = companyName;
    this.positionName = positionName;
    this.profileAlphabet = profileAlphabet;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.profilePicLayout = profilePicLayout;
    this.sponsorsLevelIcon = sponsorsLevelIcon;
    this.starImg = starImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element get no container to
   * resolve against, and the view is returned detached.
   */
  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, while a non-null parent
    // still supplies layout params; attaching by hand afterwards keeps bind working on the
    // inflated view.
    View root = inflater.inflate(R.layout.bookmark_item, parent, false);
    // attachToParent may be true only with a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this label and skips the return; id is declared outside the
    // block, so the id that was last tried is still readable on the error path.
    missingId: {
      id = R.id.alphabet;
      // findChildViewById searches below rootView, never rootView itself. Its generic result is
      // cast to the declared type, so a view of another class at this id throws ClassCastException
      // instead of reaching the null check.
      AppCompatTextView alphabet = ViewBindings.findChildViewById(rootView, id);
      if (alphabet == null) {
        break missingId;
      }

      id = R.id.companyLayout;
      LinearLayoutCompat companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.companyName;
      AppCompatTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.positionName;
      AppCompatTextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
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

      id = R.id.sponsorsLevelIcon;
      AppCompatImageView sponsorsLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (sponsorsLevelIcon == null) {
        break missingId;
      }

      id = R.id.starImg;
      AppCompatImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root's cast is unchecked, so a root of
      // another class fails here.
      return new BookmarkItemBinding((ConstraintLayout) rootView, alphabet, companyLayout,
          companyName, positionName, profileAlphabet, profileName, profilePic, profilePicLayout,
          sponsorsLevelIcon, starImg);
    }
    // Lookups run in field order, so if both companyName and starImg are absent, the message names
    // only companyName, in getResourceName's package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
