/*
 * Holds typed references to the views of the agenda detail layout that carry the ids looked up
 * here, plus a nested binding for its toolbar, so callers reach them without repeated lookups. A
 * binding is made either by inflate, which inflates the layout and hands its root to bind, or by
 * calling bind directly on a root that is already inflated. bind looks up each id in a fixed
 * order, wraps the toolbar view in its own binding, and passes everything to the private
 * constructor. The first id it cannot find stops the process with a NullPointerException that
 * names that id. All fields are final and set once, so one binding describes exactly one inflated
 * view tree.
 */
package com.tortavia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavia.app.R;

public final class AgendaDetailViewBinding implements ViewBinding {
  /**
   * Root of the tree, a scroll container; it is reached through getRoot rather than a public
   * field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is set from the view with the matching id and is non-null once bind
   * returns; the declared type has to match the view class in the layout, because the lookup
   * result is assigned straight to it.
   */
  @NonNull
  public final AppCompatImageView addScheduleImg;

  @NonNull
  public final LinearLayout addToScheduleLayout;

  @NonNull
  public final ConstraintLayout belowTabLayout;

  @NonNull
  public final AppCompatImageView bookmarkIcon;

  @NonNull
  public final LinearLayout bookmarkLayout;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final ConstraintLayout dateTimeLayout;

  @NonNull
  public final AppCompatTextView descriptionTab;

  @NonNull
  public final AppCompatTextView detailDescText;

  @NonNull
  public final AppCompatImageView emptyImage;

  @NonNull
  public final LinearLayoutCompat emptyLayout;

  @NonNull
  public final AppCompatTextView emptyTitle;

  @NonNull
  public final RecyclerView filesRV;

  @NonNull
  public final AppCompatTextView filesTab;

  @NonNull
  public final LinearLayoutCompat menuLayout;

  @NonNull
  public final AppCompatImageView notesImg;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final AppCompatTextView notesTab;

  @NonNull
  public final AppCompatTextView presenterText;

  @NonNull
  public final LinearLayoutCompat presentersLayout;

  @NonNull
  public final AppCompatTextView profileName;

  @NonNull
  public final AppCompatImageView reminderImg;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final AppCompatImageView roomIcon;

  @NonNull
  public final LinearLayout roomLayout;

  @NonNull
  public final AppCompatTextView roomName;

  @NonNull
  public final AppCompatImageView surveyImg;

  @NonNull
  public final LinearLayout surveyLayout;

  @NonNull
  public final LinearLayoutCompat tabsLayout;

  @NonNull
  public final AppCompatImageView timeIcon;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * A nested binding rather than a raw view: bind wraps the view found under R.id.toolbarLayout
   * with ToolbarLayoutBinding.bind, and the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout topProfileLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor stores the references without checking them again.
   */
  private AgendaDetailViewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView addScheduleImg, @NonNull LinearLayout addToScheduleLayout,
      @NonNull ConstraintLayout belowTabLayout, @NonNull AppCompatImageView bookmarkIcon,
      @NonNull LinearLayout bookmarkLayout, @NonNull AppCompatTextView dateText,
      @NonNull ConstraintLayout dateTimeLayout, @NonNull AppCompatTextView descriptionTab,
      @NonNull AppCompatTextView detailDescText, @NonNull AppCompatImageView emptyImage,
      @NonNull LinearLayoutCompat emptyLayout, @NonNull AppCompatTextView emptyTitle,
      @NonNull RecyclerView filesRV, @NonNull AppCompatTextView filesTab,
      @NonNull LinearLayoutCompat menuLayout, @NonNull AppCompatImageView notesImg,
      @NonNull LinearLayout notesLayout, @NonNull AppCompatTextView notesTab,
      @NonNull AppCompatTextView presenterText, @NonNull LinearLayoutCompat presentersLayout,
      @NonNull AppCompatTextView profileName, @NonNull AppCompatImageView reminderImg,
      @NonNull LinearLayout reminderLayout, @NonNull AppCompatImageView roomIcon,
      @NonNull LinearLayout roomLayout, @NonNull AppCompatTextView roomName,
      @NonNull AppCompatImageView surveyImg, @NonNull LinearLayout surveyLayout,
      @NonNull LinearLayoutCompat tabsLayout, @NonNull AppCompatImageView timeIcon,
      @NonNull LinearLayout timeLayout, @NonNull AppCompatTextView timeText,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull ConstraintLayout topProfileLayout) {
    this.rootView = rootView;
    this.addScheduleImg = addScheduleImg;
    this.addToScheduleLayout = addToScheduleLayout;
    this.belowTabLayout = belowTabLayout;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkLayout = bookmarkLayout;
    this.dateText = dateText;
    this.dateTimeLayout = dateTimeLayout;
    this.descriptionTab = descriptionTab;
    this.detailDescText = detailDescText;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyTitle = emptyTitle;
    this.filesRV = filesRV;
    this.filesTab = filesTab;
    this.menuLayout = menuLayout;
    this.notesImg = notesImg;
    this.notesLayout = notesLayout;
    this.notesTab = notesTab;
    this.presenterText = presenterText;
    this.presentersLayout = presentersLayout;
    this.profileName = profileName;
    this.reminderImg = reminderImg;
    this.reminderLayout = reminderLayout;
    this.roomIcon = roomIcon;
    this.roomLayout = roomLayout;
    this.roomName = roomName;
    this.surveyImg = surveyImg;
    this.surveyLayout = surveyLayout;
    this.tabsLayout = tabsLayout;
    this.timeIcon = timeIcon;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.toolbarLayout = toolbarLayout;
    this.topProfileLayout = topProfileLayout;
  }

  /**
   * Returns the scroll container at the top of the inflated layout, the view a host places on
   * screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout_ attributes get no container to produce
   * layout params from; it behaves exactly like inflate(inflater, null, false).
   */
  @NonNull
  public static AgendaDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true LayoutInflater would return the
    // parent instead of the new root; passing parent still lets the root's layout params be built
    // for that container.
    View root = inflater.inflate(R.layout.agenda_detail_view, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required id below rootView, builds the toolbar's nested binding, and returns a
   * new binding. rootView must be this layout's root, because it is cast to NestedScrollView at
   * the end. A missing id throws NullPointerException instead of returning null, so a returned
   * binding never has an unset field.
   */
  @NonNull
  public static AgendaDetailViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so at a break id names the view that failed; since
    // the order is fixed, if both dateText and filesRV are absent the error names dateText, which
    // is checked earlier.
    missingId: {
      id = R.id.addScheduleImg;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view there has the id.
      AppCompatImageView addScheduleImg = ViewBindings.findChildViewById(rootView, id);
      if (addScheduleImg == null) {
        break missingId;
      }

      id = R.id.addToScheduleLayout;
      LinearLayout addToScheduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToScheduleLayout == null) {
        break missingId;
      }

      id = R.id.belowTabLayout;
      ConstraintLayout belowTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowTabLayout == null) {
        break missingId;
      }

      id = R.id.bookmarkIcon;
      AppCompatImageView bookmarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      id = R.id.bookmarkLayout;
      LinearLayout bookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      AppCompatTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dateTimeLayout;
      ConstraintLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTab;
      AppCompatTextView descriptionTab = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTab == null) {
        break missingId;
      }

      id = R.id.detailDescText;
      AppCompatTextView detailDescText = ViewBindings.findChildViewById(rootView, id);
      if (detailDescText == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      AppCompatImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayoutCompat emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      AppCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.filesRV;
      RecyclerView filesRV = ViewBindings.findChildViewById(rootView, id);
      if (filesRV == null) {
        break missingId;
      }

      id = R.id.filesTab;
      AppCompatTextView filesTab = ViewBindings.findChildViewById(rootView, id);
      if (filesTab == null) {
        break missingId;
      }

      id = R.id.menuLayout;
      LinearLayoutCompat menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.notesImg;
      AppCompatImageView notesImg = ViewBindings.findChildViewById(rootView, id);
      if (notesImg == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.notesTab;
      AppCompatTextView notesTab = ViewBindings.findChildViewById(rootView, id);
      if (notesTab == null) {
        break missingId;
      }

      id = R.id.presenterText;
      AppCompatTextView presenterText = ViewBindings.findChildViewById(rootView, id);
      if (presenterText == null) {
        break missingId;
      }

      id = R.id.presentersLayout;
      LinearLayoutCompat presentersLayout = ViewBindings.findChildViewById(rootView, id);
      if (presentersLayout == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppCompatTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.reminderImg;
      AppCompatImageView reminderImg = ViewBindings.findChildViewById(rootView, id);
      if (reminderImg == null) {
        break missingId;
      }

      id = R.id.reminderLayout;
      LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.roomIcon;
      AppCompatImageView roomIcon = ViewBindings.findChildViewById(rootView, id);
      if (roomIcon == null) {
        break missingId;
      }

      id = R.id.roomLayout;
      LinearLayout roomLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomLayout == null) {
        break missingId;
      }

      id = R.id.roomName;
      AppCompatTextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.surveyImg;
      AppCompatImageView surveyImg = ViewBindings.findChildViewById(rootView, id);
      if (surveyImg == null) {
        break missingId;
      }

      id = R.id.surveyLayout;
      LinearLayout surveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (surveyLayout == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayoutCompat tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.timeIcon;
      AppCompatImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because only the nested binding built from it is kept, not this
      // view.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding before topProfileLayout is looked up, so
      // ToolbarLayoutBinding.bind runs on it even if that last lookup then fails.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.topProfileLayout;
      ConstraintLayout topProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (topProfileLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if
      // rootView is not a NestedScrollView, even though all children were found.
      return new AgendaDetailViewBinding((NestedScrollView) rootView, addScheduleImg,
          addToScheduleLayout, belowTabLayout, bookmarkIcon, bookmarkLayout, dateText,
          dateTimeLayout, descriptionTab, detailDescText, emptyImage, emptyLayout, emptyTitle,
          filesRV, filesTab, menuLayout, notesImg, notesLayout, notesTab, presenterText,
          presentersLayout, profileName, reminderImg, reminderLayout, roomIcon, roomLayout,
          roomName, surveyImg, surveyLayout, tabsLayout, timeIcon, timeLayout, timeText,
          binding_toolbarLayout, topProfileLayout);
    }
    // getResourceName gives the full "package:type/entry" form. For example, a missing filesRV
    // yields "Missing required view with ID: com.tortavia.app:id/filesRV".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
