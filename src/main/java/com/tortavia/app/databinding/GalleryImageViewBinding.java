/*
 * Binds the full-image gallery layout to a close icon, an image view and an inner ConstraintLayout
 * container. Both inflate overloads end in bind. bind checks closeIcon, postImage and postLayout
 * in that order and builds the binding only when all three exist. Otherwise it throws with the
 * first missing ID's resource name.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/**
 * ViewBinding for {@code gallery_image_view.xml}.
 */
public final class GalleryImageViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView postImage;

    /**
     * A child container found by its own ID, distinct from the root even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout postLayout;

    private GalleryImageViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView closeIcon,
            @NonNull AppCompatImageView postImage,
            @NonNull ConstraintLayout postLayout) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.postImage = postImage;
        this.postLayout = postLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller places getRoot() in the
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryImageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.gallery_image_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryImageViewBinding bind(@NonNull View rootView) {
        int id;
        // The IDs are checked in a fixed order, so if closeIcon and postLayout are both missing,
        // only closeIcon is reported.
        missingId: {
            id = R.id.closeIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.postImage;
            AppCompatImageView postImage = ViewBindings.findChildViewById(rootView, id);
            if (postImage == null) {
                break missingId;
            }

            id = R.id.postLayout;
            ConstraintLayout postLayout = ViewBindings.findChildViewById(rootView, id);
            if (postLayout == null) {
                break missingId;
            }

            // Casting the root assumes the layout's top element is a ConstraintLayout.
            return new GalleryImageViewBinding((ConstraintLayout) rootView, closeIcon, postImage, postLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
