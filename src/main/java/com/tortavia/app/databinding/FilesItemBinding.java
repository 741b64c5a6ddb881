/*
 * Binds the files_item card, which shows a title and a date line and has four image views for
 * delete, edit, share and view. inflate inflates the card and calls bind, which finds the six
 * children in order, stopping at the first one missing. Adapters then attach click handlers
 * through the public final fields and fill in the text.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tortavia.app.R;

public final class FilesItemBinding implements ViewBinding {
  /**
   * Stored with its concrete card type, so getRoot() returns a MaterialCardView with no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * dateNotes, deleteNote and editNote share a naming pattern with notes but are part of the
   * files_item card.
   */
  @NonNull
  public final AppCompatTextView dateNotes;

  @NonNull
  public final AppCompatImageView deleteNote;

  @NonNull
  public final AppCompatImageView editNote;

  @NonNull
  public final AppCompatTextView filesTitle;

  @NonNull
  public final AppCompatImageView shareFile;

  @NonNull
  public final AppCompatImageView viewFile;

  private FilesItemBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView dateNotes,
      @NonNull AppCompatImageView deleteNote, @NonNull AppCompatImageView editNote,
      @NonNull AppCompatTextView filesTitle, @NonNull AppCompatImageView shareFile,
      @NonNull AppCompatImageView viewFile) {
    this.rootView = rootView;
    this.dateNotes = dateNotes;
    this.deleteNote = deleteNote;
    this.editNote = editNote;
    this.filesTitle = filesTitle;
    this.shareFile = shareFile;
    this.viewFile = viewFile;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView by hand means the returned binding always
    // wraps the card, not the parent.
    View root = inflater.inflate(R.layout.files_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilesItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is assigned before each lookup, so after a break it holds exactly the id that was not
    // found.
    missingId: {
      id = R.id.dateNotes;
      AppCompatTextView dateNotes = ViewBindings.findChildViewById(rootView, id);
      if (dateNotes == null) {
        break missingId;
      }

      id = R.id.deleteNote;
      AppCompatImageView deleteNote = ViewBindings.findChildViewById(rootView, id);
      if (deleteNote == null) {
        break missingId;
      }

      id = R.id.editNote;
      AppCompatImageView editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.filesTitle;
      AppCompatTextView filesTitle = ViewBindings.findChildViewById(rootView, id);
      if (filesTitle == null) {
        break missingId;
      }

      id = R.id.shareFile;
      AppCompatImageView shareFile = ViewBindings.findChildViewById(rootView, id);
      if (shareFile == null) {
        break missingId;
      }

      id = R.id.viewFile;
      // The last check; viewFile is looked up only after the five views before it have all been
      // found.
      AppCompatImageView viewFile = ViewBindings.findChildViewById(rootView, id);
      if (viewFile == null) {
        break missingId;
      }

      // All six children are non-null here; only the unchecked cast of the root can still fail.
      return new FilesItemBinding((MaterialCardView) rootView, dateNotes, deleteNote, editNote,
          filesTitle, shareFile, viewFile);
    }
    // If deleteNote and shareFile are both missing, only deleteNote is named, because the search
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
