/*
 * Binds one weather detail box, an icon with a title and a value text, to typed fields under a
 * ConstraintLayout root. bind looks up itemIcon, itemTitle and itemValue in that order and creates
 * the binding only when all three are present. Otherwise it throws a NullPointerException with the
 * first missing view's resource name. Both inflate overloads finish in bind.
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

import com.tortavia.app.R;

/**
 * ViewBinding for {@code item_weather_detail_box.xml}.
 */
public final class ItemWeatherDetailBoxBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView itemIcon;

    @NonNull
    public final AppCompatTextView itemTitle;

    @NonNull
    public final AppCompatTextView itemValue;

    private ItemWeatherDetailBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView itemIcon,
            @NonNull AppCompatTextView itemTitle,
            @NonNull AppCompatTextView itemValue) {
        this.rootView = rootView;
        this.itemIcon = itemIcon;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeatherDetailBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot build layout params for the root, so they are
        // left to whoever adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeatherDetailBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept out of inflate and done by addView below, so bind always receives the
        // inflated layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_weather_detail_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeatherDetailBoxBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return with id still holding the ID just searched for, for
        // example R.id.itemValue if only the value text is missing.
        missingId: {
            id = R.id.itemIcon;
            AppCompatImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.itemValue;
            AppCompatTextView itemValue = ViewBindings.findChildViewById(rootView, id);
            if (itemValue == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a ConstraintLayout.
            return new ItemWeatherDetailBoxBinding((ConstraintLayout) rootView, itemIcon, itemTitle, itemValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
