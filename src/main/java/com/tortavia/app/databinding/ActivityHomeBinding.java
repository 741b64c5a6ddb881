/*
 * Wraps the inflated home screen layout so callers get typed references to its views instead of
 * repeated lookups. The two inflate methods build the view tree and hand it to bind. bind resolves
 * every required child by ID, binds the nested loading view through its own binding, and only then
 * calls the private constructor, so a constructed instance never holds a null view. A missing
 * child stops binding with an exception naming that child's resource, and a root that is not a
 * DrawerLayout fails its cast. The root and the drawerLayout field refer to the same object.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

/**
 * Every field is final and set once by the constructor, which only bind calls, after all lookups
 * have succeeded.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout LoginLayout;

  @NonNull
  public final AppCompatImageView backSwitchIcon;

  @NonNull
  public final RelativeLayout containerFragment;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so this field and getRoot()
   * return the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatTextView eventTitleTempNav;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * Holds the nested layout's own binding rather than the raw view, so that layout's children are
   * reached as fields of this object.
   */
  @NonNull
  public final ViewLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatImageView loginIcon;

  @NonNull
  public final AppCompatTextView loginText;

  @NonNull
  public final LinearLayout navigationLayout;

  @NonNull
  public final RecyclerView navigationRv;

  @NonNull
  public final LinearLayoutCompat poweredByLayout;

  @NonNull
  public final TextView poweredByTV;

  @NonNull
  public final AppCompatImageView qrIcon;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final AppCompatTextView switchtext;

  @NonNull
  public final ShapeableImageView userIcon;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final ConstraintLayout userNameLayout;

  /**
   * Private so instances come only from bind; it stores the arguments without further checks, in
   * the order bind resolves them.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout LoginLayout,
      @NonNull AppCompatImageView backSwitchIcon, @NonNull RelativeLayout containerFragment,
      @NonNull AppCompatImageView coverImage, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatTextView eventTitleTempNav, @NonNull AppCompatImageView infoIcon,
      @NonNull ViewLoadingBinding loadingLayout, @NonNull AppCompatImageView loginIcon,
      @NonNull AppCompatTextView loginText, @NonNull LinearLayout navigationLayout,
      @NonNull RecyclerView navigationRv, @NonNull LinearLayoutCompat poweredByLayout,
      @NonNull TextView poweredByTV, @NonNull AppCompatImageView qrIcon,
      @NonNull LinearLayout switchLayout, @NonNull AppCompatTextView switchtext,
      @NonNull ShapeableImageView userIcon, @NonNull AppCompatTextView userName,
      @NonNull ConstraintLayout userNameLayout) {
    this.rootView = rootView;
    this.LoginLayout = LoginLayout;
    this.backSwitchIcon = backSwitchIcon;
    this.containerFragment = containerFragment;
    this.coverImage = coverImage;
    this.drawerLayout = drawerLayout;
    this.eventTitleTempNav = eventTitleTempNav;
    this.infoIcon = infoIcon;
    this.loadingLayout = loadingLayout;
    this.loginIcon = loginIcon;
    this.loginText = loginText;
    this.navigationLayout = navigationLayout;
    this.navigationRv = navigationRv;
    this.poweredByLayout = poweredByLayout;
    this.poweredByTV = poweredByTV;
    this.qrIcon = qrIcon;
    this.switchLayout = switchLayout;
    this.switchtext = switchtext;
    this.userIcon = userIcon;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same view that bind received, which drawerLayout also holds.
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true, so the inflater returns the
    // layout's own root rather than the parent; the parent still supplies layout params, and
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the missing view's ID. For
    // example, if infoIcon is absent, id equals R.id.infoIcon and all later lookups are skipped.
    missingId: {
      id = R.id.LoginLayout;
      ConstraintLayout LoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (LoginLayout == null) {
        break missingId;
      }

      id = R.id.backSwitchIcon;
      AppCompatImageView backSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (backSwitchIcon == null) {
        break missingId;
      }

      id = R.id.containerFragment;
      RelativeLayout containerFragment = ViewBindings.findChildViewById(rootView, id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.coverImage;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // The root is used directly rather than looked up, so binding a view whose root is not a
      // DrawerLayout throws ClassCastException here, before the remaining lookups.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.eventTitleTempNav;
      AppCompatTextView eventTitleTempNav = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleTempNav == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Found as a plain View because its type comes from the included layout; the typed binding
      // is made from it next.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Delegates to the nested binding, which checks its own required views in that subtree and
      // can throw in the same way.
      ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

      id = R.id.loginIcon;
      AppCompatImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.loginText;
      AppCompatTextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.navigation_layout;
      LinearLayout navigationLayout = ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.navigation_rv;
      RecyclerView navigationRv = ViewBindings.findChildViewById(rootView, id);
      if (navigationRv == null) {
        break missingId;
      }

      id = R.id.poweredByLayout;
      LinearLayoutCompat poweredByLayout = ViewBindings.findChildViewById(rootView, id);
      if (poweredByLayout == null) {
        break missingId;
      }

      id = R.id.poweredByTV;
      TextView poweredByTV = ViewBindings.findChildViewById(rootView, id);
      if (poweredByTV == null) {
        break missingId;
      }

      id = R.id.qrIcon;
      AppCompatImageView qrIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrIcon == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switchtext;
      AppCompatTextView switchtext = ViewBindings.findChildViewById(rootView, id);
      if (switchtext == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ShapeableImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      AppCompatTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      ConstraintLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view; the root is cast again for the private
      // rootView field.
      return new ActivityHomeBinding((DrawerLayout) rootView, LoginLayout, backSwitchIcon,
          containerFragment, coverImage, drawerLayout, eventTitleTempNav, infoIcon,
          binding_loadingLayout, loginIcon, loginText, navigationLayout, navigationRv,
          poweredByLayout, poweredByTV, qrIcon, switchLayout, switchtext, userIcon, userName,
          userNameLayout);
    }
    // Converts the numeric ID of the first missing child into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
