/*
 * Gives typed access to the seventeen required views of the view_event_code layout. One of them,
 * an included loading sub-layout, is held as its own nested binding. inflate creates the tree and
 * defers to bind. bind looks up each ID in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it passes every view, in order, to the private
 * constructor. The fields are final, so they keep pointing at the views found when bind ran.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tortavia.app.R;
import com.tortavia.app.utils.libs.EnhancedWrapContentViewPager;

public final class ViewEventCodeBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, and it is the same view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addNewEventPlus;

  @NonNull
  public final AppCompatTextView addNewEventText;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final MaterialButton enterButton;

  @NonNull
  public final AppCompatTextView errorMessage;

  @NonNull
  public final AppCompatEditText eventCodeEdt;

  @NonNull
  public final ConstraintLayout eventLayout;

  /**
   * Typed as EnhancedWrapContentViewPager, so the view under this ID must be of that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final EnhancedWrapContentViewPager eventsViewPager;

  @NonNull
  public final ConstraintLayout innerContainer;

  /**
   * Nested binding of the included loading layout, not the included root view itself.
   */
  @NonNull
  public final ViewLoadingBinding loadingLayout;

  @NonNull
  public final AppCompatImageView mainLogo;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final AppCompatImageView qrCodeImage;

  @NonNull
  public final AppCompatTextView scanQRText;

  @NonNull
  public final AppCompatImageView settingsUpArrow;

  @NonNull
  public final RelativeLayout settingsUpArrowLayout;

  @NonNull
  public final LinearLayout sliderDots;

  /**
   * Arguments are matched by position. Several share a type: three ConstraintLayout views, four
   * AppCompatImageView views and four AppCompatTextView views. A reordered call therefore still
   * compiles but stores views in the wrong fields, so keep this order in step with the call at the
   * end of bind.
   */
  private ViewEventCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addNewEventPlus, @NonNull AppCompatTextView addNewEventText,
      @NonNull AppCompatTextView cancelText, @NonNull MaterialButton enterButton,
      @NonNull AppCompatTextView errorMessage, @NonNull AppCompatEditText eventCodeEdt,
      @NonNull ConstraintLayout eventLayout,
      @NonNull EnhancedWrapContentViewPager eventsViewPager,
      @NonNull ConstraintLayout innerContainer, @NonNull ViewLoadingBinding loadingLayout,
      @NonNull AppCompatImageView mainLogo, @NonNull ConstraintLayout middleLayout,
      @NonNull AppCompatImageView qrCodeImage, @NonNull AppCompatTextView scanQRText,
      @NonNull AppCompatImageView settingsUpArrow, @NonNull RelativeLayout settingsUpArrowLayout,
      @NonNull LinearLayout sliderDots) {
    this.rootView = rootView;
    this.addNewEventPlus = addNewEventPlus;
    this.addNewEventText = addNewEventText;
    this.cancelText = cancelText;
    this.enterButton = enterButton;
    this.errorMessage = errorMessage;
    this.eventCodeEdt = eventCodeEdt;
    this.eventLayout = eventLayout;
    this.eventsViewPager = eventsViewPager;
    this.innerContainer = innerContainer;
    this.loadingLayout = loadingLayout;
    this.mainLogo = mainLogo;
    this.middleLayout = middleLayout;
    this.qrCodeImage = qrCodeImage;
    this.scanQRText = scanQRText;
    this.settingsUpArrow = settingsUpArrow;
    this.settingsUpArrowLayout = settingsUpArrowLayout;
    this.sliderDots = sliderDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the parent supply layout params while addView below does the
    // attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_event_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventCodeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break leaves it at the first absent view. E.g.
    // if mainLogo and qrCodeImage are both missing, only mainLogo is reported; qrCodeImage shows
    // up only after mainLogo is restored.
    int id;
    missingId: {
      id = R.id.addNewEventPlus;
      // The lookup's type comes from the variable, so a view of a different class under this ID
      // throws ClassCastException rather than reaching the missing-ID path.
      AppCompatImageView addNewEventPlus = ViewBindings.findChildViewById(rootView, id);
      if (addNewEventPlus == null) {
        break missingId;
      }

      id = R.id.addNewEventText;
      AppCompatTextView addNewEventText = ViewBindings.findChildViewById(rootView, id);
      if (addNewEventText == null) {
        break missingId;
      }

      id = R.id.cancelText;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.enterButton;
      MaterialButton enterButton = ViewBindings.findChildViewById(rootView, id);
      if (enterButton == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      AppCompatTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.eventCodeEdt;
      AppCompatEditText eventCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (eventCodeEdt == null) {
        break missingId;
      }

      id = R.id.eventLayout;
      ConstraintLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.eventsViewPager;
      EnhancedWrapContentViewPager eventsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (eventsViewPager == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Looked up as plain View because it is an included layout; ViewLoadingBinding.bind then
      // wraps it, and the field keeps that binding.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

      id = R.id.mainLogo;
      AppCompatImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.qrCodeImage;
      AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.scanQRText;
      AppCompatTextView scanQRText = ViewBindings.findChildViewById(rootView, id);
      if (scanQRText == null) {
        break missingId;
      }

      id = R.id.settingsUpArrow;
      AppCompatImageView settingsUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpArrow == null) {
        break missingId;
      }

      id = R.id.settingsUpArrowLayout;
      RelativeLayout settingsUpArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsUpArrowLayout == null) {
        break missingId;
      }

      // The XML ID is slider_dots while the field is sliderDots. Errors use the XML name, e.g.
      // "com.tortavia.app:id/slider_dots"; renaming one side without the other breaks the lookup
      // or the build.
      id = R.id.slider_dots;
      LinearLayout sliderDots = ViewBindings.findChildViewById(rootView, id);
      if (sliderDots == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout, and passes the views in the
      // constructor's exact order; same-typed neighbours such as cancelText and errorMessage would
      // compile if swapped.
      return new ViewEventCodeBinding((ConstraintLayout) rootView, addNewEventPlus, addNewEventText,
          cancelText, enterButton, errorMessage, eventCodeEdt, eventLayout, eventsViewPager,
          innerContainer, binding_loadingLayout, mainLogo, middleLayout, qrCodeImage, scanQRText,
          settingsUpArrow, settingsUpArrowLayout, sliderDots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
