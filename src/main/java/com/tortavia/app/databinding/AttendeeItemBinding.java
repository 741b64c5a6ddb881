/*
 * Gives typed access to the views of the attendee_item layout. inflate builds the tree from that
 * layout and passes it to bind, which finds eight required ids under the root and builds an
 * instance. If any id is absent, bind throws a NullPointerException naming the first one it could
 * not find. The result keeps its views in final fields and exposes the ConstraintLayout root
 * through getRoot.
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

public final class AttendeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final ShapeableImageView profilePic;

  /**
   * A separate ConstraintLayout that is looked up under the root. getRoot returns the outer one,
   * not this view.
   */
  @NonNull
  public final ConstraintLayout profilePicLayout;

  @NonNull
  public final AppCompatImageView starImg;

  /**
   * Private, so an instance exists only after bind has found every view. The references are stored
   * without checks.
   */
  private AttendeeItemBinding(@NonNull ConstraintLayout rootView,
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
  public static AttendeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. When a parent is passed it also supplies
   * layout params for the root, even though the inflater itself does not attach the view.
   */
  @NonNull
  public static AttendeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks on null, so the error names the first absent id in the
    // order alphabet, companyName, positionName, profileAlphabet, profileName, profilePic,
    // profilePicLayout, starImg. Ids after that one are not checked.
    missingId: {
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
      // The layout element must be an AppCompatImageView or a subclass. A view of another class
      // with this id fails with a ClassCastException on assignment rather than with the missing-id
      // message.
      AppCompatImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new AttendeeItemBinding((ConstraintLayout) rootView, alphabet, companyName,
          positionName, profileAlphabet, profileName, profilePic, profilePicLayout, starImg);
    }
    // Only reached by a break. The qualified resource name, e.g. "com.tortavia.app:id/starImg",
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
