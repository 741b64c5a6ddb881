/*
 * Holds direct references to the views of the livepoll_poll_item layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * eight required descendants by id and passes them, with the root, to the private constructor. A
 * missing descendant ends in a NullPointerException, so no partly filled object is ever returned.
 * The fields are final, so an instance keeps exposing the same view objects and never looks them
 * up again.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tortavia.app.R;

public final class LivepollPollItemBinding implements ViewBinding {
  /**
   * This is the view that bind received. It is kept private, so callers reach it only through
   * getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView allVotesText;

  @NonNull
  public final View lineOne;

  @NonNull
  public final MaterialCardView livePollCardView;

  @NonNull
  public final AppCompatTextView pollQuestion;

  @NonNull
  public final LinearLayoutCompat pollResultLinearLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayoutCompat radioLayout;

  @NonNull
  public final AppCompatTextView voteButton;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null. The fields are final and keep these references for the object's whole life.
   */
  private LivepollPollItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView allVotesText, @NonNull View lineOne,
      @NonNull MaterialCardView livePollCardView, @NonNull AppCompatTextView pollQuestion,
      @NonNull LinearLayoutCompat pollResultLinearLayout, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayoutCompat radioLayout, @NonNull AppCompatTextView voteButton) {
    this.rootView = rootView;
    this.allVotesText = allVotesText;
    this.lineOne = lineOne;
    this.livePollCardView = livePollCardView;
    this.pollQuestion = pollQuestion;
    this.pollResultLinearLayout = pollResultLinearLayout;
    this.radioGroup = radioGroup;
    this.radioLayout = radioLayout;
    this.voteButton = voteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent, the root's layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static LivepollPollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is then
   * dereferenced to add the view.
   */
  @NonNull
  public static LivepollPollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root,
    // while the call still returns the inflated root itself. With true, inflate would return the
    // parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.livepoll_poll_item, parent, false);
    // Adding the view after inflation gives the same end state as attaching during inflation,
    // while keeping root as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only descendants of rootView are searched, so rootView must be the layout's top view. On
   * success every public field is non-null.
   */
  @NonNull
  public static LivepollPollItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.allVotesText;
      AppCompatTextView allVotesText = ViewBindings.findChildViewById(rootView, id);
      if (allVotesText == null) {
        break missingId;
      }

      id = R.id.lineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.livePollCardView;
      MaterialCardView livePollCardView = ViewBindings.findChildViewById(rootView, id);
      if (livePollCardView == null) {
        break missingId;
      }

      id = R.id.pollQuestion;
      AppCompatTextView pollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pollQuestion == null) {
        break missingId;
      }

      id = R.id.pollResultLinearLayout;
      LinearLayoutCompat pollResultLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollResultLinearLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioLayout;
      LinearLayoutCompat radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }

      id = R.id.voteButton;
      AppCompatTextView voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new LivepollPollItemBinding((ConstraintLayout) rootView, allVotesText, lineOne,
          livePollCardView, pollQuestion, pollResultLinearLayout, radioGroup, radioLayout,
          voteButton);
    }
    // Turns the first missing id into its full resource name, for example
    // "com.tortavia.app:id/voteButton". When several are absent, lookup order decides which one
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
