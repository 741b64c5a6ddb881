/*
 * Binds a row for an upcoming day's weather: date and weekday labels, temperature and real-feel
 * texts, a divider view, and a card holding a rain icon. bind searches for the seven children in
 * declaration order and builds the binding only when every one is found. Otherwise it throws,
 * naming the first missing ID. Inflation always ends in bind, so all the fields belong to one
 * freshly inflated tree.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tortavia.app.R;

/**
 * ViewBinding for {@code item_weather_upcomingday.xml}.
 */
public final class ItemWeatherUpcomingdayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView dateText;

    /**
     * Typed as plain View, so any kind of view under this ID is accepted.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final MaterialCardView rainingCardView;

    @NonNull
    public final AppCompatImageView rainingIcon;

    @NonNull
    public final AppCompatTextView realFeelText;

    @NonNull
    public final AppCompatTextView tempText;

    @NonNull
    public final AppCompatTextView weekDay;

    private ItemWeatherUpcomingdayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView dateText,
            @NonNull View lineView,
            @NonNull MaterialCardView rainingCardView,
            @NonNull AppCompatImageView rainingIcon,
            @NonNull AppCompatTextView realFeelText,
            @NonNull AppCompatTextView tempText,
            @NonNull AppCompatTextView weekDay) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.lineView = lineView;
        this.rainingCardView = rainingCardView;
        this.rainingIcon = rainingIcon;
        this.realFeelText = realFeelText;
        this.tempText = tempText;
        this.weekDay = weekDay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherUpcomingdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeatherUpcomingdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent only supplies layout params; attachToParent true needs a non-null parent,
        // since attaching happens by addView below.
        View root = inflater.inflate(R.layout.item_weather_upcomingday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeatherUpcomingdayBinding bind(@NonNull View rootView) {
        int id;
        // Each of the seven checks stores its ID before searching, so the exception names exactly
        // the first view not found: if tempText and weekDay are both missing, tempText is
        // reported.
        missingId: {
            id = R.id.dateText;
            AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.lineView;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.rainingCardView;
            // The assignment casts the found view to MaterialCardView, so a view of another type
            // under this ID fails with ClassCastException instead of the missing-view exception.
            MaterialCardView rainingCardView = ViewBindings.findChildViewById(rootView, id);
            if (rainingCardView == null) {
                break missingId;
            }

            id = R.id.rainingIcon;
            AppCompatImageView rainingIcon = ViewBindings.findChildViewById(rootView, id);
            if (rainingIcon == null) {
                break missingId;
            }

            id = R.id.realFeelText;
            AppCompatTextView realFeelText = ViewBindings.findChildViewById(rootView, id);
            if (realFeelText == null) {
                break missingId;
            }

            id = R.id.tempText;
            AppCompatTextView tempText = ViewBindings.findChildViewById(rootView, id);
            if (tempText == null) {
                break missingId;
            }

            id = R.id.weekDay;
            AppCompatTextView weekDay = ViewBindings.findChildViewById(rootView, id);
            if (weekDay == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; every other argument was null-checked above.
            return new ItemWeatherUpcomingdayBinding((ConstraintLayout) rootView, dateText, lineView, rainingCardView,
                    rainingIcon, realFeelText, tempText, weekDay);
        }
        // getResourceName returns the full name, for example package:id/weekDay for a missing
        // weekday label, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
