/*
 * Binds the row layout for one agenda entry, rooted at a ConstraintLayout with an image view, four
 * text views, a nested ConstraintLayout and a plain View. Rows come either from inflate, which
 * inflates the layout and passes the root to bind, or from bind called on an existing root. bind
 * looks up the seven ids in a fixed order and returns a binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first one missing. The fields are final,
 * so a binding refers to a single inflated row for its whole lifetime.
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

public final class AgendaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addToCalendar;

  @NonNull
  public final AppCompatTextView agendaTime;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Declared as plain View, so any view class with this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final AppCompatTextView roomText;

  @NonNull
  public final AppCompatTextView sessionTitle;

  @NonNull
  public final AppCompatTextView timeText;

  private AgendaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addToCalendar, @NonNull AppCompatTextView agendaTime,
      @NonNull ConstraintLayout contentLayout, @NonNull View lineView,
      @NonNull AppCompatTextView roomText, @NonNull AppCompatTextView sessionTitle,
      @NonNull AppCompatTextView timeText) {
    this.rootView = rootView;
    this.addToCalendar = addToCalendar;
    this.agendaTime = agendaTime;
    this.contentLayout = contentLayout;
    this.lineView = lineView;
    this.roomText = roomText;
    this.sessionTitle = sessionTitle;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even with attachToRoot false, lets the root's layout_ attributes become
    // layout params suited to that parent; false keeps the return value the new row instead of the
    // parent.
    View root = inflater.inflate(R.layout.agenda_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order decides which id is reported: if agendaTime and timeText are both absent,
    // agendaTime is named, because it is checked second and timeText last.
    missingId: {
      id = R.id.addToCalendar;
      AppCompatImageView addToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (addToCalendar == null) {
        break missingId;
      }

      id = R.id.agendaTime;
      AppCompatTextView agendaTime = ViewBindings.findChildViewById(rootView, id);
      if (agendaTime == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.roomText;
      AppCompatTextView roomText = ViewBindings.findChildViewById(rootView, id);
      if (roomText == null) {
        break missingId;
      }

      id = R.id.sessionTitle;
      AppCompatTextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Only reached after all seven lookups returned non-null, which lets the constructor take
      // every reference as non-null.
      return new AgendaItemBinding((ConstraintLayout) rootView, addToCalendar, agendaTime,
          contentLayout, lineView, roomText, sessionTitle, timeText);
    }
    // getResourceName turns the int id back into its qualified name, for example
    // com.tortavia.app:id/roomText, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
