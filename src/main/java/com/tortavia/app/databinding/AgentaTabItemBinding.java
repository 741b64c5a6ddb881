/*
 * Holds the inflated agenta_tab_item layout, a ConstraintLayout root with two AppCompatTextView
 * children, and exposes those children as final fields. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each child by id and builds the instance only after
 * every lookup succeeds, so a caller never receives a partly filled binding.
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

public final class AgentaTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView weekText;

  private AgentaTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView weekText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentaTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentaTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. Keeping attachToRoot false makes the call
    // return the inflated root rather than parent, which is why attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.agenta_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentaTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If dateText is absent, the break skips the weekText lookup with id still R.id.dateText, so
    // the error names the first view missing in lookup order.
    missingId: {
      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.weekText;
      AppCompatTextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      return new AgentaTabItemBinding((ConstraintLayout) rootView, dateText, weekText);
    }
    // getResourceName returns the full "package:id/name" form. For example, a missing weekText
    // yields a message ending in ":id/weekText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
