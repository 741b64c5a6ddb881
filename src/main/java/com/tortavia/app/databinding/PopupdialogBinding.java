/*
 * Binds the popupdialog layout, a LinearLayout root with a cancel text view and an inner panel, to
 * typed fields. The inflate overloads create the root and hand it to bind. bind constructs the
 * binding only when both children are found, and otherwise throws a NullPointerException naming
 * the missing one.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class PopupdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancelDialog;

  /**
   * The inner LinearLayoutCompat container, held as a child distinct from the root.
   */
  @NonNull
  public final LinearLayoutCompat panelView;

  private PopupdialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancelDialog, @NonNull LinearLayoutCompat panelView) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.panelView = panelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the popup root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, goes to bind; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popupdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupdialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so it names whichever view was not found.
    int id;
    missingId: {
      // The cancel button is checked first; if both views are missing, it is the one reported.
      id = R.id.btnCancelDialog;
      AppCompatTextView btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.panelView;
      LinearLayoutCompat panelView = ViewBindings.findChildViewById(rootView, id);
      if (panelView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopupdialogBinding((LinearLayout) rootView, btnCancelDialog, panelView);
    }
    // Converts the leftover ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
