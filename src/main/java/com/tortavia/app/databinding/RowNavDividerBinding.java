/*
 * Binds the row_nav_divider layout: two line views and a title text on a ConstraintLayout root.
 * bind looks up the three children in field order and throws on the first one absent, so an
 * instance always holds all three; inflate is a thin wrapper that inflates the layout and passes
 * the root to bind.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/** View binding for R.layout.row_nav_divider. */
public final class RowNavDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so whatever view class the layout uses for the line is accepted by the
   * lookup in bind.
   */
  @NonNull
  public final View dividerLineOne;

  @NonNull
  public final View dividerLineTwo;

  @NonNull
  public final AppCompatTextView dividerTitle;

  private RowNavDividerBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerLineOne,
      @NonNull View dividerLineTwo, @NonNull AppCompatTextView dividerTitle) {
    this.rootView = rootView;
    this.dividerLineOne = dividerLineOne;
    this.dividerLineTwo = dividerLineTwo;
    this.dividerTitle = dividerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNavDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNavDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; when attachToParent is true it is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.row_nav_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNavDividerBinding bind(@NonNull View rootView) {
    // The variable 'id' is used to report the first view that is missing.
    int id;
    // A null lookup breaks out of this block with id naming the missing view, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.dividerLineOne;
      View dividerLineOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineOne == null) {
        break missingId;
      }

      id = R.id.dividerLineTwo;
      View dividerLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineTwo == null) {
        break missingId;
      }

      id = R.id.dividerTitle;
      AppCompatTextView dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      return new RowNavDividerBinding((ConstraintLayout) rootView, dividerLineOne, dividerLineTwo,
          dividerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
