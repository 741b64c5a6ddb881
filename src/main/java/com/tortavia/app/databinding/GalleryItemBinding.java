/*
 * Binds a gallery grid cell layout to its image and options icon under a ConstraintLayout root.
 * bind looks up galleryImg and then imageOptions, returning a binding only if both exist and
 * otherwise throwing a NullPointerException naming the first absent ID. The inflate overloads
 * always finish by calling bind.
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
 * ViewBinding for {@code gallery_item.xml}.
 */
public final class GalleryItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView galleryImg;

    @NonNull
    public final AppCompatImageView imageOptions;

    private GalleryItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView galleryImg,
            @NonNull AppCompatImageView imageOptions) {
        this.rootView = rootView;
        this.galleryImg = galleryImg;
        this.imageOptions = imageOptions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed so the inflater never attaches; the root is attached below only
        // on request, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it identifies the missing view;
        // for example, a missing imageOptions reports package:id/imageOptions.
        missingId: {
            id = R.id.galleryImg;
            AppCompatImageView galleryImg = ViewBindings.findChildViewById(rootView, id);
            if (galleryImg == null) {
                break missingId;
            }

            id = R.id.imageOptions;
            AppCompatImageView imageOptions = ViewBindings.findChildViewById(rootView, id);
            if (imageOptions == null) {
                break missingId;
            }

            // The root is cast, so a layout whose top element is not a ConstraintLayout fails
            // here.
            return new GalleryItemBinding((ConstraintLayout) rootView, galleryImg, imageOptions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
