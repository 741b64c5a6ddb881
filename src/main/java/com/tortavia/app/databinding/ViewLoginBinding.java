/*
 * Binds the view_login layout: username and password fields, a keep-signed checkbox, a login
 * button, a WebView, signup and forgot-password texts, a user image, and two nested bindings for
 * the included loading and toolbar layouts. Either inflate overload builds the tree and hands its
 * root to bind. bind resolves fourteen ids in a fixed order and creates each nested binding right
 * after its included view is found. The private constructor stores everything in final fields, and
 * a missing view makes bind throw before any binding object exists.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dontHaveAccountText;

  @NonNull
  public final AppCompatTextView forgotPassText;

  @NonNull
  public final AppCompatCheckBox keepSignedCheckbox;

  /**
   * Nested binding over the included loading layout. Its root and progress bar are reached as
   * loadingLayout.getRoot() and loadingLayout.loadingProgress.
   */
  @NonNull
  public final ViewLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final WebView loginWebView;

  @NonNull
  public final AppCompatEditText passwordEdt;

  @NonNull
  public final LinearLayout signupLayout;

  @NonNull
  public final AppCompatTextView signupText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Nested binding built from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final AppCompatEditText usernameEdt;

  @NonNull
  public final AppCompatTextView welcomeText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private ViewLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dontHaveAccountText, @NonNull AppCompatTextView forgotPassText,
      @NonNull AppCompatCheckBox keepSignedCheckbox, @NonNull ViewLoadingBinding loadingLayout,
      @NonNull AppCompatButton loginButton, @NonNull WebView loginWebView,
      @NonNull AppCompatEditText passwordEdt, @NonNull LinearLayout signupLayout,
      @NonNull AppCompatTextView signupText, @NonNull AppCompatTextView subtitleText,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull AppCompatImageView userImage,
      @NonNull AppCompatEditText usernameEdt, @NonNull AppCompatTextView welcomeText) {
    this.rootView = rootView;
    this.dontHaveAccountText = dontHaveAccountText;
    this.forgotPassText = forgotPassText;
    this.keepSignedCheckbox = keepSignedCheckbox;
    this.loadingLayout = loadingLayout;
    this.loginButton = loginButton;
    this.loginWebView = loginWebView;
    this.passwordEdt = passwordEdt;
    this.signupLayout = signupLayout;
    this.signupText = signupText;
    this.subtitleText = subtitleText;
    this.toolbarLayout = toolbarLayout;
    this.userImage = userImage;
    this.usernameEdt = usernameEdt;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does that instead, which requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id holding the failing id, so the code after
    // the block can name it.
    missingId: {
      id = R.id.dontHaveAccountText;
      AppCompatTextView dontHaveAccountText = ViewBindings.findChildViewById(rootView, id);
      if (dontHaveAccountText == null) {
        break missingId;
      }

      id = R.id.forgotPassText;
      AppCompatTextView forgotPassText = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassText == null) {
        break missingId;
      }

      id = R.id.keepSignedCheckbox;
      AppCompatCheckBox keepSignedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (keepSignedCheckbox == null) {
        break missingId;
      }

      // The included loading layout is found by its include id and then bound in turn.
      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // ViewLoadingBinding.bind casts this view to ConstraintLayout and needs a loadingProgress
      // child inside it. If that child is missing, the exception thrown there names
      // loadingProgress and is raised before any later id here is checked.
      ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

      id = R.id.loginButton;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginWebView;
      WebView loginWebView = ViewBindings.findChildViewById(rootView, id);
      if (loginWebView == null) {
        break missingId;
      }

      id = R.id.passwordEdt;
      AppCompatEditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.signupLayout;
      LinearLayout signupLayout = ViewBindings.findChildViewById(rootView, id);
      if (signupLayout == null) {
        break missingId;
      }

      id = R.id.signupText;
      AppCompatTextView signupText = ViewBindings.findChildViewById(rootView, id);
      if (signupText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built right away, so toolbar failures come before userImage, usernameEdt and welcomeText
      // are checked.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.userImage;
      AppCompatImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.usernameEdt;
      AppCompatEditText usernameEdt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdt == null) {
        break missingId;
      }

      id = R.id.welcomeText;
      AppCompatTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root cast happens only here, after all fourteen lookups and both nested binds have
      // succeeded.
      return new ViewLoginBinding((ConstraintLayout) rootView, dontHaveAccountText, forgotPassText,
          keepSignedCheckbox, binding_loadingLayout, loginButton, loginWebView, passwordEdt,
          signupLayout, signupText, subtitleText, binding_toolbarLayout, userImage, usernameEdt,
          welcomeText);
    }
    // Names only the first missing id in lookup order. For example, if signupText and welcomeText
    // are both absent, the message names signupText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
