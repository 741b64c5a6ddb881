/*
 * Gives typed access to the views of the photo gallery layout: two lists, two text views, and
 * included empty and toolbar layouts. inflate creates the layout and passes its root to bind. bind
 * resolves every child by id in alphabetical order, binds the two included layouts as soon as each
 * is found, and builds the instance only after all six lookups pass. The first missing id is
 * reported in a NullPointerException.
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

public final class ViewPhotoGalleryBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * Included layout held as its own binding; it sits alongside the separate emptyText view below,
 * and both must exist for bind to succeed.
 */
@NonNull
public final EmptyViewBinding emptyLayout;

@NonNull
public final AppCompatTextView emptyText;

@NonNull
public final AppCompatTextView folderName;

/**
 * Distinct from galleryRV; the two lists are looked up and held independently, and neither stands
 * in for the other.
 */
@NonNull
public final RecyclerView folderRV;

@NonNull
public final RecyclerView galleryRV;

@NonNull
public final ToolbarLayoutBinding toolbarLayout;

private ViewPhotoGalleryBinding(@NonNull ConstraintLayout rootView,
    @NonNull EmptyViewBinding emptyLayout, @NonNull AppCompatTextView emptyText,
    @NonNull AppCompatTextView folderName, @NonNull RecyclerView folderRV,
    @NonNull RecyclerView galleryRV, @NonNull ToolbarLayoutBinding toolbarLayout) {
  this.rootView = rootView;
  this.emptyLayout = emptyLayout;
  this.emptyText = emptyText;
  this.folderName = folderName;
  this.folderRV = folderRV;
  this.galleryRV = galleryRV;
  this.toolbarLayout = toolbarLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
  // Shorthand for no parent and no attach; the caller must add getRoot to a container itself.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewPhotoGalleryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the layout root comes back rather than the parent, keeping bind and
  // the ConstraintLayout cast valid.
  View root = inflater.inflate(R.layout.view_photo_gallery, parent, false);
  if (attachToParent) {
    // Only reached with attachToParent true, where a null parent throws NullPointerException.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewPhotoGalleryBinding bind(@NonNull View rootView) {
  // A failed lookup leaves the missing view's id in id and breaks out to the error below.
  int id;
  missingId: {
    // Lookup order decides which id is reported: with folderName and galleryRV both missing,
    // folderName is named because it is checked first.
    id = R.id.emptyLayout;
    View emptyLayout = ViewBindings.findChildViewById(rootView, id);
    if (emptyLayout == null) {
      break missingId;
    }
    // An exception from the nested bind surfaces here, before emptyText and the later views are
    // checked.
    EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

    id = R.id.emptyText;
    // Assigning to AppCompatTextView casts the found view, so a plain view under this id throws
    // ClassCastException instead of the missing-view error.
    AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
    if (emptyText == null) {
      break missingId;
    }

    id = R.id.folderName;
    AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
    if (folderName == null) {
      break missingId;
    }

    id = R.id.folderRV;
    RecyclerView folderRV = ViewBindings.findChildViewById(rootView, id);
    if (folderRV == null) {
      break missingId;
    }

    id = R.id.galleryRV;
    RecyclerView galleryRV = ViewBindings.findChildViewById(rootView, id);
    if (galleryRV == null) {
      break missingId;
    }

    id = R.id.toolbarLayout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

    // The arguments are positional; folderRV and galleryRV share a type, and so do emptyText and
    // folderName, so swapping either pair would still compile but wire the wrong views.
    return new ViewPhotoGalleryBinding((ConstraintLayout) rootView, binding_emptyLayout,
        emptyText, folderName, folderRV, galleryRV, binding_toolbarLayout);
  }
  // The id left by the failed lookup becomes a package:id/name string, e.g. ending in
  // :id/galleryRV.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
