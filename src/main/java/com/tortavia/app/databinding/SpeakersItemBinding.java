/*
 * Maps the speakers_item layout to typed fields: several text views, a profile picture with its
 * container, and a star icon. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds all eight child ids in a fixed order and creates the binding only if each lookup
 * returns a view. When one is missing, the lookups stop early and a NullPointerException names
 * that id, so a caller never receives a partly filled binding.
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

public final class SpeakersItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * alphabet and profileAlphabet are distinct ids, and both must exist in the layout.
   */
  @NonNull
  public final AppCompatTextView alphabet;

  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final AppCompatTextView positionName;

  @NonNull
  public final AppCompatTextView profileAlphabet;

  @NonNull
  public final AppCompatTextView profileName;

  /**
   * A Material ShapeableImageView; the lookup in bind must find that type, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final ConstraintLayout profilePicLayout;

  @NonNull
  public final AppCompatImageView starImg;

  /**
   * Called only from bind, once all eight views have been found.
   */
  private SpeakersItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alphabet, @NonNull AppCompatTextView companyName,
      @NonNull AppCompatTextView positionName, @NonNull AppCompatTextView profileAlphabet,
      @NonNull AppCompatTextView profileName, @NonNull ShapeableImageView profilePic,
      @NonNull ConstraintLayout profilePicLayout, @NonNull AppCompatImageView starImg) {
    this.rootView = rootView;
    this.alphabet = alphabet;
    this.companyName = companyName;
    this.positionName = positionName;
    this.profileAlphabet = profileAlphabet;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.profilePicLayout = profilePicLayout;
    this.starImg = starImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no parent layout params apply and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets false so that it returns the new view. Attaching is done afterwards by addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.speakers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakersItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      // alphabet is checked first, so if both it and starImg are missing, only alphabet is
      // reported.
      id = R.id.alphabet;
      AppCompatTextView alphabet = ViewBindings.findChildViewById(rootView, id);
      if (alphabet == null) {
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

      id = R.id.starImg;
      AppCompatImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new SpeakersItemBinding((ConstraintLayout) rootView, alphabet, companyName,
          positionName, profileAlphabet, profileName, profilePic, profilePicLayout, starImg);
    }
    // For a missing starImg, id still holds R.id.starImg, and the message carries its
    // package:id/starImg name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
