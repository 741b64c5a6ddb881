/*
 * Binds the view_comments layout. inflate builds the view tree and hands its root to bind. bind
 * fetches six required views by ID in a set order, turns the two included sub-layouts into nested
 * bindings, and then builds the object. An absent ID stops the lookups and throws a
 * NullPointerException naming it, so no partly filled binding is returned.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat commentLayout;

  @NonNull
  public final AppCompatEditText commentsEdt;

  @NonNull
  public final RecyclerView commentsRV;

  /**
   * Nested binding of the included empty layout; its inner views are reached through it, not
   * through this class.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private ViewCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat commentLayout, @NonNull AppCompatEditText commentsEdt,
      @NonNull RecyclerView commentsRV, @NonNull EmptyViewBinding emptyLayout,
      @NonNull AppCompatImageView sendButton, @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentsEdt = commentsEdt;
    this.commentsRV = commentsRV;
    this.emptyLayout = emptyLayout;
    this.sendButton = sendButton;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView below; the parent only supplies layout params.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentsBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the error after a break names it. Checks run in field
    // order. E.g. if commentsEdt and commentsRV are both absent, only commentsEdt is reported,
    // because it is checked first.
    int id;
    missingId: {
      id = R.id.commentLayout;
      // The lookup's return type follows the variable, so a view of another class under this ID
      // fails with ClassCastException instead of taking the missing-ID path.
      LinearLayoutCompat commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentsEdt;
      AppCompatEditText commentsEdt = ViewBindings.findChildViewById(rootView, id);
      if (commentsEdt == null) {
        break missingId;
      }

      id = R.id.commentsRV;
      RecyclerView commentsRV = ViewBindings.findChildViewById(rootView, id);
      if (commentsRV == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Included layouts are fetched as plain View and then passed to EmptyViewBinding.bind, which
      // builds the nested binding that the field stores.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.sendButton;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The cast assumes rootView is this layout's ConstraintLayout root; any other class throws
      // ClassCastException.
      return new ViewCommentsBinding((ConstraintLayout) rootView, commentLayout, commentsEdt,
          commentsRV, binding_emptyLayout, sendButton, binding_toolbarLayout);
    }
    // getResourceName gives "package:type/entry", e.g. "com.tortavia.app:id/sendButton" when the
    // send button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
