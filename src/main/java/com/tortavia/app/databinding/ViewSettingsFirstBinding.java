/*
 * Ties the view_settings_first layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up nineteen required child views by id
 * and passes them, with the root, to a private constructor. A failed lookup ends bind with a
 * NullPointerException naming the missing id, so a returned binding has every field set. Callers
 * either use inflate, or call bind on a view they already inflated from this layout, then read the
 * public fields and place getRoot() in their hierarchy.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewSettingsFirstBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind stores the very view it was given, cast to
   * ConstraintLayout, so the layout's root element must be that type or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once by the constructor. Only bind calls the constructor,
   * after a non-null check on every view, so no field is null on a returned binding.
   */
  @NonNull
  public final AppCompatTextView aboutTitle;

  @NonNull
  public final AppCompatImageView languageIcon;

  @NonNull
  public final ConstraintLayout languageLayout;

  @NonNull
  public final AppCompatTextView languageTitle;

  @NonNull
  public final AppCompatTextView languagetext;

  @NonNull
  public final AppCompatTextView leftsideText;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final ConstraintLayout switchFormatLayout;

  @NonNull
  public final AppCompatImageView termsServiceIcon;

  @NonNull
  public final AppCompatTextView termsServiceText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatImageView updateEventIcon;

  @NonNull
  public final ConstraintLayout updateEventLayout;

  @NonNull
  public final AppCompatTextView updateEventtext;

  @NonNull
  public final AppCompatImageView versionIcon;

  @NonNull
  public final ConstraintLayout versionLayout;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView versionTitle;

  /**
   * Arguments are positional and many share a type, such as the AppCompatTextView ones, so
   * swapping two in bind's call still compiles but binds the wrong widgets. Keep this parameter
   * list and bind's call in matching order.
   */
  private ViewSettingsFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutTitle, @NonNull AppCompatImageView languageIcon,
      @NonNull ConstraintLayout languageLayout, @NonNull AppCompatTextView languageTitle,
      @NonNull AppCompatTextView languagetext, @NonNull AppCompatTextView leftsideText,
      @NonNull AppCompatTextView profileTitle, @NonNull ConstraintLayout switchFormatLayout,
      @NonNull AppCompatImageView termsServiceIcon, @NonNull AppCompatTextView termsServiceText,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatImageView updateEventIcon, @NonNull ConstraintLayout updateEventLayout,
      @NonNull AppCompatTextView updateEventtext, @NonNull AppCompatImageView versionIcon,
      @NonNull ConstraintLayout versionLayout, @NonNull AppCompatTextView versionText,
      @NonNull AppCompatTextView versionTitle) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.languageIcon = languageIcon;
    this.languageLayout = languageLayout;
    this.languageTitle = languageTitle;
    this.languagetext = languagetext;
    this.leftsideText = leftsideText;
    this.profileTitle = profileTitle;
    this.switchFormatLayout = switchFormatLayout;
    this.termsServiceIcon = termsServiceIcon;
    this.termsServiceText = termsServiceText;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.updateEventIcon = updateEventIcon;
    this.updateEventLayout = updateEventLayout;
    this.updateEventtext = updateEventtext;
    this.versionIcon = versionIcon;
    this.versionLayout = versionLayout;
    this.versionText = versionText;
    this.versionTitle = versionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no LayoutParams from one and is attached
   * nowhere; the caller adds getRoot() where it belongs.
   */
  @NonNull
  public static ViewSettingsFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies LayoutParams for the inflated root. Passing attachToParent as true
   * needs a non-null parent, because addView is called on it directly and a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ViewSettingsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than parent. Attaching that root by addView afterward keeps bind working on the right view.
    View root = inflater.inflate(R.layout.view_settings_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws when root is already added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, from aboutTitle to versionTitle, and stops at the first one
   * findChildViewById cannot find inside rootView. Each result is cast to the variable's declared
   * type, so a view of another class carrying a matching id raises ClassCastException instead.
   */
  @NonNull
  public static ViewSettingsFirstBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is written before each lookup so that, after a break, it still holds the id that
      // failed. For example, if languageIcon is absent, aboutTitle is found, id becomes
      // R.id.languageIcon, the lookup returns null, and the break skips the seventeen lookups
      // after it.
      id = R.id.aboutTitle;
      AppCompatTextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.languageIcon;
      AppCompatImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.languageTitle;
      AppCompatTextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.languagetext;
      AppCompatTextView languagetext = ViewBindings.findChildViewById(rootView, id);
      if (languagetext == null) {
        break missingId;
      }

      id = R.id.leftsideText;
      AppCompatTextView leftsideText = ViewBindings.findChildViewById(rootView, id);
      if (leftsideText == null) {
        break missingId;
      }

      id = R.id.profileTitle;
      AppCompatTextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
        break missingId;
      }

      id = R.id.switchFormatLayout;
      ConstraintLayout switchFormatLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchFormatLayout == null) {
        break missingId;
      }

      id = R.id.termsServiceIcon;
      AppCompatImageView termsServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (termsServiceIcon == null) {
        break missingId;
      }

      id = R.id.termsServiceText;
      AppCompatTextView termsServiceText = ViewBindings.findChildViewById(rootView, id);
      if (termsServiceText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.updateEventIcon;
      AppCompatImageView updateEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateEventIcon == null) {
        break missingId;
      }

      id = R.id.updateEventLayout;
      ConstraintLayout updateEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateEventLayout == null) {
        break missingId;
      }

      id = R.id.updateEventtext;
      AppCompatTextView updateEventtext = ViewBindings.findChildViewById(rootView, id);
      if (updateEventtext == null) {
        break missingId;
      }

      id = R.id.versionIcon;
      AppCompatImageView versionIcon = ViewBindings.findChildViewById(rootView, id);
      if (versionIcon == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      ConstraintLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.versionText;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.versionTitle;
      AppCompatTextView versionTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned a view. The root cast happens here, after
      // the children are found.
      return new ViewSettingsFirstBinding((ConstraintLayout) rootView, aboutTitle, languageIcon,
          languageLayout, languageTitle, languagetext, leftsideText, profileTitle,
          switchFormatLayout, termsServiceIcon, termsServiceText, toolbar, toolbarTitle,
          updateEventIcon, updateEventLayout, updateEventtext, versionIcon, versionLayout,
          versionText, versionTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the languageIcon case gives a message ending in id/languageIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
