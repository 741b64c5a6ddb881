/*
 * Binds the folder list item layout, whose root is a MaterialCardView, to typed references for a
 * color container and a name label. The inflate overloads build the tree and pass it to bind. bind
 * looks up the two children in order and throws, naming the first missing ID, if either is absent.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tortavia.app.R;

/**
 * ViewBinding для {@code folder_item.xml}.
 */
public final class FolderItemBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final RelativeLayout colorLayout;

    @NonNull
    public final AppCompatTextView folderName;

    /**
     * Points at the same object as the private root, not at a separate child view.
     */
    @NonNull
    public final MaterialCardView parentCardView;

    private FolderItemBinding(@NonNull MaterialCardView rootView,
            @NonNull RelativeLayout colorLayout,
            @NonNull AppCompatTextView folderName,
            @NonNull MaterialCardView parentCardView) {
        this.rootView = rootView;
        this.colorLayout = colorLayout;
        this.folderName = folderName;
        this.parentCardView = parentCardView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_item, parent, false);
        // Calling with attachToParent true and a null parent makes this call fail, so a container
        // is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderItemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so the exception after the block names exactly
        // the view that was not found.
        missingId: {
            id = R.id.colorLayout;
            RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.folderName;
            AppCompatTextView folderName = ViewBindings.findChildViewById(rootView, id);
            if (folderName == null) {
                break missingId;
            }

            // No lookup is done for parentCardView: the root itself is reused, so this field and
            // getRoot() return one object.
            MaterialCardView parentCardView = (MaterialCardView) rootView;
            return new FolderItemBinding((MaterialCardView) rootView, colorLayout, folderName, parentCardView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
