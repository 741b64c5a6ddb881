/*
 * Binds a small list item layout whose root is a ConstraintLayout holding a text view and a
 * checkbox, exposed as two final fields. inflate creates the view tree and passes its root to
 * bind, which looks up alphabet and then checkBoxFilter. If either is missing it throws a
 * NullPointerException naming the first id not found; otherwise it returns a binding around that
 * root.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class AgendaFilterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alphabet;

  @NonNull
  public final AppCompatCheckBox checkBoxFilter;

  private AgendaFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alphabet, @NonNull AppCompatCheckBox checkBoxFilter) {
    this.rootView = rootView;
    this.alphabet = alphabet;
    this.checkBoxFilter = checkBoxFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root rather than the parent; attaching, if
    // asked, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.agenda_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaFilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alphabet;
      AppCompatTextView alphabet = ViewBindings.findChildViewById(rootView, id);
      if (alphabet == null) {
        break missingId;
      }

      id = R.id.checkBoxFilter;
      AppCompatCheckBox checkBoxFilter = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFilter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AgendaFilterItemBinding((ConstraintLayout) rootView, alphabet, checkBoxFilter);
    }
    // If alphabet is missing, its id is reported even when checkBoxFilter is also missing, because
    // the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
