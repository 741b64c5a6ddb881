/*
 * Gives typed access to the views of the register layout, so callers reach each child field by
 * field instead of searching the tree by ID. Both inflate overloads inflate R.layout.view_register
 * and pass its root to bind. bind finds each required child in a fixed order, wraps the two
 * included sub-layouts in their own bindings, and only then calls the private constructor. The
 * resulting object only holds final references. Input text, checkbox state and listeners stay on
 * the views themselves.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout, so a root of another type
   * fails with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText emailEdt;

  @NonNull
  public final AppCompatTextView emailText;

  @NonNull
  public final AppCompatEditText firstNameEdt;

  @NonNull
  public final AppCompatTextView firstNameText;

  @NonNull
  public final AppCompatCheckBox keepSignedCheckbox;

  @NonNull
  public final AppCompatEditText lastNameEdt;

  @NonNull
  public final AppCompatTextView lastNameText;

  /**
   * A nested binding, not a View. bind finds the child with ID loadingLayout and passes it to
   * ViewLoadingBinding.bind, and that child's views are reached through this object.
   */
  @NonNull
  public final ViewLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatEditText passwordEdt;

  @NonNull
  public final AppCompatTextView passwordStrengthText;

  @NonNull
  public final AppCompatTextView passwordSuggestText;

  @NonNull
  public final AppCompatTextView passwordText;

  @NonNull
  public final AppCompatTextView personaldataText;

  @NonNull
  public final AppCompatEditText phoneEdt;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final AppCompatTextView showHidePass;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatCheckBox termsandconditions;

  /**
   * Built the same way as loadingLayout, from the child with ID toolbarLayout passed to
   * ToolbarLayoutBinding.bind.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ViewRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText emailEdt, @NonNull AppCompatTextView emailText,
      @NonNull AppCompatEditText firstNameEdt, @NonNull AppCompatTextView firstNameText,
      @NonNull AppCompatCheckBox keepSignedCheckbox, @NonNull AppCompatEditText lastNameEdt,
      @NonNull AppCompatTextView lastNameText, @NonNull ViewLoadingBinding loadingLayout,
      @NonNull AppCompatEditText passwordEdt, @NonNull AppCompatTextView passwordStrengthText,
      @NonNull AppCompatTextView passwordSuggestText, @NonNull AppCompatTextView passwordText,
      @NonNull AppCompatTextView personaldataText, @NonNull AppCompatEditText phoneEdt,
      @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView showHidePass,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatCheckBox termsandconditions,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.emailEdt = emailEdt;
    this.emailText = emailText;
    this.firstNameEdt = firstNameEdt;
    this.firstNameText = firstNameText;
    this.keepSignedCheckbox = keepSignedCheckbox;
    this.lastNameEdt = lastNameEdt;
    this.lastNameText = lastNameText;
    this.loadingLayout = loadingLayout;
    this.passwordEdt = passwordEdt;
    this.passwordStrengthText = passwordStrengthText;
    this.passwordSuggestText = passwordSuggestText;
    this.passwordText = passwordText;
    this.personaldataText = personaldataText;
    this.phoneEdt = phoneEdt;
    this.phoneText = phoneText;
    this.showHidePass = showHidePass;
    this.submitButton = submitButton;
    this.termsandconditions = termsandconditions;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view that was passed to bind, not a copy or a parent.
    return rootView;
  }

  @NonNull
  public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container, so the layout_ attributes on the layout's root
    // element are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below. LayoutInflater returns
    // the parent instead of the new view when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.view_register, parent, false);
    // attachToParent true needs a non-null parent. With a null parent, the addView call throws
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so an exception from bind leaves the inflated view
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // and its ID is reported in the exception below.
    int id;
    missingId: {
      id = R.id.emailEdt;
      AppCompatEditText emailEdt = ViewBindings.findChildViewById(rootView, id);
      if (emailEdt == null) {
        break missingId;
      }

      id = R.id.emailText;
      AppCompatTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.firstNameEdt;
      AppCompatEditText firstNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEdt == null) {
        break missingId;
      }

      id = R.id.firstNameText;
      AppCompatTextView firstNameText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameText == null) {
        break missingId;
      }

      id = R.id.keepSignedCheckbox;
      AppCompatCheckBox keepSignedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (keepSignedCheckbox == null) {
        break missingId;
      }

      id = R.id.lastNameEdt;
      AppCompatEditText lastNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEdt == null) {
        break missingId;
      }

      id = R.id.lastNameText;
      AppCompatTextView lastNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameText == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Looked up as a plain View because it is an included layout. Its own binding class, not
      // this one, knows its children.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs only after the null check above passes, so ViewLoadingBinding.bind never receives
      // null here.
      ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

      id = R.id.passwordEdt;
      AppCompatEditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.passwordStrengthText;
      AppCompatTextView passwordStrengthText = ViewBindings.findChildViewById(rootView, id);
      if (passwordStrengthText == null) {
        break missingId;
      }

      id = R.id.passwordSuggestText;
      AppCompatTextView passwordSuggestText = ViewBindings.findChildViewById(rootView, id);
      if (passwordSuggestText == null) {
        break missingId;
      }

      id = R.id.passwordText;
      AppCompatTextView passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.personaldataText;
      AppCompatTextView personaldataText = ViewBindings.findChildViewById(rootView, id);
      if (personaldataText == null) {
        break missingId;
      }

      id = R.id.phoneEdt;
      AppCompatEditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.phoneText;
      AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.showHidePass;
      AppCompatTextView showHidePass = ViewBindings.findChildViewById(rootView, id);
      if (showHidePass == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.termsandconditions;
      AppCompatCheckBox termsandconditions = ViewBindings.findChildViewById(rootView, id);
      if (termsandconditions == null) {
        break missingId;
      }

      // The last lookup. Reaching the constructor call means all eighteen IDs were found.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarLayoutBinding.bind passes straight out of this method;
      // the break path below is not taken.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // Reached only when no break happened. Example: if firstNameEdt is absent, the block exits
      // with id still equal to R.id.firstNameEdt, and this line is skipped.
      return new ViewRegisterBinding((ConstraintLayout) rootView, emailEdt, emailText,
          firstNameEdt, firstNameText, keepSignedCheckbox, lastNameEdt, lastNameText,
          binding_loadingLayout, passwordEdt, passwordStrengthText, passwordSuggestText,
          passwordText, personaldataText, phoneEdt, phoneText, showHidePass, submitButton,
          termsandconditions, binding_toolbarLayout);
    }
    // id holds the ID of the first missing view, since each lookup assigns it just before
    // searching. getResourceName turns that int into a readable name of the form package:id/name,
    // so the message names the exact view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partial is returned. Callers either get an instance with every field set or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
