/*
 * Binds the view_loading layout, whose root is a ConstraintLayout holding a ProgressBar. Only
 * loadingProgress is looked up by id; rootLoadingLayout is the root itself. Other bindings call
 * bind on their included copy of this layout.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Same object as the private rootView, exposed publicly under its own name.
   */
  @NonNull
  public final ConstraintLayout rootLoadingLayout;

  private ViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingProgress, @NonNull ConstraintLayout rootLoadingLayout) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
    this.rootLoadingLayout = rootLoadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is cast. A root that is not a ConstraintLayout
      // fails here with ClassCastException, not with the missing-view exception.
      ConstraintLayout rootLoadingLayout = (ConstraintLayout) rootView;

      return new ViewLoadingBinding((ConstraintLayout) rootView, loadingProgress,
          rootLoadingLayout);
    }
    // Only a missing loadingProgress can lead here, since it is the only lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
