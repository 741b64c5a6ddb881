/*
 * Binds the view tree inflated from R.layout.view_weather, exposing thirty-eight descendants as
 * final fields under a NestedScrollView root. inflate turns the layout into a root view and hands
 * it to bind. bind looks up each id in turn and returns a binding only after every lookup has
 * produced a view. One field differs from the rest: toolbarLayout holds a nested
 * ToolbarLayoutBinding built from the view found under that id, not a view. Only bind calls the
 * private constructor, and every field is final, so the references stay fixed for the binding's
 * lifetime.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tortavia.app.R;

/**
 * Implementing ViewBinding lets generic code accept this object and call getRoot without knowing
 * the concrete layout.
 */
public final class ViewWeatherBinding implements ViewBinding {
  /**
   * Root passed to bind and cast to NestedScrollView; getRoot returns exactly this instance, so
   * callers add or remove the whole tree through it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView cityText;

  @NonNull
  public final AppCompatImageView cloudImg;

  @NonNull
  public final MaterialCardView cloudyCardView;

  @NonNull
  public final AppCompatImageView cloudyIcon;

  @NonNull
  public final AppCompatTextView cloudyPercent;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final ConstraintLayout degreeLayout;

  @NonNull
  public final AppCompatTextView degreeSmallText;

  @NonNull
  public final AppCompatTextView degreeText;

  @NonNull
  public final AppCompatTextView descriptionWeather;

  /**
   * Typed as plain View, so callers get only View methods without a cast; any view class under
   * this id is accepted by bind.
   */
  @NonNull
  public final View lineLeftMoonrise;

  @NonNull
  public final View lineLeftSunrise;

  @NonNull
  public final View lineRightMoonrise;

  @NonNull
  public final View lineRightSunrise;

  @NonNull
  public final AppCompatImageView moonriseIcon;

  @NonNull
  public final ConstraintLayout moonriseLayout;

  @NonNull
  public final AppCompatTextView moonriseText;

  @NonNull
  public final AppCompatTextView moonriseTiming;

  @NonNull
  public final AppCompatTextView moonsetText;

  @NonNull
  public final AppCompatTextView moonsetTiming;

  @NonNull
  public final MaterialCardView rainingCardView;

  @NonNull
  public final AppCompatTextView rainingChance;

  @NonNull
  public final AppCompatImageView rainingIcon;

  /**
   * Found as a child of the root; the binding's actual root is the NestedScrollView in rootView,
   * not this ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootWeatherLayout;

  @NonNull
  public final AppCompatTextView statusWeather;

  @NonNull
  public final AppCompatImageView sunriseIcon;

  @NonNull
  public final ConstraintLayout sunriseLayout;

  @NonNull
  public final AppCompatTextView sunriseText;

  @NonNull
  public final AppCompatTextView sunriseTiming;

  @NonNull
  public final AppCompatTextView sunsetText;

  @NonNull
  public final AppCompatTextView sunsetTiming;

  /**
   * Holds a binding for the subtree found under R.id.toolbarLayout rather than the view itself;
   * reach that subtree's root through this object's getRoot.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout topWeatherStatusLayout;

  /**
   * Only located here; nothing in this class attaches an adapter or layout manager, so that setup
   * falls to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView upcomingDaysRV;

  @NonNull
  public final LinearLayout weatherBoxLayout;

  @NonNull
  public final AppCompatTextView windSpeed;

  @NonNull
  public final AppCompatImageView windyIcon;

  @NonNull
  public final MaterialCardView windycardView;

  /**
   * The argument order must match the call in bind. Many parameters share a type, such as
   * AppCompatTextView, so swapping two of them still compiles but wires the wrong views to the
   * fields.
   */
  private ViewWeatherBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView cityText, @NonNull AppCompatImageView cloudImg,
      @NonNull MaterialCardView cloudyCardView, @NonNull AppCompatImageView cloudyIcon,
      @NonNull AppCompatTextView cloudyPercent, @NonNull AppCompatTextView dateText,
      @NonNull ConstraintLayout degreeLayout, @NonNull AppCompatTextView degreeSmallText,
      @NonNull AppCompatTextView degreeText, @NonNull AppCompatTextView descriptionWeather,
      @NonNull View lineLeftMoonrise, @NonNull View lineLeftSunrise,
      @NonNull View lineRightMoonrise, @NonNull View lineRightSunrise,
      @NonNull AppCompatImageView moonriseIcon, @NonNull ConstraintLayout moonriseLayout,
      @NonNull AppCompatTextView moonriseText, @NonNull AppCompatTextView moonriseTiming,
      @NonNull AppCompatTextView moonsetText, @NonNull AppCompatTextView moonsetTiming,
      @NonNull MaterialCardView rainingCardView, @NonNull AppCompatTextView rainingChance,
      @NonNull AppCompatImageView rainingIcon, @NonNull ConstraintLayout rootWeatherLayout,
      @NonNull AppCompatTextView statusWeather, @NonNull AppCompatImageView sunriseIcon,
      @NonNull ConstraintLayout sunriseLayout, @NonNull AppCompatTextView sunriseText,
      @NonNull AppCompatTextView sunriseTiming, @NonNull AppCompatTextView sunsetText,
      @NonNull AppCompatTextView sunsetTiming, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull ConstraintLayout topWeatherStatusLayout, @NonNull RecyclerView upcomingDaysRV,
      @NonNull LinearLayout weatherBoxLayout, @NonNull AppCompatTextView windSpeed,
      @NonNull AppCompatImageView windyIcon, @NonNull MaterialCardView windycardView) {
    this.rootView = rootView;
    this.cityText = cityText;
    this.cloudImg = cloudImg;
    this.cloudyCardView = cloudyCardView;
    this.cloudyIcon = cloudyIcon;
    this.cloudyPercent = cloudyPercent;
    this.dateText = dateText;
    this.degreeLayout = degreeLayout;
    this.degreeSmallText = degreeSmallText;
    this.degreeText = degreeText;
    this.descriptionWeather = descriptionWeather;
    this.lineLeftMoonrise = lineLeftMoonrise;
    this.lineLeftSunrise = lineLeftSunrise;
    this.lineRightMoonrise = lineRightMoonrise;
    this.lineRightSunrise = lineRightSunrise;
    this.moonriseIcon = moonriseIcon;
    this.moonriseLayout = moonriseLayout;
    this.moonriseText = moonriseText;
    this.moonriseTiming = moonriseTiming;
    this.moonsetText = moonsetText;
    this.moonsetTiming = moonsetTiming;
    this.rainingCardView = rainingCardView;
    this.rainingChance = rainingChance;
    this.rainingIcon = rainingIcon;
    this.rootWeatherLayout = rootWeatherLayout;
    this.statusWeather = statusWeather;
    this.sunriseIcon = sunriseIcon;
    this.sunriseLayout = sunriseLayout;
    this.sunriseText = sunriseText;
    this.sunriseTiming = sunriseTiming;
    this.sunsetText = sunsetText;
    this.sunsetTiming = sunsetTiming;
    this.toolbarLayout = toolbarLayout;
    this.topWeatherStatusLayout = topWeatherStatusLayout;
    this.upcomingDaysRV = upcomingDaysRV;
    this.weatherBoxLayout = weatherBoxLayout;
    this.windSpeed = windSpeed;
    this.windyIcon = windyIcon;
    this.windycardView = windycardView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type narrows ViewBinding's View to NestedScrollView, so callers need no cast to
    // use scroll-specific methods.
    return rootView;
  }

  @NonNull
  public static ViewWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the layout's own root, which bind
    // needs; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.view_weather, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's own root whether or not it was attached, so both paths yield the
    // same binding.
    return bind(root);
  }

  @NonNull
  public static ViewWeatherBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, reported in the exception below.
    int id;
    // Thirty-eight checks run from top to bottom, and the first null ends the block. For example,
    // with cityText present but cloudImg missing, id is R.id.cloudImg and no later id is looked
    // up.
    missingId: {
      id = R.id.cityText;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException before the null check.
      AppCompatTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.cloudImg;
      AppCompatImageView cloudImg = ViewBindings.findChildViewById(rootView, id);
      if (cloudImg == null) {
        break missingId;
      }

      id = R.id.cloudyCardView;
      MaterialCardView cloudyCardView = ViewBindings.findChildViewById(rootView, id);
      if (cloudyCardView == null) {
        break missingId;
      }

      id = R.id.cloudyIcon;
      AppCompatImageView cloudyIcon = ViewBindings.findChildViewById(rootView, id);
      if (cloudyIcon == null) {
        break missingId;
      }

      id = R.id.cloudyPercent;
      AppCompatTextView cloudyPercent = ViewBindings.findChildViewById(rootView, id);
      if (cloudyPercent == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.degreeLayout;
      ConstraintLayout degreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (degreeLayout == null) {
        break missingId;
      }

      id = R.id.degreeSmallText;
      AppCompatTextView degreeSmallText = ViewBindings.findChildViewById(rootView, id);
      if (degreeSmallText == null) {
        break missingId;
      }

      id = R.id.degreeText;
      AppCompatTextView degreeText = ViewBindings.findChildViewById(rootView, id);
      if (degreeText == null) {
        break missingId;
      }

      id = R.id.descriptionWeather;
      AppCompatTextView descriptionWeather = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWeather == null) {
        break missingId;
      }

      id = R.id.lineLeftMoonrise;
      // Because these four locals are plain View, any class matches, so only an absent id can fail
      // these lookups.
      View lineLeftMoonrise = ViewBindings.findChildViewById(rootView, id);
      if (lineLeftMoonrise == null) {
        break missingId;
      }

      id = R.id.lineLeftSunrise;
      View lineLeftSunrise = ViewBindings.findChildViewById(rootView, id);
      if (lineLeftSunrise == null) {
        break missingId;
      }

      id = R.id.lineRightMoonrise;
      View lineRightMoonrise = ViewBindings.findChildViewById(rootView, id);
      if (lineRightMoonrise == null) {
        break missingId;
      }

      id = R.id.lineRightSunrise;
      View lineRightSunrise = ViewBindings.findChildViewById(rootView, id);
      if (lineRightSunrise == null) {
        break missingId;
      }

      id = R.id.moonriseIcon;
      AppCompatImageView moonriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonriseIcon == null) {
        break missingId;
      }

      id = R.id.moonriseLayout;
      ConstraintLayout moonriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (moonriseLayout == null) {
        break missingId;
      }

      id = R.id.moonriseText;
      AppCompatTextView moonriseText = ViewBindings.findChildViewById(rootView, id);
      if (moonriseText == null) {
        break missingId;
      }

      id = R.id.moonriseTiming;
      AppCompatTextView moonriseTiming = ViewBindings.findChildViewById(rootView, id);
      if (moonriseTiming == null) {
        break missingId;
      }

      id = R.id.moonsetText;
      AppCompatTextView moonsetText = ViewBindings.findChildViewById(rootView, id);
      if (moonsetText == null) {
        break missingId;
      }

      id = R.id.moonsetTiming;
      AppCompatTextView moonsetTiming = ViewBindings.findChildViewById(rootView, id);
      if (moonsetTiming == null) {
        break missingId;
      }

      id = R.id.rainingCardView;
      MaterialCardView rainingCardView = ViewBindings.findChildViewById(rootView, id);
      if (rainingCardView == null) {
        break missingId;
      }

      id = R.id.rainingChance;
      AppCompatTextView rainingChance = ViewBindings.findChildViewById(rootView, id);
      if (rainingChance == null) {
        break missingId;
      }

      id = R.id.rainingIcon;
      AppCompatImageView rainingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rainingIcon == null) {
        break missingId;
      }

      id = R.id.rootWeatherLayout;
      ConstraintLayout rootWeatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootWeatherLayout == null) {
        break missingId;
      }

      id = R.id.statusWeather;
      AppCompatTextView statusWeather = ViewBindings.findChildViewById(rootView, id);
      if (statusWeather == null) {
        break missingId;
      }

      id = R.id.sunriseIcon;
      AppCompatImageView sunriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (sunriseIcon == null) {
        break missingId;
      }

      id = R.id.sunriseLayout;
      ConstraintLayout sunriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (sunriseLayout == null) {
        break missingId;
      }

      id = R.id.sunriseText;
      AppCompatTextView sunriseText = ViewBindings.findChildViewById(rootView, id);
      if (sunriseText == null) {
        break missingId;
      }

      id = R.id.sunriseTiming;
      AppCompatTextView sunriseTiming = ViewBindings.findChildViewById(rootView, id);
      if (sunriseTiming == null) {
        break missingId;
      }

      id = R.id.sunsetText;
      AppCompatTextView sunsetText = ViewBindings.findChildViewById(rootView, id);
      if (sunsetText == null) {
        break missingId;
      }

      id = R.id.sunsetTiming;
      AppCompatTextView sunsetTiming = ViewBindings.findChildViewById(rootView, id);
      if (sunsetTiming == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because it only feeds ToolbarLayoutBinding.bind below; the null
      // check comes first so that call never receives null.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws surfaces ahead of the
      // checks for topWeatherStatusLayout and later ids; the constructor stores this nested
      // binding, not the raw View.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.topWeatherStatusLayout;
      ConstraintLayout topWeatherStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (topWeatherStatusLayout == null) {
        break missingId;
      }

      id = R.id.upcomingDaysRV;
      RecyclerView upcomingDaysRV = ViewBindings.findChildViewById(rootView, id);
      if (upcomingDaysRV == null) {
        break missingId;
      }

      id = R.id.weatherBoxLayout;
      LinearLayout weatherBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherBoxLayout == null) {
        break missingId;
      }

      id = R.id.windSpeed;
      AppCompatTextView windSpeed = ViewBindings.findChildViewById(rootView, id);
      if (windSpeed == null) {
        break missingId;
      }

      id = R.id.windyIcon;
      AppCompatImageView windyIcon = ViewBindings.findChildViewById(rootView, id);
      if (windyIcon == null) {
        break missingId;
      }

      id = R.id.windycardView;
      MaterialCardView windycardView = ViewBindings.findChildViewById(rootView, id);
      if (windycardView == null) {
        break missingId;
      }

      // All thirty-eight lookups have succeeded; the root is cast last, so a root that is not a
      // NestedScrollView fails with ClassCastException only after every child was found.
      return new ViewWeatherBinding((NestedScrollView) rootView, cityText, cloudImg, cloudyCardView,
          cloudyIcon, cloudyPercent, dateText, degreeLayout, degreeSmallText, degreeText,
          descriptionWeather, lineLeftMoonrise, lineLeftSunrise, lineRightMoonrise, lineRightSunrise,
          moonriseIcon, moonriseLayout, moonriseText, moonriseTiming, moonsetText, moonsetTiming,
          rainingCardView, rainingChance, rainingIcon, rootWeatherLayout, statusWeather, sunriseIcon,
          sunriseLayout, sunriseText, sunriseTiming, sunsetText, sunsetTiming, binding_toolbarLayout,
          topWeatherStatusLayout, upcomingDaysRV, weatherBoxLayout, windSpeed, windyIcon,
          windycardView);
    }
    // Reached only via break, with id naming the first absent view; getResourceName yields a
    // package:id/entry string, for example one ending in id/windSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates out of bind and out of either inflate
    // overload to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
