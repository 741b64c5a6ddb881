/*
 * Binds the event_item layout, a MaterialCardView card with an image, a title, a description and
 * several date and code labels. Both inflate overloads inflate the card and hand its root to bind,
 * which resolves all seven children in order. If any is missing, bind stops at the first gap and
 * throws a NullPointerException naming it. The private constructor then stores the views in final
 * fields for the list code to fill.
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

public final class EventItemBinding implements ViewBinding {
  /**
   * Stored as MaterialCardView, so callers can change card properties through getRoot() without a
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * dateText and eventDate are separate views, as are eventCode and eventCodeText; each pair may
   * hold a label and its value.
   */
  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView eventCode;

  @NonNull
  public final AppCompatTextView eventCodeText;

  @NonNull
  public final AppCompatTextView eventDate;

  @NonNull
  public final AppCompatTextView eventDesc;

  @NonNull
  public final AppCompatImageView eventImage;

  @NonNull
  public final AppCompatTextView eventTitle;

  private EventItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView dateText, @NonNull AppCompatTextView eventCode,
      @NonNull AppCompatTextView eventCodeText, @NonNull AppCompatTextView eventDate,
      @NonNull AppCompatTextView eventDesc, @NonNull AppCompatImageView eventImage,
      @NonNull AppCompatTextView eventTitle) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.eventCode = eventCode;
    this.eventCodeText = eventCodeText;
    this.eventDate = eventDate;
    this.eventDesc = eventDesc;
    this.eventImage = eventImage;
    this.eventTitle = eventTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the card itself is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Breaking out of this label skips the constructor; the code after the block then reports the
    // id that was tried last.
    missingId: {
      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.eventCode;
      AppCompatTextView eventCode = ViewBindings.findChildViewById(rootView, id);
      if (eventCode == null) {
        break missingId;
      }

      id = R.id.eventCodeText;
      AppCompatTextView eventCodeText = ViewBindings.findChildViewById(rootView, id);
      if (eventCodeText == null) {
        break missingId;
      }

      id = R.id.eventDate;
      AppCompatTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventDesc;
      AppCompatTextView eventDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventDesc == null) {
        break missingId;
      }

      id = R.id.eventImage;
      // eventImage is the only child bound as an image view; every other field is a text view.
      AppCompatImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.eventTitle;
      AppCompatTextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // Cast without a check: the layout root must be a MaterialCardView or this line throws
      // ClassCastException.
      return new EventItemBinding((MaterialCardView) rootView, dateText, eventCode, eventCodeText,
          eventDate, eventDesc, eventImage, eventTitle);
    }
    // If eventDesc is the first id not found, eventImage and eventTitle are never looked up and
    // the message names eventDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
