/*
 * Binds a screen layout with a list view and an included toolbar, rooted at a LinearLayoutCompat.
 * bind resolves filterRV, then the toolbar view, which it turns into a nested ToolbarLayoutBinding
 * before building this binding. A missing id stops the sequence with a NullPointerException that
 * names it. Both inflate overloads route through the same bind, so every entry point applies the
 * same checks.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class AgendaFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView filterRV;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  private AgendaFilterViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView filterRV, @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.filterRV = filterRV;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root; the parent is used only for layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.agenda_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaFilterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.filterRV;
      RecyclerView filterRV = ViewBindings.findChildViewById(rootView, id);
      if (filterRV == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Kept as a plain View; only the nested binding made from it is stored in the field.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The root has to be a LinearLayoutCompat, the type getRoot returns, or this cast throws.
      return new AgendaFilterViewBinding((LinearLayoutCompat) rootView, filterRV,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
