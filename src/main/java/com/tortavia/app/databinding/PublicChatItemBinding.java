/*
 * Holds typed references to the views of the public_chat_item row layout. inflate builds the row
 * from that layout and hands its root to bind, and bind is also the entry point when a row view
 * already exists. bind resolves every required child id in turn and only then calls the private
 * constructor, so a PublicChatItemBinding never exists with a missing view. The fields come in two
 * parallel sets, one with a right prefix and one with a left prefix or none, plus the date
 * separator pair; nothing here chooses which set is shown.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

/** View binding for R.layout.public_chat_item. */
public final class PublicChatItemBinding implements ViewBinding {
  /**
   * The inflated ConstraintLayout itself; it is private and reached only through getRoot, while
   * the child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chatImage;

  @NonNull
  public final AppCompatTextView chatText;

  @NonNull
  public final AppCompatTextView chatdetails;

  @NonNull
  public final AppCompatTextView dateSeparator;

  @NonNull
  public final LinearLayoutCompat dateSeparatorLayout;

  @NonNull
  public final MaterialCardView leftCardView;

  @NonNull
  public final LinearLayoutCompat leftChatView;

  @NonNull
  public final AppCompatTextView leftReportedTV;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final ConstraintLayout profilePicLayout;

  @NonNull
  public final MaterialCardView rightCardView;

  @NonNull
  public final AppCompatImageView rightChatImage;

  @NonNull
  public final AppCompatTextView rightChatText;

  @NonNull
  public final LinearLayoutCompat rightChatView;

  @NonNull
  public final AppCompatTextView rightChatdetails;

  @NonNull
  public final ShapeableImageView rightProfilePic;

  @NonNull
  public final ConstraintLayout rightProfilePicLayout;

  @NonNull
  public final AppCompatTextView rightReportedTV;

  @NonNull
  public final AppCompatTextView rightSeenStatus;

  /**
   * Private so that bind, which has already checked each view for null, is the only way to build
   * an instance; every argument is stored as given.
   */
  private PublicChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chatImage, @NonNull AppCompatTextView chatText,
      @NonNull AppCompatTextView chatdetails, @NonNull AppCompatTextView dateSeparator,
      @NonNull LinearLayoutCompat dateSeparatorLayout, @NonNull MaterialCardView leftCardView,
      @NonNull LinearLayoutCompat leftChatView, @NonNull AppCompatTextView leftReportedTV,
      @NonNull ShapeableImageView profilePic, @NonNull ConstraintLayout profilePicLayout,
      @NonNull MaterialCardView rightCardView, @NonNull AppCompatImageView rightChatImage,
      @NonNull AppCompatTextView rightChatText, @NonNull LinearLayoutCompat rightChatView,
      @NonNull AppCompatTextView rightChatdetails, @NonNull ShapeableImageView rightProfilePic,
      @NonNull ConstraintLayout rightProfilePicLayout, @NonNull AppCompatTextView rightReportedTV,
      @NonNull AppCompatTextView rightSeenStatus) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.chatText = chatText;
    this.chatdetails = chatdetails;
    this.dateSeparator = dateSeparator;
    this.dateSeparatorLayout = dateSeparatorLayout;
    this.leftCardView = leftCardView;
    this.leftChatView = leftChatView;
    this.leftReportedTV = leftReportedTV;
    this.profilePic = profilePic;
    this.profilePicLayout = profilePicLayout;
    this.rightCardView = rightCardView;
    this.rightChatImage = rightChatImage;
    this.rightChatText = rightChatText;
    this.rightChatView = rightChatView;
    this.rightChatdetails = rightChatdetails;
    this.rightProfilePic = rightProfilePic;
    this.rightProfilePicLayout = rightProfilePicLayout;
    this.rightReportedTV = rightReportedTV;
    this.rightSeenStatus = rightSeenStatus;
  }

  /**
   * Returns the same view that was inflated or passed to bind, typed as ConstraintLayout because
   * bind cast it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout parameters from a parent
   * container.
   */
  @NonNull
  public static PublicChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so the parent only supplies layout parameters,
   * then adds the root by hand when asked; the view is attached before bind runs, and passing
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PublicChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicChatItemBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to report the first view that is missing.
    int id;
    // Labelled block: each lookup that comes back null breaks out of it with id still holding that
    // view's id, so control falls through to the exception below instead of reaching the return.
    missingId: {
      // Ids are checked in the order of the fields; if both chatImage and chatText were absent,
      // only chatImage would be reported, because the first break stops the search.
      id = R.id.chatImage;
      AppCompatImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.chatText;
      AppCompatTextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.chatdetails;
      AppCompatTextView chatdetails = ViewBindings.findChildViewById(rootView, id);
      if (chatdetails == null) {
        break missingId;
      }

      id = R.id.dateSeparator;
      AppCompatTextView dateSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparator == null) {
        break missingId;
      }

      id = R.id.dateSeparatorLayout;
      LinearLayoutCompat dateSeparatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.leftCardView;
      MaterialCardView leftCardView = ViewBindings.findChildViewById(rootView, id);
      if (leftCardView == null) {
        break missingId;
      }

      id = R.id.leftChatView;
      LinearLayoutCompat leftChatView = ViewBindings.findChildViewById(rootView, id);
      if (leftChatView == null) {
        break missingId;
      }

      id = R.id.leftReportedTV;
      AppCompatTextView leftReportedTV = ViewBindings.findChildViewById(rootView, id);
      if (leftReportedTV == null) {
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

      id = R.id.rightCardView;
      MaterialCardView rightCardView = ViewBindings.findChildViewById(rootView, id);
      if (rightCardView == null) {
        break missingId;
      }

      // The right-hand set repeats the left-hand lookups with its own ids, so each side can be
      // missing independently and is reported under its own name.
      id = R.id.rightChatImage;
      AppCompatImageView rightChatImage = ViewBindings.findChildViewById(rootView, id);
      if (rightChatImage == null) {
        break missingId;
      }

      id = R.id.rightChatText;
      AppCompatTextView rightChatText = ViewBindings.findChildViewById(rootView, id);
      if (rightChatText == null) {
        break missingId;
      }

      id = R.id.rightChatView;
      LinearLayoutCompat rightChatView = ViewBindings.findChildViewById(rootView, id);
      if (rightChatView == null) {
        break missingId;
      }

      id = R.id.rightChatdetails;
      AppCompatTextView rightChatdetails = ViewBindings.findChildViewById(rootView, id);
      if (rightChatdetails == null) {
        break missingId;
      }

      id = R.id.rightProfilePic;
      ShapeableImageView rightProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (rightProfilePic == null) {
        break missingId;
      }

      id = R.id.rightProfilePicLayout;
      ConstraintLayout rightProfilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightProfilePicLayout == null) {
        break missingId;
      }

      id = R.id.rightReportedTV;
      AppCompatTextView rightReportedTV = ViewBindings.findChildViewById(rootView, id);
      if (rightReportedTV == null) {
        break missingId;
      }

      // Last check; reaching the return below means all nineteen child views were found.
      id = R.id.rightSeenStatus;
      AppCompatTextView rightSeenStatus = ViewBindings.findChildViewById(rootView, id);
      if (rightSeenStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // would fail here with a ClassCastException rather than the missing-view error.
      return new PublicChatItemBinding((ConstraintLayout) rootView, chatImage, chatText,
          chatdetails, dateSeparator, dateSeparatorLayout, leftCardView, leftChatView,
          leftReportedTV, profilePic, profilePicLayout, rightCardView, rightChatImage,
          rightChatText, rightChatView, rightChatdetails, rightProfilePic, rightProfilePicLayout,
          rightReportedTV, rightSeenStatus);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the missing view, such as the chatdetails entry, rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate and bind get either a complete
    // binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
