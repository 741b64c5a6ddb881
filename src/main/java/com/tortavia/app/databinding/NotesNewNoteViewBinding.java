/*
 * Holds typed references to the views of the notes_new_note_view layout so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind, or a caller hands an already inflated root straight to bind. bind looks up every required
 * child by ID and wraps the included toolbar view in its own ToolbarLayoutBinding. Only after all
 * of that succeeds does it build the instance, so any instance that exists has all fields filled.
 * A missing view ends in a NullPointerException naming that view's resource.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

/**
 * Instances come only from bind, because the constructor is private; each one keeps the root it
 * was bound to for its whole life.
 */
public final class NotesNewNoteViewBinding implements ViewBinding {
 @NonNull
 private final LinearLayoutCompat rootView;

 @NonNull
 public final AppCompatImageView deleteNotes;

 @NonNull
 public final AppCompatTextView descText;

 @NonNull
 public final AppCompatTextView emptyText;

 @NonNull
 public final AppCompatEditText notesDesc;

 @NonNull
 public final AppCompatEditText notesTitle;

 /**
  * A nested binding rather than a view, giving access to the children of the included toolbar
  * layout.
  */
 @NonNull
 public final ToolbarLayoutBinding toolbarLayout;

 private NotesNewNoteViewBinding(@NonNull LinearLayoutCompat rootView,
     @NonNull AppCompatImageView deleteNotes, @NonNull AppCompatTextView descText,
     @NonNull AppCompatTextView emptyText, @NonNull AppCompatEditText notesDesc,
     @NonNull AppCompatEditText notesTitle, @NonNull ToolbarLayoutBinding toolbarLayout) {
   this.rootView = rootView;
   this.deleteNotes = deleteNotes;
   this.descText = descText;
   this.emptyText = emptyText;
   this.notesDesc = notesDesc;
   this.notesTitle = notesTitle;
   this.toolbarLayout = toolbarLayout;
 }

 @Override
 @NonNull
 public LinearLayoutCompat getRoot() {
   return rootView;
 }

 @NonNull
 public static NotesNewNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
   // With no parent, the root gets no layout parameters from a container and is returned detached.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static NotesNewNoteViewBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // attachToRoot is always false here, so inflate returns the layout's own root and not the
   // parent, which is what bind needs. Passing parent still lets the root receive layout
   // parameters from it.
   View root = inflater.inflate(R.layout.notes_new_note_view, parent, false);
   // When attachToParent is true, parent must be non-null, because addView is called on it
   // directly.
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }

 @NonNull
 public static NotesNewNoteViewBinding bind(@NonNull View rootView) {
   // id is set before each lookup, so after a failed lookup breaks out of the block it still holds
   // the ID that was not found.
   int id;
   missingId: {
     id = R.id.deleteNotes;
     AppCompatImageView deleteNotes = ViewBindings.findChildViewById(rootView, id);
     if (deleteNotes == null) {
       break missingId;
     }

     id = R.id.descText;
     AppCompatTextView descText = ViewBindings.findChildViewById(rootView, id);
     if (descText == null) {
       break missingId;
     }

     id = R.id.emptyText;
     AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
     if (emptyText == null) {
       break missingId;
     }

     id = R.id.notesDesc;
     AppCompatEditText notesDesc = ViewBindings.findChildViewById(rootView, id);
     if (notesDesc == null) {
       break missingId;
     }

     id = R.id.notesTitle;
     AppCompatEditText notesTitle = ViewBindings.findChildViewById(rootView, id);
     if (notesTitle == null) {
       break missingId;
     }

     id = R.id.toolbarLayout;
     View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
     if (toolbarLayout == null) {
       break missingId;
     }
     // The toolbar is found as a plain View and handed to ToolbarLayoutBinding.bind to build the
     // nested binding; anything that call throws passes through unchanged.
     ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

     // The root given to bind must be a LinearLayoutCompat; any other root type fails this cast
     // with a ClassCastException, after all the lookups have already succeeded.
     return new NotesNewNoteViewBinding((LinearLayoutCompat) rootView, deleteNotes, descText,
         emptyText, notesDesc, notesTitle, binding_toolbarLayout);
   }
   // Reached only through a break. The numeric ID is turned into its resource name, of the form
   // package:id/entry, so the message names the missing view.
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }
}
