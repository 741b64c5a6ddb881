/*
 * Binds the view_settings layout: several ConstraintLayout rows, three switches, two text actions,
 * and two included layouts, the toolbar and a loading view, which get bindings of their own. bind
 * looks up every child in field order; an included layout is first found as a plain View and then
 * passed to its own binding's bind. Any missing view checked here ends in a NullPointerException
 * naming it, so an instance is always complete. The toolbarLayout field is the
 * ToolbarLayoutBinding type that BaseFragment.setUpToolbar takes.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/** View binding for R.layout.view_settings. */
public final class ViewSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changeTimeFormatLayout;

  @NonNull
  public final AppCompatTextView deleteAccountText;

  /**
   * A nested binding rather than a view: the included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final ViewLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatTextView logoutText;

  @NonNull
  public final ConstraintLayout myProfileLayout;

  @NonNull
  public final ConstraintLayout myQrLayout;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final ConstraintLayout privacyPolicyLayout;

  @NonNull
  public final SwitchCompat privateChatSwitch;

  @NonNull
  public final SwitchCompat privateMessageSwitch;

  @NonNull
  public final ConstraintLayout swicthEventLayout;

  @NonNull
  public final ConstraintLayout switchLanguageLayout;

  @NonNull
  public final ConstraintLayout termsServiceLayout;

  /**
   * Nested binding for the included toolbar; BaseFragment.setUpToolbar sets its title, colours,
   * navigation icon and right-hand icon through this object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout updateEventLayout;

  /**
   * Takes the nested bindings, not their root views, for the two included layouts, so bind must
   * have built them before this call.
   */
  private ViewSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeTimeFormatLayout,
      @NonNull AppCompatTextView deleteAccountText, @NonNull ViewLoadingBinding loadingLayout,
      @NonNull AppCompatTextView logoutText, @NonNull ConstraintLayout myProfileLayout,
      @NonNull ConstraintLayout myQrLayout, @NonNull SwitchCompat notificationSwitch,
      @NonNull ConstraintLayout privacyPolicyLayout, @NonNull SwitchCompat privateChatSwitch,
      @NonNull SwitchCompat privateMessageSwitch, @NonNull ConstraintLayout swicthEventLayout,
      @NonNull ConstraintLayout switchLanguageLayout, @NonNull ConstraintLayout termsServiceLayout,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull ConstraintLayout updateEventLayout) {
    this.rootView = rootView;
    this.changeTimeFormatLayout = changeTimeFormatLayout;
    this.deleteAccountText = deleteAccountText;
    this.loadingLayout = loadingLayout;
    this.logoutText = logoutText;
    this.myProfileLayout = myProfileLayout;
    this.myQrLayout = myQrLayout;
    this.notificationSwitch = notificationSwitch;
    this.privacyPolicyLayout = privacyPolicyLayout;
    this.privateChatSwitch = privateChatSwitch;
    this.privateMessageSwitch = privateMessageSwitch;
    this.swicthEventLayout = swicthEventLayout;
    this.switchLanguageLayout = switchLanguageLayout;
    this.termsServiceLayout = termsServiceLayout;
    this.toolbarLayout = toolbarLayout;
    this.updateEventLayout = updateEventLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only lends layout parameters; with attachToParent true the
    // root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.view_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to report the first view that is missing.
    int id;
    // Each null lookup breaks out here with id set to the missing view, skipping the construction
    // and reaching the throw.
    missingId: {
      id = R.id.changeTimeFormatLayout;
      ConstraintLayout changeTimeFormatLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeFormatLayout == null) {
        break missingId;
      }

      id = R.id.deleteAccountText;
      AppCompatTextView deleteAccountText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountText == null) {
        break missingId;
      }

      // For the included layout the id belongs to the include's root, so the lookup is typed as
      // View and typed access to its children comes from ViewLoadingBinding below.
      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The include is bound inside the block before the next lookup, so any failure inside
      // ViewLoadingBinding.bind surfaces from this call, before the remaining ids here are
      // checked.
      ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

      id = R.id.logoutText;
      AppCompatTextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.myProfileLayout;
      ConstraintLayout myProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (myProfileLayout == null) {
        break missingId;
      }

      id = R.id.myQrLayout;
      ConstraintLayout myQrLayout = ViewBindings.findChildViewById(rootView, id);
      if (myQrLayout == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayout;
      ConstraintLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.privateChatSwitch;
      SwitchCompat privateChatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (privateChatSwitch == null) {
        break missingId;
      }

      id = R.id.privateMessageSwitch;
      SwitchCompat privateMessageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (privateMessageSwitch == null) {
        break missingId;
      }

      id = R.id.swicthEventLayout;
      ConstraintLayout swicthEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (swicthEventLayout == null) {
        break missingId;
      }

      id = R.id.switchLanguageLayout;
      ConstraintLayout switchLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguageLayout == null) {
        break missingId;
      }

      id = R.id.termsServiceLayout;
      ConstraintLayout termsServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsServiceLayout == null) {
        break missingId;
      }

      // Same two-step pattern as loadingLayout: find the include's root, then hand it to
      // ToolbarLayoutBinding.bind.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.updateEventLayout;
      ConstraintLayout updateEventLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateEventLayout == null) {
        break missingId;
      }

      // Reached only after all fifteen entries resolve; the cast needs the layout's root element
      // to be a ConstraintLayout.
      return new ViewSettingsBinding((ConstraintLayout) rootView, changeTimeFormatLayout,
          deleteAccountText, binding_loadingLayout, logoutText, myProfileLayout, myQrLayout,
          notificationSwitch, privacyPolicyLayout, privateChatSwitch, privateMessageSwitch,
          swicthEventLayout, switchLanguageLayout, termsServiceLayout, binding_toolbarLayout,
          updateEventLayout);
    }
    // id holds the first id whose lookup failed, and the message carries its full package, type
    // and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so ViewSettingsBinding.inflate and bind either return a
    // complete binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
