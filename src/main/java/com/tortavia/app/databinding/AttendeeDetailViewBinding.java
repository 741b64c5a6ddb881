/*
 * Gives typed, non-null references to the views of the attendee_detail_view layout, so callers
 * reach them through fields instead of repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind looks up each required id under the root in turn, and
 * passes the results to the private constructor only when all are found. The first missing id
 * stops it with a NullPointerException that names that id. The files section is held as a nested
 * FilesItemBinding rather than a plain view, and instances keep no state beyond these final
 * references.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

/**
 * Implements ViewBinding so that code working with any binding can call getRoot without knowing
 * this concrete type. Each field is assigned once in the constructor and is non-null once bind
 * returns.
 */
public final class AttendeeDetailViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is filled from the view passed to bind after a cast, so a
   * root of another class fails with a ClassCastException when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final LinearLayout bookmarkLayout;

  @NonNull
  public final AppCompatTextView companyName;

  @NonNull
  public final RelativeLayout descEmptyLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayoutCompat descriptionLayout;

  @NonNull
  public final AppCompatTextView descriptionTab;

  @NonNull
  public final AppCompatImageView emailIcon;

  @NonNull
  public final LinearLayoutCompat emailLayout;

  @NonNull
  public final LinearLayoutCompat emailPhoneLayout;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final AppCompatTextView emptyTitle;

  /**
   * Unlike the other fields this holds a binding, not a view. The included section's own children
   * are reached through the members of FilesItemBinding rather than through fields here.
   */
  @NonNull
  public final FilesItemBinding filesLayout;

  @NonNull
  public final AppCompatTextView filesTab;

  @NonNull
  public final AppCompatImageView levelIcon;

  @NonNull
  public final LinearLayoutCompat levelLayout;

  @NonNull
  public final AppCompatTextView levelText;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final LinearLayoutCompat phoneLayout;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView positionName;

  @NonNull
  public final AppCompatTextView presenterText;

  @NonNull
  public final AppCompatTextView profileAlphabet;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final LinearLayoutCompat scheduleLayout;

  @NonNull
  public final AppCompatImageView sendMessageIcon;

  @NonNull
  public final LinearLayout sendMessageLayout;

  @NonNull
  public final CardView socialCards;

  @NonNull
  public final LinearLayoutCompat socialLinksLayout;

  @NonNull
  public final ConstraintLayout tabsLayout;

  @NonNull
  public final ConstraintLayout topProfileLayout;

  @NonNull
  public final AppCompatImageView websiteIcon;

  @NonNull
  public final LinearLayoutCompat websiteLayout;

  @NonNull
  public final AppCompatTextView websiteText;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found. The arguments are stored as given, with no null check and no copying.
   */
  private AttendeeDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView bookmarkIcon,
      @NonNull LinearLayout bookmarkLayout, @NonNull AppCompatTextView companyName,
      @NonNull RelativeLayout descEmptyLayout, @NonNull AppCompatTextView description,
      @NonNull LinearLayoutCompat descriptionLayout, @NonNull AppCompatTextView descriptionTab,
      @NonNull AppCompatImageView emailIcon, @NonNull LinearLayoutCompat emailLayout,
      @NonNull LinearLayoutCompat emailPhoneLayout, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatImageView emptyImage, @NonNull LinearLayoutCompat emptyLayout,
      @NonNull AppCompatTextView emptyTitle, @NonNull FilesItemBinding filesLayout,
      @NonNull AppCompatTextView filesTab, @NonNull AppCompatImageView levelIcon,
      @NonNull LinearLayoutCompat levelLayout, @NonNull AppCompatTextView levelText,
      @NonNull AppCompatImageView phoneIcon, @NonNull LinearLayoutCompat phoneLayout,
      @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView positionName,
      @NonNull AppCompatTextView presenterText, @NonNull AppCompatTextView profileAlphabet,
      @NonNull RelativeLayout profileLayout, @NonNull AppCompatTextView profileName,
      @NonNull ShapeableImageView profilePic, @NonNull LinearLayoutCompat scheduleLayout,
      @NonNull AppCompatImageView sendMessageIcon, @NonNull LinearLayout sendMessageLayout,
      @NonNull CardView socialCards, @NonNull LinearLayoutCompat socialLinksLayout,
      @NonNull ConstraintLayout tabsLayout, @NonNull ConstraintLayout topProfileLayout,
      @NonNull AppCompatImageView websiteIcon, @NonNull LinearLayoutCompat websiteLayout,
      @NonNull AppCompatTextView websiteText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkLayout = bookmarkLayout;
    this.companyName = companyName;
    this.descEmptyLayout = descEmptyLayout;
    this.description = description;
    this.descriptionLayout = descriptionLayout;
    this.descriptionTab = descriptionTab;
    this.emailIcon = emailIcon;
    this.emailLayout = emailLayout;
    this.emailPhoneLayout = emailPhoneLayout;
    this.emailText = emailText;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.filesLayout = filesLayout;
    this.filesTab = filesTab;
    this.levelIcon = levelIcon;
    this.levelLayout = levelLayout;
    this.levelText = levelText;
    this.phoneIcon = phoneIcon;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.positionName = positionName;
    this.presenterText = presenterText;
    this.profileAlphabet = profileAlphabet;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.scheduleLayout = scheduleLayout;
    this.sendMessageIcon = sendMessageIcon;
    this.sendMessageLayout = sendMessageLayout;
    this.socialCards = socialCards;
    this.socialLinksLayout = socialLinksLayout;
    this.tabsLayout = tabsLayout;
    this.topProfileLayout = topProfileLayout;
    this.websiteIcon = websiteIcon;
    this.websiteLayout = websiteLayout;
    this.websiteText = websiteText;
  }

  /**
   * Returns the same object passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is neither attached nor given layout params from a
   * container. The caller adds it to a hierarchy later, for example as an activity's content view.
   */
  @NonNull
  public static AttendeeDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AttendeeDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. If a parent is given it still supplies
    // layout params for the root, and the manual addView below lets this method work on the
    // inflated root itself rather than the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.attendee_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id is reported only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from the same layout. rootView must be a
   * ConstraintLayout and must contain every id looked up below, or the call throws.
   */
  @NonNull
  public static AttendeeDetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a check breaks out of this block it still holds the id
    // that failed. Lookups run in a fixed order and stop at the first miss: if bookmarkIcon and
    // websiteText were both absent, the message would name only bookmarkIcon.
    missingId: {
      id = R.id.backButton;
      // The generic return type takes the view's type from the variable it is assigned to. A view
      // that has this id but belongs to another class therefore fails with a ClassCastException
      // here, not with the missing-id message.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        // Breaking leaves the labeled block, which skips all remaining lookups and the constructor
        // call, and goes on to the code that builds the error message.
        break missingId;
      }

      id = R.id.bookmarkIcon;
      AppCompatImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmarkLayout;
      // bookmarkLayout and sendMessageLayout are declared as LinearLayout while most containers
      // here are LinearLayoutCompat. The class used in the layout must match or be a subclass, or
      // the assignment fails with a ClassCastException.
      LinearLayout bookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      id = R.id.companyName;
      AppCompatTextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.descEmptyLayout;
      RelativeLayout descEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (descEmptyLayout == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayoutCompat descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTab;
      AppCompatTextView descriptionTab = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTab == null) {
        break missingId;
      }

      id = R.id.emailIcon;
      AppCompatImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayoutCompat emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailPhoneLayout;
      LinearLayoutCompat emailPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailPhoneLayout == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, because the included section is bound by its own binding class
      // on the next line.
      id = R.id.filesLayout;
      View filesLayout = ViewBindings.findChildViewById(rootView, id);
      if (filesLayout == null) {
        break missingId;
      }
      // An exception thrown inside FilesItemBinding.bind escapes from this method directly. Only a
      // null from the lookup above goes through the missingId path.
      FilesItemBinding binding_filesLayout = FilesItemBinding.bind(filesLayout);

      id = R.id.filesTab;
      AppCompatTextView filesTab = ViewBindings.findChildViewById(rootView, id);
      if (filesTab == null) {
        break missingId;
      }

      id = R.id.levelIcon;
      AppCompatImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      LinearLayoutCompat levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.levelText;
      AppCompatTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      AppCompatImageView phoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayoutCompat phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneText;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.positionName;
      AppCompatTextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.presenterText;
      AppCompatTextView presenterText = ViewBindings.findChildViewById(rootView, id);
      if (presenterText == null) {
        break missingId;
      }

      id = R.id.profileAlphabet;
      AppCompatTextView profileAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (profileAlphabet == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePic;
      // The layout must use ShapeableImageView from the Material library, or a subclass of it, for
      // this assignment to succeed.
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.scheduleLayout;
      LinearLayoutCompat scheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLayout == null) {
        break missingId;
      }

      id = R.id.sendMessageIcon;
      AppCompatImageView sendMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageIcon == null) {
        break missingId;
      }

      id = R.id.sendMessageLayout;
      LinearLayout sendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageLayout == null) {
        break missingId;
      }

      id = R.id.socialCards;
      // A CardView comes from the androidx cardview library, so the layout element must be that
      // class or a subclass.
      CardView socialCards = ViewBindings.findChildViewById(rootView, id);
      if (socialCards == null) {
        break missingId;
      }

      id = R.id.socialLinksLayout;
      LinearLayoutCompat socialLinksLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialLinksLayout == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      ConstraintLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.topProfileLayout;
      ConstraintLayout topProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (topProfileLayout == null) {
        break missingId;
      }

      id = R.id.websiteIcon;
      AppCompatImageView websiteIcon = ViewBindings.findChildViewById(rootView, id);
      if (websiteIcon == null) {
        break missingId;
      }

      id = R.id.websiteLayout;
      LinearLayoutCompat websiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteLayout == null) {
        break missingId;
      }

      id = R.id.websiteText;
      AppCompatTextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast assumes that the layout's top
      // element is a ConstraintLayout.
      return new AttendeeDetailViewBinding((ConstraintLayout) rootView, backButton, bookmarkIcon,
          bookmarkLayout, companyName, descEmptyLayout, description, descriptionLayout,
          descriptionTab, emailIcon, emailLayout, emailPhoneLayout, emailText, emptyImage,
          emptyLayout, emptyTitle, binding_filesLayout, filesTab, levelIcon, levelLayout, levelText,
          phoneIcon, phoneLayout, phoneText, positionName, presenterText, profileAlphabet,
          profileLayout, profileName, profilePic, scheduleLayout, sendMessageIcon, sendMessageLayout,
          socialCards, socialLinksLayout, tabsLayout, topProfileLayout, websiteIcon, websiteLayout,
          websiteText);
    }
    // Reached only through a break. getResourceName gives the qualified name, e.g.
    // "com.tortavia.app:id/backButton", so the message names the exact missing id. Throwing
    // instead of returning null keeps the non-null contract of every field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
