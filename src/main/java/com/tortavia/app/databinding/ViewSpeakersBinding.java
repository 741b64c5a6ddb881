/*
 * Binds the view_speakers layout to typed fields. inflate builds the tree from the layout
 * resource, and bind resolves sixteen required children by id under the root. Two of them,
 * emptyLayout and toolbarLayout, are wrapped in their own binding classes instead of being kept as
 * views. bind checks ids in a fixed order, and the first missing one ends it with a
 * NullPointerException naming that id. Otherwise the private constructor receives the root and
 * every child, so a returned binding has no null field.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tortavia.app.R;

public final class ViewSpeakersBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView attendeeRV;

  @NonNull
  public final FloatingActionButton bookmarkFab;

  @NonNull
  public final AppCompatTextView companyFilter;

  /**
   * A nested binding built by EmptyViewBinding.bind from the view with id emptyLayout; views
   * inside it are reached through this object.
   */
  @NonNull
  public final EmptyViewBinding emptyLayout;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final ConstraintLayout filterTopConstraintLayout;

  @NonNull
  public final AppCompatTextView nameFilter;

  @NonNull
  public final AppCompatTextView positionFilter;

  @NonNull
  public final AppCompatImageView searchCloseButton;

  @NonNull
  public final AppCompatEditText searchEdt;

  @NonNull
  public final LinearLayoutCompat searchLayout;

  @NonNull
  public final RelativeLayout searchListLayout;

  @NonNull
  public final MaterialCardView speakerCardFilter;

  @NonNull
  public final LinearLayoutCompat speakerFilterLayout;

  @NonNull
  public final RecyclerView speakersSearchRV;

  /**
   * Built by ToolbarLayoutBinding.bind from the view with id toolbarLayout, and kept as a binding
   * rather than as that view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Only bind calls this, after every lookup succeeded. Arguments are positional and several share
   * a type, such as the three filter text views, so a swapped pair compiles but binds the wrong
   * widgets.
   */
  private ViewSpeakersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attendeeRV, @NonNull FloatingActionButton bookmarkFab,
      @NonNull AppCompatTextView companyFilter, @NonNull EmptyViewBinding emptyLayout,
      @NonNull AppCompatTextView emptyText, @NonNull ConstraintLayout filterTopConstraintLayout,
      @NonNull AppCompatTextView nameFilter, @NonNull AppCompatTextView positionFilter,
      @NonNull AppCompatImageView searchCloseButton, @NonNull AppCompatEditText searchEdt,
      @NonNull LinearLayoutCompat searchLayout, @NonNull RelativeLayout searchListLayout,
      @NonNull MaterialCardView speakerCardFilter,
      @NonNull LinearLayoutCompat speakerFilterLayout, @NonNull RecyclerView speakersSearchRV,
      @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.attendeeRV = attendeeRV;
    this.bookmarkFab = bookmarkFab;
    this.companyFilter = companyFilter;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.filterTopConstraintLayout = filterTopConstraintLayout;
    this.nameFilter = nameFilter;
    this.positionFilter = positionFilter;
    this.searchCloseButton = searchCloseButton;
    this.searchEdt = searchEdt;
    this.searchLayout = searchLayout;
    this.searchListLayout = searchListLayout;
    this.speakerCardFilter = speakerCardFilter;
    this.speakerFilterLayout = speakerFilterLayout;
    this.speakersSearchRV = speakersSearchRV;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, since addView is called on it.
   * Otherwise the parent only lends LayoutParams to the inflated root.
   */
  @NonNull
  public static ViewSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.view_speakers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order decides which id is reported: lookups run from attendeeRV first to toolbarLayout last.
   * With both searchEdt and speakersSearchRV missing, the message names searchEdt, the earlier
   * one.
   */
  @NonNull
  public static ViewSpeakersBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.attendeeRV;
      RecyclerView attendeeRV = ViewBindings.findChildViewById(rootView, id);
      if (attendeeRV == null) {
        break missingId;
      }

      id = R.id.bookmarkFab;
      FloatingActionButton bookmarkFab = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkFab == null) {
        break missingId;
      }

      id = R.id.companyFilter;
      AppCompatTextView companyFilter = ViewBindings.findChildViewById(rootView, id);
      if (companyFilter == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Fetched as a plain View because only its binding is kept.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // EmptyViewBinding.bind runs at once, before emptyText and the later ids are checked. Any
      // exception it throws leaves this method uncaught.
      EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

      id = R.id.emptyText;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.filterTopConstraintLayout;
      ConstraintLayout filterTopConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTopConstraintLayout == null) {
        break missingId;
      }

      id = R.id.nameFilter;
      AppCompatTextView nameFilter = ViewBindings.findChildViewById(rootView, id);
      if (nameFilter == null) {
        break missingId;
      }

      id = R.id.positionFilter;
      AppCompatTextView positionFilter = ViewBindings.findChildViewById(rootView, id);
      if (positionFilter == null) {
        break missingId;
      }

      id = R.id.searchCloseButton;
      AppCompatImageView searchCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseButton == null) {
        break missingId;
      }

      id = R.id.searchEdt;
      AppCompatEditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayoutCompat searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchListLayout;
      RelativeLayout searchListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchListLayout == null) {
        break missingId;
      }

      id = R.id.speakerCardFilter;
      MaterialCardView speakerCardFilter = ViewBindings.findChildViewById(rootView, id);
      if (speakerCardFilter == null) {
        break missingId;
      }

      id = R.id.speakerFilterLayout;
      LinearLayoutCompat speakerFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakerFilterLayout == null) {
        break missingId;
      }

      id = R.id.speakersSearchRV;
      RecyclerView speakersSearchRV = ViewBindings.findChildViewById(rootView, id);
      if (speakersSearchRV == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // As with emptyLayout, the nested bind's own lookups run here, as the last step before
      // construction.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // Reached only after all sixteen lookups and both nested binds succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ViewSpeakersBinding((ConstraintLayout) rootView, attendeeRV, bookmarkFab,
          companyFilter, binding_emptyLayout, emptyText, filterTopConstraintLayout, nameFilter,
          positionFilter, searchCloseButton, searchEdt, searchLayout, searchListLayout,
          speakerCardFilter, speakerFilterLayout, speakersSearchRV, binding_toolbarLayout);
    }
    // Reached only by a break, with id holding the failed lookup's id. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
