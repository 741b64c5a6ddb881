/*
 * Wraps the view_forgotpass layout in an object holding its seven required views. The included
 * loading sub-layout is kept as a nested binding. Either inflate overload leads into bind. bind
 * checks each ID in order and throws a NullPointerException for the first absent one; when all are
 * present it builds the binding through the private constructor.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewForgotpassBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot; it is the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView goToLoginText;

  /**
   * Nested binding of the included loading layout, reached as a binding rather than a raw view.
   */
  @NonNull
  public final ViewLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatButton sendButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView userImage;

  @NonNull
  public final AppCompatEditText usernameEdt;

  @NonNull
  public final AppCompatTextView welcomeText;

  /**
   * Positional arguments. goToLoginText, subtitleText and welcomeText share the AppCompatTextView
   * type, so swapping them still compiles but binds the wrong views.
   */
  private ViewForgotpassBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView goToLoginText, @NonNull ViewLoadingBinding loadingLayout,
      @NonNull AppCompatButton sendButton, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatImageView userImage, @NonNull AppCompatEditText usernameEdt,
      @NonNull AppCompatTextView welcomeText) {
    this.rootView = rootView;
    this.goToLoginText = goToLoginText;
    this.loadingLayout = loadingLayout;
    this.sendButton = sendButton;
    this.subtitleText = subtitleText;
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
  public static ViewForgotpassBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForgotpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below attaches when asked. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_forgotpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForgotpassBinding bind(@NonNull View rootView) {
    // Records the ID being checked so that a break leaves it naming the missing view.
    // loadingLayout is bound before sendButton is checked. If sendButton is absent, that nested
    // binding is already built and is simply dropped when the exception is thrown.
    int id;
    missingId: {
      id = R.id.goToLoginText;
      // The variable's type sets what the lookup returns, so a view of another class under this ID
      // throws ClassCastException instead of being reported as missing.
      AppCompatTextView goToLoginText = ViewBindings.findChildViewById(rootView, id);
      if (goToLoginText == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Found as plain View and then wrapped by ViewLoadingBinding.bind, which the field stores.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

      id = R.id.sendButton;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout or the cast throws ClassCastException; arguments
      // follow the constructor's order.
      return new ViewForgotpassBinding((ConstraintLayout) rootView, goToLoginText,
          binding_loadingLayout, sendButton, subtitleText, userImage, usernameEdt, welcomeText);
    }
    // getResourceName returns "package:type/entry", e.g. "com.tortavia.app:id/usernameEdt" when
    // the username field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
