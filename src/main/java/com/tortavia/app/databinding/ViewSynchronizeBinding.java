/*
 * Wraps the view tree inflated from R.layout.view_synchronize so callers reach its twelve named
 * descendants through final fields instead of repeated lookups. Both inflate overloads funnel into
 * bind. bind resolves each id under the root in a fixed order and builds the object only after
 * every lookup succeeds. Because the constructor is private, bind is the only way to get an
 * instance. The root must be a ConstraintLayout, since bind casts it after the lookups.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class ViewSynchronizeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns the same ConstraintLayout that bind received; every
   * public field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView checkConfigData;

  @NonNull
  public final AppCompatImageView checkEventData;

  @NonNull
  public final AppCompatImageView checkSettingsData;

  @NonNull
  public final ProgressBar eventConfigProgress;

  @NonNull
  public final AppCompatTextView eventConfigText;

  @NonNull
  public final ProgressBar eventDataProgress;

  @NonNull
  public final AppCompatTextView eventDataText;

  @NonNull
  public final ProgressBar eventSettingsProgress;

  @NonNull
  public final AppCompatTextView eventSettingsText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout topLayout;

  private ViewSynchronizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatImageView checkConfigData,
      @NonNull AppCompatImageView checkEventData, @NonNull AppCompatImageView checkSettingsData,
      @NonNull ProgressBar eventConfigProgress, @NonNull AppCompatTextView eventConfigText,
      @NonNull ProgressBar eventDataProgress, @NonNull AppCompatTextView eventDataText,
      @NonNull ProgressBar eventSettingsProgress, @NonNull AppCompatTextView eventSettingsText,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.checkConfigData = checkConfigData;
    this.checkEventData = checkEventData;
    this.checkSettingsData = checkSettingsData;
    this.eventConfigProgress = eventConfigProgress;
    this.eventConfigText = eventConfigText;
    this.eventDataProgress = eventDataProgress;
    this.eventDataText = eventDataText;
    this.eventSettingsProgress = eventSettingsProgress;
    this.eventSettingsText = eventSettingsText;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSynchronizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached,
    // so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSynchronizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params for
    // that parent yet still return the layout's own root, which bind needs; attaching here would
    // return parent instead.
    View root = inflater.inflate(R.layout.view_synchronize, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSynchronizeBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, reported in the exception below.
    int id;
    // Lookups run in field order, so the first absent id wins: if checkEventData and topLayout
    // were both missing, id would still hold R.id.checkEventData when the break fires.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById returns the view under rootView with this id, or null; its generic
      // result is cast on assignment, so a view of the wrong class throws ClassCastException here
      // rather than reaching the null check.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.checkConfigData;
      AppCompatImageView checkConfigData = ViewBindings.findChildViewById(rootView, id);
      if (checkConfigData == null) {
        break missingId;
      }

      id = R.id.checkEventData;
      AppCompatImageView checkEventData = ViewBindings.findChildViewById(rootView, id);
      if (checkEventData == null) {
        break missingId;
      }

      id = R.id.checkSettingsData;
      AppCompatImageView checkSettingsData = ViewBindings.findChildViewById(rootView, id);
      if (checkSettingsData == null) {
        break missingId;
      }

      id = R.id.eventConfigProgress;
      ProgressBar eventConfigProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventConfigProgress == null) {
        break missingId;
      }

      id = R.id.eventConfigText;
      AppCompatTextView eventConfigText = ViewBindings.findChildViewById(rootView, id);
      if (eventConfigText == null) {
        break missingId;
      }

      id = R.id.eventDataProgress;
      ProgressBar eventDataProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventDataProgress == null) {
        break missingId;
      }

      id = R.id.eventDataText;
      AppCompatTextView eventDataText = ViewBindings.findChildViewById(rootView, id);
      if (eventDataText == null) {
        break missingId;
      }

      id = R.id.eventSettingsProgress;
      ProgressBar eventSettingsProgress = ViewBindings.findChildViewById(rootView, id);
      if (eventSettingsProgress == null) {
        break missingId;
      }

      id = R.id.eventSettingsText;
      AppCompatTextView eventSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (eventSettingsText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; a root that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new ViewSynchronizeBinding((ConstraintLayout) rootView, bottomLayout, checkConfigData,
          checkEventData, checkSettingsData, eventConfigProgress, eventConfigText,
          eventDataProgress, eventDataText, eventSettingsProgress, eventSettingsText, progressBar,
          topLayout);
    }
    // Reached only through a break; getResourceName turns the int id into a readable
    // package:id/entry name, for example one ending in id/progressBar when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
