/*
 * Binds the livepoll_progress_item layout, a row holding two text views and a linear progress
 * indicator. Inflation leads into bind, which looks up the three children in field order. It
 * either returns a fully populated binding or throws a NullPointerException naming the first
 * absent id.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.tortavia.app.R;

public final class LivepollProgressItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView pollAnswer;

  @NonNull
  public final LinearProgressIndicator voteProgressBar;

  @NonNull
  public final AppCompatTextView votedPercentage;

  /**
   * Reached only through bind, after all three children were found non-null.
   */
  private LivepollProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView pollAnswer, @NonNull LinearProgressIndicator voteProgressBar,
      @NonNull AppCompatTextView votedPercentage) {
    this.rootView = rootView;
    this.pollAnswer = pollAnswer;
    this.voteProgressBar = voteProgressBar;
    this.votedPercentage = votedPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivepollProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivepollProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, comes back and is passed to
    // bind. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.livepoll_progress_item, parent, false);
    // When this is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if voteProgressBar is absent, pollAnswer is found first and the voteProgressBar
   * lookup then returns null. The message names voteProgressBar, and votedPercentage is never
   * checked.
   */
  @NonNull
  public static LivepollProgressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.pollAnswer;
      AppCompatTextView pollAnswer = ViewBindings.findChildViewById(rootView, id);
      if (pollAnswer == null) {
        break missingId;
      }

      id = R.id.voteProgressBar;
      LinearProgressIndicator voteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (voteProgressBar == null) {
        break missingId;
      }

      id = R.id.votedPercentage;
      AppCompatTextView votedPercentage = ViewBindings.findChildViewById(rootView, id);
      if (votedPercentage == null) {
        break missingId;
      }

      return new LivepollProgressItemBinding((ConstraintLayout) rootView, pollAnswer,
          voteProgressBar, votedPercentage);
    }
    // id still holds the value assigned just before the failing lookup, which is why each step
    // sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
