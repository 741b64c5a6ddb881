/*
 * Holds typed references to the views of the splash_view layout. Either inflate overload inflates
 * the layout and hands the root to bind, which requires one child, splashLogo, and throws if it is
 * absent. bind can also be called directly on a view inflated elsewhere.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/** View binding for R.layout.splash_view. */
public final class SplashViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView splashLogo;

  /**
   * Same object as rootView. findChildViewById searches only below the root, so bind reaches the
   * root by casting it rather than by lookup.
   */
  @NonNull public final ConstraintLayout splashRootView;

  private SplashViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashLogo, @NonNull ConstraintLayout splashRootView) {
    this.rootView = rootView;
    this.splashLogo = splashLogo;
    this.splashRootView = splashRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and the
    // inflater is never told to attach. Attaching happens through addView below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.splashLogo;
      AppCompatImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      ConstraintLayout splashRootView = (ConstraintLayout) rootView;

      // The cast requires the view passed to bind to be a ConstraintLayout. Any other type throws
      // ClassCastException rather than the missing-id error.
      return new SplashViewBinding((ConstraintLayout) rootView, splashLogo, splashRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
