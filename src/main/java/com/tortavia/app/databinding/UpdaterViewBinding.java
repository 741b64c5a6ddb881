/*
 * Binds the updater_view layout. The inflate overloads inflate it and pass the root to bind, which
 * requires three children (emptyImage, emptyText and updateNowButton) and fails on the first one
 * absent. The root is stored twice: as rootView for getRoot and as updaterLayout, both taken by
 * cast rather than by lookup.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/** View binding for R.layout.updater_view. */
public final class UpdaterViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView emptyImage;

  @NonNull public final AppCompatTextView emptyText;

  @NonNull public final AppCompatButton updateNowButton;

  /**
   * Same instance as rootView, exposed to callers under a second name.
   */
  @NonNull public final ConstraintLayout updaterLayout;

  /**
   * Private: built only by bind once all three children have been found.
   */
  private UpdaterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView emptyImage, @NonNull AppCompatTextView emptyText,
      @NonNull AppCompatButton updateNowButton, @NonNull ConstraintLayout updaterLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.updateNowButton = updateNowButton;
    this.updaterLayout = updaterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdaterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdaterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. This call never attaches;
    // addView below does so only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.updater_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdaterViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.updateNowButton;
      AppCompatButton updateNowButton = ViewBindings.findChildViewById(rootView, id);
      if (updateNowButton == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the root. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout updaterLayout = (ConstraintLayout) rootView;

      return new UpdaterViewBinding((ConstraintLayout) rootView, emptyImage, emptyText,
          updateNowButton, updaterLayout);
    }
    // Here id is the first missing one. For example, with emptyImage present but emptyText absent,
    // the message names emptyText and updateNowButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
