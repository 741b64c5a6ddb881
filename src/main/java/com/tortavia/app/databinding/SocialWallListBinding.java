/*
 * Binds the social_wall_list layout: a RecyclerView, an empty-state text, and an included empty
 * layout wrapped in its own EmptyViewBinding. inflate leads to bind, which resolves the three ids
 * in order and throws on the first one that is missing.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class SocialWallListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included empty layout rather than a view.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView socialRV;

  private SocialWallListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptyLayout, @NonNull AppCompatTextView emptyText,
      @NonNull RecyclerView socialRV) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.socialRV = socialRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new root. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.social_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialWallListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id' for the error below.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Bound right after its root is found and before emptyText and socialRV are looked up. Its
      // inner views are resolved by EmptyViewBinding.bind.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.socialRV;
      RecyclerView socialRV = ViewBindings.findChildViewById(rootView, id);
      if (socialRV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SocialWallListBinding((ConstraintLayout) rootView, binding_emptyLayout, emptyText,
          socialRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
