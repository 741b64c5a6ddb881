/*
 * Holds the inflated alert_dialog layout, whose LinearLayout root contains title, content, button,
 * edit, image and status-frame views, and exposes them as final non-null fields. inflate only
 * creates the view tree and hands its root to bind. bind resolves every field in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first id it could
 * not find. No fields change after construction, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.tortavia.app.R;
import com.tortavia.app.utils.libs.kalert.ProgressWheel;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * This field is typed as a WebView, not a text view, so callers load content into it rather than
   * setting text.
   */
  @NonNull
  public final WebView contentText2;

  @NonNull
  public final ImageView customBigImage;

  @NonNull
  public final AppCompatButton customConfirmButton;

  @NonNull
  public final ImageView customImage;

  @NonNull
  public final RelativeLayout customImageFrame;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final FrameLayout errorFrame;

  @NonNull
  public final ImageView errorX;

  /**
   * This field and progressWheel are the same ProgressWheel type but are looked up under separate
   * ids, R.id.image_loading and R.id.progressWheel.
   */
  @NonNull
  public final ProgressWheel imageLoading;

  /**
   * This field holds the same object as rootView, because bind assigns the root itself here
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final FrameLayout progressDialog;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final FrameLayout successFrame;

  @NonNull
  public final ImageView successX;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout warningFrame;

  /**
   * Private, so instances come only from bind after all lookups have succeeded. The argument order
   * must match the order of the call in bind, since several neighbouring parameters share a type,
   * such as the FrameLayouts and the ImageViews.
   */
  private AlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatTextView contentText,
      @NonNull WebView contentText2, @NonNull ImageView customBigImage,
      @NonNull AppCompatButton customConfirmButton, @NonNull ImageView customImage,
      @NonNull RelativeLayout customImageFrame, @NonNull FrameLayout customViewContainer,
      @NonNull TextInputEditText editText, @NonNull FrameLayout errorFrame,
      @NonNull ImageView errorX, @NonNull ProgressWheel imageLoading,
      @NonNull LinearLayout loading, @NonNull FrameLayout progressDialog,
      @NonNull ProgressWheel progressWheel, @NonNull FrameLayout successFrame,
      @NonNull ImageView successX, @NonNull TextView titleText, @NonNull FrameLayout warningFrame) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentText = contentText;
    this.contentText2 = contentText2;
    this.customBigImage = customBigImage;
    this.customConfirmButton = customConfirmButton;
    this.customImage = customImage;
    this.customImageFrame = customImageFrame;
    this.customViewContainer = customViewContainer;
    this.editText = editText;
    this.errorFrame = errorFrame;
    this.errorX = errorX;
    this.imageLoading = imageLoading;
    this.loading = loading;
    this.progressDialog = progressDialog;
    this.progressWheel = progressWheel;
    this.successFrame = successFrame;
    this.successX = successX;
    this.titleText = titleText;
    this.warningFrame = warningFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Keeping attachToRoot false returns the dialog
    // root itself rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id holding exactly the view
    // that was not found. For example, if edit_text is absent, the lookups after it never run and
    // the error names edit_text.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById searches the root's descendants and does not match the root itself, so a
      // view whose id sits on the root would not be found this way.
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.content_text2;
      WebView contentText2 = ViewBindings.findChildViewById(rootView, id);
      if (contentText2 == null) {
        break missingId;
      }

      id = R.id.custom_big_image;
      ImageView customBigImage = ViewBindings.findChildViewById(rootView, id);
      if (customBigImage == null) {
        break missingId;
      }

      id = R.id.custom_confirm_button;
      AppCompatButton customConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (customConfirmButton == null) {
        break missingId;
      }

      id = R.id.custom_image;
      ImageView customImage = ViewBindings.findChildViewById(rootView, id);
      if (customImage == null) {
        break missingId;
      }

      id = R.id.custom_image_frame;
      RelativeLayout customImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (customImageFrame == null) {
        break missingId;
      }

      id = R.id.custom_view_container;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_frame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.error_x;
      ImageView errorX = ViewBindings.findChildViewById(rootView, id);
      if (errorX == null) {
        break missingId;
      }

      id = R.id.image_loading;
      ProgressWheel imageLoading = ViewBindings.findChildViewById(rootView, id);
      if (imageLoading == null) {
        break missingId;
      }

      // No lookup or null check happens here, because the root is this view. The cast throws
      // ClassCastException if the bound view is not a LinearLayout, and it leaves id unchanged, so
      // a later failure still reports the right view.
      LinearLayout loading = (LinearLayout) rootView;

      id = R.id.progress_dialog;
      FrameLayout progressDialog = ViewBindings.findChildViewById(rootView, id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.success_frame;
      FrameLayout successFrame = ViewBindings.findChildViewById(rootView, id);
      if (successFrame == null) {
        break missingId;
      }

      id = R.id.success_x;
      ImageView successX = ViewBindings.findChildViewById(rootView, id);
      if (successX == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.warning_frame;
      FrameLayout warningFrame = ViewBindings.findChildViewById(rootView, id);
      if (warningFrame == null) {
        break missingId;
      }

      // Reached only when every one of the eighteen child lookups returned non-null. The root is
      // passed both as rootView and as loading.
      return new AlertDialogBinding((LinearLayout) rootView, cancelButton, contentText,
          contentText2, customBigImage, customConfirmButton, customImage, customImageFrame,
          customViewContainer, editText, errorFrame, errorX, imageLoading, loading, progressDialog,
          progressWheel, successFrame, successX, titleText, warningFrame);
    }
    // The id resolves to its full "package:id/name" resource name for the exception text. For
    // example, a missing warning_frame yields a message ending in ":id/warning_frame".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
