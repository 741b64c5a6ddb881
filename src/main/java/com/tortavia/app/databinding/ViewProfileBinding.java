/*
 * Gives typed access to every input and container of the profile editing layout. inflate creates
 * the layout and delegates to bind, which resolves each child by id under the root in alphabetical
 * order. It binds the included loading and toolbar layouts through their own classes, then passes
 * everything positionally to the private constructor. Any absent view aborts binding with a
 * NullPointerException naming the first missing id, so callers either get a binding whose fields
 * are all set or none.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tortavia.app.R;

public final class ViewProfileBinding implements ViewBinding {
/**
 * Same view that bind received, narrowed to ConstraintLayout; getRoot returns it for attaching or
 * setting as content.
 */
@NonNull
private final ConstraintLayout rootView;

/**
 * Edit fields are stored as AppCompatEditText, so their text is read and written directly through
 * these fields.
 */
@NonNull
public final AppCompatEditText biographyEdt;

/**
 * Stored as LinearLayoutCompat; bind fails if the view with this id is of an unrelated class.
 */
@NonNull
public final LinearLayoutCompat chooseImageLayout;

@NonNull
public final AppCompatEditText companyEdt;

@NonNull
public final AppCompatEditText emailEdt;

/**
 * Each contact field comes as a pair, an edit field plus a LinearLayoutCompat container, and both
 * members of every pair are required for bind to succeed.
 */
@NonNull
public final LinearLayoutCompat emailLayout;

@NonNull
public final AppCompatEditText facebookEdt;

@NonNull
public final LinearLayoutCompat fbLayout;

@NonNull
public final AppCompatEditText firstNameEdt;

@NonNull
public final AppCompatEditText lastNameEdt;

@NonNull
public final AppCompatEditText linkedinEdt;

@NonNull
public final LinearLayoutCompat linkedinLayout;

/**
 * Included layout kept as a nested binding, so its children are reached through loadingLayout's
 * own fields, not by id lookups here.
 */
@NonNull
public final ViewLoadingBinding loadingLayout;

@NonNull
public final AppCompatEditText phoneEdt;

@NonNull
public final LinearLayoutCompat phoneLayout;

@NonNull
public final AppCompatEditText positionEdt;

/**
 * Material image view typed as ShapeableImageView, so its shape-specific methods can be called
 * without a cast.
 */
@NonNull
public final ShapeableImageView profilePic;

/**
 * Nested binding of the included toolbar, built by ToolbarLayoutBinding.bind during bind.
 */
@NonNull
public final ToolbarLayoutBinding toolbarLayout;

@NonNull
public final AppCompatEditText twitterEdt;

@NonNull
public final LinearLayoutCompat twitterLayout;

@NonNull
public final AppCompatEditText websiteEdt;

@NonNull
public final LinearLayoutCompat websiteLayout;

private ViewProfileBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatEditText biographyEdt, @NonNull LinearLayoutCompat chooseImageLayout,
    @NonNull AppCompatEditText companyEdt, @NonNull AppCompatEditText emailEdt,
    @NonNull LinearLayoutCompat emailLayout, @NonNull AppCompatEditText facebookEdt,
    @NonNull LinearLayoutCompat fbLayout, @NonNull AppCompatEditText firstNameEdt,
    @NonNull AppCompatEditText lastNameEdt, @NonNull AppCompatEditText linkedinEdt,
    @NonNull LinearLayoutCompat linkedinLayout, @NonNull ViewLoadingBinding loadingLayout,
    @NonNull AppCompatEditText phoneEdt, @NonNull LinearLayoutCompat phoneLayout,
    @NonNull AppCompatEditText positionEdt, @NonNull ShapeableImageView profilePic,
    @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull AppCompatEditText twitterEdt,
    @NonNull LinearLayoutCompat twitterLayout, @NonNull AppCompatEditText websiteEdt,
    @NonNull LinearLayoutCompat websiteLayout) {
  // Stores the references only; every argument was already null-checked by bind, so no field is
  // ever null after construction.
  this.rootView = rootView;
  this.biographyEdt = biographyEdt;
  this.chooseImageLayout = chooseImageLayout;
  this.companyEdt = companyEdt;
  this.emailEdt = emailEdt;
  this.emailLayout = emailLayout;
  this.facebookEdt = facebookEdt;
  this.fbLayout = fbLayout;
  this.firstNameEdt = firstNameEdt;
  this.lastNameEdt = lastNameEdt;
  this.linkedinEdt = linkedinEdt;
  this.linkedinLayout = linkedinLayout;
  this.loadingLayout = loadingLayout;
  this.phoneEdt = phoneEdt;
  this.phoneLayout = phoneLayout;
  this.positionEdt = positionEdt;
  this.profilePic = profilePic;
  this.toolbarLayout = toolbarLayout;
  this.twitterEdt = twitterEdt;
  this.twitterLayout = twitterLayout;
  this.websiteEdt = websiteEdt;
  this.websiteLayout = websiteLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
  // Leaves the root unattached and without parent LayoutParams; the caller adds getRoot to a
  // container later.
  return inflate(inflater, null, false);
}

@NonNull
public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflating with attachToRoot false returns the profile layout's root instead of the parent,
  // which the ConstraintLayout cast in bind requires.
  View root = inflater.inflate(R.layout.view_profile, parent, false);
  if (attachToParent) {
    // A null parent combined with attachToParent true throws NullPointerException on this line.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ViewProfileBinding bind(@NonNull View rootView) {
  // A failed lookup leaves the missing view's id in id and breaks out to the error below.
  int id;
  missingId: {
    // Ids are checked alphabetically, so if both phoneEdt and twitterLayout are absent, phoneEdt
    // is the one reported.
    id = R.id.biographyEdt;
    // The assignment casts the found view to the declared type; a mismatched class under this id
    // throws ClassCastException rather than reaching the missing-view path.
    AppCompatEditText biographyEdt = ViewBindings.findChildViewById(rootView, id);
    if (biographyEdt == null) {
      break missingId;
    }

    id = R.id.chooseImageLayout;
    LinearLayoutCompat chooseImageLayout = ViewBindings.findChildViewById(rootView, id);
    if (chooseImageLayout == null) {
      break missingId;
    }

    id = R.id.companyEdt;
    AppCompatEditText companyEdt = ViewBindings.findChildViewById(rootView, id);
    if (companyEdt == null) {
      break missingId;
    }

    id = R.id.emailEdt;
    AppCompatEditText emailEdt = ViewBindings.findChildViewById(rootView, id);
    if (emailEdt == null) {
      break missingId;
    }

    id = R.id.emailLayout;
    LinearLayoutCompat emailLayout = ViewBindings.findChildViewById(rootView, id);
    if (emailLayout == null) {
      break missingId;
    }

    id = R.id.facebookEdt;
    AppCompatEditText facebookEdt = ViewBindings.findChildViewById(rootView, id);
    if (facebookEdt == null) {
      break missingId;
    }

    id = R.id.fbLayout;
    LinearLayoutCompat fbLayout = ViewBindings.findChildViewById(rootView, id);
    if (fbLayout == null) {
      break missingId;
    }

    id = R.id.firstNameEdt;
    AppCompatEditText firstNameEdt = ViewBindings.findChildViewById(rootView, id);
    if (firstNameEdt == null) {
      break missingId;
    }

    id = R.id.lastNameEdt;
    AppCompatEditText lastNameEdt = ViewBindings.findChildViewById(rootView, id);
    if (lastNameEdt == null) {
      break missingId;
    }

    id = R.id.linkedinEdt;
    AppCompatEditText linkedinEdt = ViewBindings.findChildViewById(rootView, id);
    if (linkedinEdt == null) {
      break missingId;
    }

    id = R.id.linkedinLayout;
    LinearLayoutCompat linkedinLayout = ViewBindings.findChildViewById(rootView, id);
    if (linkedinLayout == null) {
      break missingId;
    }

    id = R.id.loadingLayout;
    // Found as a plain View because only its include root is needed here; the typed children are
    // resolved by the nested bind.
    View loadingLayout = ViewBindings.findChildViewById(rootView, id);
    if (loadingLayout == null) {
      break missingId;
    }
    // An exception from the nested bind propagates immediately, so phoneEdt and later ids are
    // never checked in that case.
    ViewLoadingBinding binding_loadingLayout = ViewLoadingBinding.bind(loadingLayout);

    id = R.id.phoneEdt;
    AppCompatEditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
    if (phoneEdt == null) {
      break missingId;
    }

    id = R.id.phoneLayout;
    LinearLayoutCompat phoneLayout = ViewBindings.findChildViewById(rootView, id);
    if (phoneLayout == null) {
      break missingId;
    }

    id = R.id.positionEdt;
    AppCompatEditText positionEdt = ViewBindings.findChildViewById(rootView, id);
    if (positionEdt == null) {
      break missingId;
    }

    id = R.id.profilePic;
    ShapeableImageView profilePic = ViewBindings.findChildViewById(rootView, id);
    if (profilePic == null) {
      break missingId;
    }

    id = R.id.toolbarLayout;
    View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
    if (toolbarLayout == null) {
      break missingId;
    }
    // Bound as soon as it is found, before the twitter and website lookups run.
    ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

    id = R.id.twitterEdt;
    AppCompatEditText twitterEdt = ViewBindings.findChildViewById(rootView, id);
    if (twitterEdt == null) {
      break missingId;
    }

    id = R.id.twitterLayout;
    LinearLayoutCompat twitterLayout = ViewBindings.findChildViewById(rootView, id);
    if (twitterLayout == null) {
      break missingId;
    }

    id = R.id.websiteEdt;
    AppCompatEditText websiteEdt = ViewBindings.findChildViewById(rootView, id);
    if (websiteEdt == null) {
      break missingId;
    }

    id = R.id.websiteLayout;
    LinearLayoutCompat websiteLayout = ViewBindings.findChildViewById(rootView, id);
    if (websiteLayout == null) {
      break missingId;
    }

    // Arguments are positional and many share a type, such as the AppCompatEditText fields;
    // swapping two of them compiles but leaves fields pointing at the wrong inputs, so this list
    // must follow the constructor's parameter order.
    return new ViewProfileBinding((ConstraintLayout) rootView, biographyEdt, chooseImageLayout,
        companyEdt, emailEdt, emailLayout, facebookEdt, fbLayout, firstNameEdt, lastNameEdt,
        linkedinEdt, linkedinLayout, binding_loadingLayout, phoneEdt, phoneLayout, positionEdt,
        profilePic, binding_toolbarLayout, twitterEdt, twitterLayout, websiteEdt, websiteLayout);
  }
  // Converts the id of the failed lookup into its package:id/name form, e.g. ending in
  // :id/websiteLayout.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
