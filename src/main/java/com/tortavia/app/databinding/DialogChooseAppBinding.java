/*
 * Wraps dialog_choose_app, a LinearLayout holding two clickable rows for the camera and gallery
 * choices. inflate inflates the layout and passes its root to bind, which requires both rows
 * before it builds the binding.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class DialogChooseAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both rows are LinearLayouts; a listener is expected on the row, since its inner views are not
   * exposed.
   */
  @NonNull
  public final LinearLayout lytCameraPick;

  @NonNull
  public final LinearLayout lytGalleryPick;

  private DialogChooseAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytCameraPick, @NonNull LinearLayout lytGalleryPick) {
    this.rootView = rootView;
    this.lytCameraPick = lytCameraPick;
    this.lytGalleryPick = lytGalleryPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the dialog's root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.dialog_choose_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id records the lookup in progress, so the error path names the row that is missing.
    missingId: {
      id = R.id.lytCameraPick;
      LinearLayout lytCameraPick = ViewBindings.findChildViewById(rootView, id);
      if (lytCameraPick == null) {
        break missingId;
      }

      id = R.id.lytGalleryPick;
      LinearLayout lytGalleryPick = ViewBindings.findChildViewById(rootView, id);
      if (lytGalleryPick == null) {
        break missingId;
      }

      // Unlike most of these bindings, the root is cast to LinearLayout.
      return new DialogChooseAppBinding((LinearLayout) rootView, lytCameraPick, lytGalleryPick);
    }
    // For example, if only lytGalleryPick is missing, the message ends with id/lytGalleryPick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
