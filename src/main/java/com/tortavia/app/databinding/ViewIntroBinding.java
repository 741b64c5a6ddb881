/*
 * Binds the view_intro layout, exposing its back, skip and finish text views, the bottom
 * container, the slides ViewPager and the included toolbar as final fields. Either inflate
 * overload builds the tree from the layout resource and hands its root to bind. bind resolves each
 * id in a fixed order and returns a binding only once every required view is found. The first
 * absent view causes a NullPointerException that names it.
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
import androidx.viewpager.widget.ViewPager;

import com.tortavia.app.R;

public final class ViewIntroBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts its argument to ConstraintLayout only
   * after every lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView finishButton;

  @NonNull
  public final AppCompatTextView skipButton;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ViewPager viewpagerSlides;

  private ViewIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView backButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatTextView finishButton, @NonNull AppCompatTextView skipButton,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull ViewPager viewpagerSlides) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.finishButton = finishButton;
    this.skipButton = skipButton;
    this.toolbarLayout = toolbarLayout;
    this.viewpagerSlides = viewpagerSlides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntroBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still set to the id that failed, which
    // skips the return.
    missingId: {
      id = R.id.backButton;
      AppCompatTextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.finishButton;
      AppCompatTextView finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // Looked up as a plain View, because the binding stores the result of
      // ToolbarLayoutBinding.bind rather than the view itself.
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.viewpagerSlides;
      ViewPager viewpagerSlides = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerSlides == null) {
        break missingId;
      }

      return new ViewIntroBinding((ConstraintLayout) rootView, backButton, bottomLayout,
          finishButton, skipButton, binding_toolbarLayout, viewpagerSlides);
    }
    // Reached only through a break. For example, if finishButton is missing after backButton and
    // bottomLayout were found, the message names finishButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
