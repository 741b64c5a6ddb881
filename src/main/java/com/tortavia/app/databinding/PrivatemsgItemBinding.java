/*
 * Gives typed access to the twelve child views of the privatemsg_item layout under a
 * ConstraintLayout root. inflate creates the layout, optionally adds it to a parent, and then
 * calls bind; bind can also be used on a root inflated elsewhere. bind looks up each child by ID
 * in a fixed order, and any null result jumps out of the labeled block. The constructor therefore
 * only ever runs with every view found. A missing view surfaces as a NullPointerException carrying
 * that view's resource name.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

/**
 * The private constructor means every instance comes through bind, so no field can be null once an
 * instance exists.
 */
public final class PrivatemsgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView alphabet;

  @NonNull
  public final RelativeLayout badgeCountLayout;

  /**
   * Also a ShapeableImageView, like profilePic, but a separate view with its own ID.
   */
  @NonNull
  public final ShapeableImageView bgImageView;

  @NonNull
  public final LinearLayoutCompat blockLayout;

  @NonNull
  public final AppCompatTextView chatCount;

  @NonNull
  public final AppCompatTextView dateTimeText;

  @NonNull
  public final AppCompatTextView lastMessage;

  @NonNull
  public final LinearLayoutCompat messageDataLayout;

  @NonNull
  public final AppCompatTextView profileAlphabet;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final ShapeableImageView profilePic;

  /**
   * A nested ConstraintLayout distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout profilePicLayout;

  private PrivatemsgItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView alphabet, @NonNull RelativeLayout badgeCountLayout,
      @NonNull ShapeableImageView bgImageView, @NonNull LinearLayoutCompat blockLayout,
      @NonNull AppCompatTextView chatCount, @NonNull AppCompatTextView dateTimeText,
      @NonNull AppCompatTextView lastMessage, @NonNull LinearLayoutCompat messageDataLayout,
      @NonNull AppCompatTextView profileAlphabet, @NonNull AppCompatTextView profileName,
      @NonNull ShapeableImageView profilePic, @NonNull ConstraintLayout profilePicLayout) {
    this.rootView = rootView;
    this.alphabet = alphabet;
    this.badgeCountLayout = badgeCountLayout;
    this.bgImageView = bgImageView;
    this.blockLayout = blockLayout;
    this.chatCount = chatCount;
    this.dateTimeText = dateTimeText;
    this.lastMessage = lastMessage;
    this.messageDataLayout = messageDataLayout;
    this.profileAlphabet = profileAlphabet;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.profilePicLayout = profilePicLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivatemsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivatemsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this row's root; that root is what bind casts, and
    // passing parent still gives it layout parameters.
    View root = inflater.inflate(R.layout.privatemsg_item, parent, false);
    // The row is added only here, and parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivatemsgItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here. When a lookup breaks out, this variable is what the
    // code after the block uses to name the missing view.
    int id;
    missingId: {
      // The twelve lookups run in alphabetical order of their IDs. Only the first missing view is
      // reported: with chatCount and profileName both absent, the message names chatCount and
      // stops there.
      id = R.id.alphabet;
      AppCompatTextView alphabet = ViewBindings.findChildViewById(rootView, id);
      if (alphabet == null) {
        break missingId;
      }

      id = R.id.badgeCountLayout;
      RelativeLayout badgeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeCountLayout == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ShapeableImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.blockLayout;
      LinearLayoutCompat blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.chatCount;
      AppCompatTextView chatCount = ViewBindings.findChildViewById(rootView, id);
      if (chatCount == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      AppCompatTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.lastMessage;
      AppCompatTextView lastMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastMessage == null) {
        break missingId;
      }

      id = R.id.messageDataLayout;
      LinearLayoutCompat messageDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDataLayout == null) {
        break missingId;
      }

      id = R.id.profileAlphabet;
      AppCompatTextView profileAlphabet = ViewBindings.findChildViewById(rootView, id);
      if (profileAlphabet == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePic;
      ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.profilePicLayout;
      ConstraintLayout profilePicLayout = ViewBindings.findChildViewById(rootView, id);
      if (profilePicLayout == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout; any other root type throws
      // ClassCastException here after every lookup has passed.
      return new PrivatemsgItemBinding((ConstraintLayout) rootView, alphabet, badgeCountLayout,
          bgImageView, blockLayout, chatCount, dateTimeText, lastMessage, messageDataLayout,
          profileAlphabet, profileName, profilePic, profilePicLayout);
    }
    // Reached only through a break. getResourceName turns the ID into a package:id/entry string,
    // so the message reads like "Missing required view with ID: package:id/chatCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
