/*
 * Gives typed access to the views of the public chat layout: a list, the message input with its
 * container and icons, and included empty and toolbar layouts. inflate builds the layout and
 * delegates to bind. bind looks up each child by id in alphabetical order and binds each included
 * layout as soon as it is found. It creates the instance only when every lookup succeeds and
 * otherwise throws with the first missing id's name.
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

public final class ViewPublicChatBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * The RecyclerView reference itself, so adapters and layout managers set through this field act on
 * the displayed list.
 */
@NonNull
public final RecyclerView attendeeRV;

/**
 * Message input typed as AppCompatEditText so its text can be read without a cast.
 */
@NonNull
public final AppCompatEditText chatEdt;

@NonNull
public final LinearLayoutCompat chatFieldLayout;

/**
 * Three image views (editCloseIcon, sendButton, sendImage) share one type, so only their ids tell
 * them apart during lookup.
 */
@NonNull
public final AppCompatImageView editCloseIcon;

/**
 * Nested binding of the included empty layout; its children are reached through its fields.
 */
@NonNull
public final EmptyViewBinding emptyLayout;

@NonNull
public final AppCompatImageView sendButton;

@NonNull
public final AppCompatImageView sendImage;

@NonNull
public final ToolbarLayoutBinding toolbarLayout;

private ViewPublicChatBinding(@NonNull ConstraintLayout rootView,
    @NonNull RecyclerView attendeeRV, @NonNull AppCompatEditText chatEdt,
    @NonNull LinearLayoutCompat chatFieldLayout, @NonNull AppCompatImageView editCloseIcon,
    @NonNull EmptyViewBinding emptyLayout, @NonNull AppCompatImageView sendButton,
    @NonNull AppCompatImageView sendImage, @NonNull ToolbarLayoutBinding toolbarLayout) {
  this.rootView = rootView;
  this.attendeeRV = attendeeRV;
  this.chatEdt = chatEdt;
  this.chatFieldLayout = chatFieldLayout;
  this.editCloseIcon = editCloseIcon;
  this.emptyLayout = emptyLayout;
  this.sendButton = sendButton;
  this.sendImage = sendImage;
  this.toolbarLayout = toolbarLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewPublicChatBinding inflate(@NonNull LayoutInflater inflater) {
  // No parent and no attach: the root stays detached and its layout size attributes wait until it
  // is added to a container.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewPublicChatBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot is false so the layout root, not the parent, is returned and passed to bind.
  View root = inflater.inflate(R.layout.view_public_chat, parent, false);
  if (attachToParent) {
    // Needs a non-null parent whenever attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewPublicChatBinding bind(@NonNull View rootView) {
  // A failed lookup leaves the missing view's id in id and breaks out to the error below.
  int id;
  missingId: {
    id = R.id.attendeeRV;
    // Alphabetical lookup order means that if chatEdt and sendButton are both missing, chatEdt is
    // the id reported.
    RecyclerView attendeeRV = ViewBindings.findChildViewById(rootView, id);
    if (attendeeRV == null) {
      break missingId;
    }

    id = R.id.chatEdt;
    // The found view is cast to AppCompatEditText at this assignment, so a view of another class
    // under this id throws ClassCastException.
    AppCompatEditText chatEdt = ViewBindings.findChildViewById(rootView, id);
    if (chatEdt == null) {
      break missingId;
    }

    id = R.id.chatFieldLayout;
    LinearLayoutCompat chatFieldLayout = ViewBindings.findChildViewById(rootView, id);
    if (chatFieldLayout == null) {
      break missingId;
    }

    id = R.id.editCloseIcon;
    AppCompatImageView editCloseIcon = ViewBindings.findChildViewById(rootView, id);
    if (editCloseIcon == null) {
      break missingId;
    }

    id = R.id.emptyLayout;
    View emptyLayout = ViewBindings.findChildViewById(rootView, id);
    if (emptyLayout == null) {
      break missingId;
    }
    // An exception from the nested bind stops binding here, before the send views and toolbar are
    // looked up.
    EmptyViewBinding binding_emptyLayout = EmptyViewBinding.bind(emptyLayout);

    id = R.id.sendButton;
    AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
    if (sendButton == null) {
      break missingId;
    }

    id = R.id.sendImage;
    AppCompatImageView sendImage = ViewBindings.findChildViewById(rootView, id);
    if (sendImage == null) {
      break missingId;
    }

    id = R.id.toolbarLayout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    // Bound right after it is found; it is the last lookup, so reaching the constructor means
    // every id resolved.
    ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

    // Positional arguments: the three AppCompatImageView values would compile in any order, so
    // this call must follow the constructor's parameter order or the icons end up in the wrong
    // fields.
    return new ViewPublicChatBinding((ConstraintLayout) rootView, attendeeRV, chatEdt,
        chatFieldLayout, editCloseIcon, binding_emptyLayout, sendButton, sendImage,
        binding_toolbarLayout);
  }
  // Turns the id left by the failed lookup into package:id/name form, e.g. ending in
  // :id/sendImage, for the exception message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
