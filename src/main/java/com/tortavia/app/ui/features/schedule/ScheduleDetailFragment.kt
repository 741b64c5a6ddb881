/*
 * Shows one agenda session in detail: its time, date, room, category colour, presenters, and three
 * tabs for description, personal notes and attached files. The session arrives as a Gson JSON
 * string in the fragment arguments and is parsed lazily into scheduleSession, which every other
 * method reads. setUpViews fills the header, wires the reminder, survey and bookmark actions,
 * loads speakers and sponsors from the view model, and inflates one card per presenter. The notes
 * and files tabs share one FilesAdapter, whose rows switch between notes and files by currentTab,
 * so that value must be set before the list is attached or refreshed. Notes are read from
 * notes.json, filtered to this session's id, and written back through the view model.
 */
package com.tortavia.app.ui.features.schedule

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.google.gson.Gson
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.attendee.ViewType
import com.tortavia.app.data.model.schedule.ScheduleDaysData
import com.tortavia.app.data.model.schedule.ScheduleSessionData
import com.tortavia.app.databinding.AgendaDetailViewBinding
import com.tortavia.app.databinding.FilesItemBinding
import com.tortavia.app.databinding.NotesNewNoteViewBinding
import com.tortavia.app.databinding.SpeakersItemBinding
import com.tortavia.app.databinding.ToolbarLayoutBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.utils.AlarmReceiver
import com.tortavia.app.utils.libs.ActionSheet
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import com.tortavia.app.utils.libs.kalert.KAlertDialog

import java.util.ArrayList
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

/**
 * The detail screen for a single session; it is created through newInstance so that its arguments
 * always hold the session JSON.
 */
class ScheduleDetailFragment :
  BaseFragment<FeaturesViewModel, AgendaDetailViewBinding>(AgendaDetailViewBinding::inflate) {

  /**
   * Selected tab: 0 is description, 1 is notes, 2 is files. FilesAdapter reads it on every bind
   * and count, so it decides whether the shared list shows notes or files.
   */
  var currentTab: Int = 0
  var tabList = ArrayList<ScheduleDaysData>()
  var allSessionList = ArrayList<ScheduleSessionData>()
  var sessionRVList = ArrayList<ScheduleSessionData>()
  var sponsorsList = ArrayList<AttendeeData>()
  var speakersList = ArrayList<AttendeeData>()
  /**
   * Overwritten in setUpViews from the settings, so the default only applies before views are set
   * up.
   */
  var primaryColorString = "489FDF"
  var textColorString = "489FDF"
  var adapter = FilesAdapter()
  /**
   * "0" orders speaker names as first then last name; any other value puts the last name first.
   */
  var accountsNameOrder = "0"
  /**
   * Only the notes whose id equals this session's id, in stored order; adapter positions index
   * into this array.
   */
  var notesJSON = JSONArray()
  /**
   * The whole parsed notes file, including notes for other sessions.
   */
  var allNotesJson = JSONObject()

  // Each instance reads its own session from its arguments, also when the system recreates it.
  val scheduleSession: ScheduleSessionData by lazy {
    Gson().fromJson(requireArguments().getString("scheduleSession"), ScheduleSessionData::class.java)
  }

  companion object {
    /**
     * The JSON goes under the same "scheduleSession" key that the lazy property reads back, so the
     * two keys must stay identical.
     */
    fun newInstance(sessions: ScheduleSessionData): ScheduleDetailFragment {
      val fragment = ScheduleDetailFragment()
      fragment.arguments = bundleOf("scheduleSession" to Gson().toJson(sessions))
      return fragment
    }
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onInject() {
    super.onInject()
    // The `!!` throws when the fragment has no activity, so this must run only while the fragment
    // is attached.
    viewModelFactory = ViewModelFactory(activity?.application!!)
    viewModel = ViewModelProvider(this, viewModelFactory)[FeaturesViewModel::class.java]
  }

  /**
   * Rebuilds notesJSON from storage and refreshes the list. When notes.json is missing,
   * allNotesJson becomes empty. When the file has no "agenda" array, notesJSON keeps its previous
   * contents. Matching is by the "id" field, which new notes take from the session id.
   */
  fun loadNotes() {
    val isNotesExists = viewModel.cacheManager.isFileExistsInFiles("notes.json")
    allNotesJson =
      if (isNotesExists) viewModel.cacheManager.readAllNotes() else JSONObject()
    if (allNotesJson.has("agenda")) {
      val allAgendaNotesJson = allNotesJson.optJSONArray("agenda")
      val nArray = JSONArray()
      // A missing "agenda" array gives a length of 0, so the loop is skipped.
      for (i in 0 until (allAgendaNotesJson?.length() ?: 0)) {
        val notesObj = allAgendaNotesJson.optJSONObject(i)
        if (notesObj.has("id") && notesObj.optString("id") == scheduleSession.id) nArray.put(
          notesObj
        )
      }
      notesJSON = nArray
    }
    // The refresh runs even when nothing matched, so a list that is already attached drops stale
    // rows.
    adapter.notifyDataSetChanged()
  }

  override fun setUpViews() {
    super.setUpViews()
    val settingsData = viewModel.settingsData
    // A null setting falls back to "0", so names show first name before last name.
    accountsNameOrder = settingsData.accounts_name_order ?: "0"
    setUpToolbar("", binding.toolbarLayout, settingsData, true)
    primaryColorString = viewModel.getPrimaryColor(settingsData)
    textColorString = viewModel.getTextColor(settingsData)

    // The timestamps are in seconds and Date takes milliseconds, so each is multiplied by 1000.
    // For example, 3600 becomes 3,600,000 ms. A missing timestamp falls back to 0.
    val timeFormat = if (ScheduleFragment.is24hourFormat) "HH:mm" else "hh:mm a"
    // Gives a range such as "09:00 - 10:30" in 24-hour mode or "09:00 AM - 10:30 AM" otherwise,
    // following the flag that ScheduleFragment holds.
    val timeStartString = DateTimeUtils.formatWithPattern(
      Date(
        (scheduleSession.start_time_timestamp
          ?: 0) * 1000
      ), timeFormat
    ) + " - " + DateTimeUtils.formatWithPattern(
      Date(
        (scheduleSession.end_time_timestamp
          ?: 0) * 1000
      ), timeFormat
    )

    binding.timeText.text = timeStartString
    binding.dateText.text = DateTimeUtils.formatWithPattern(
      Date(
        (scheduleSession.start_time_timestamp
          ?: 0) * 1000
      ), viewModel.getAppDateFormat()
    )
    binding.profileName.text = scheduleSession.title
    // Looks up the session's room among the rooms cached in ScheduleFragment, and shows "Default
    // Room" when no room id matches.
    binding.roomName.text = ScheduleFragment.allRoomList.filter {
      it.id == scheduleSession.room_id
    }.let {
      if (it.isNotEmpty()) it.first()?.name
      else "Default Room"
    }
    // category_color is stored without a leading '#', so one is prepended before parsing. Without
    // a category colour, the header takes the primary colour.
    binding.topProfileLayout.setBackgroundColor(
      Color.parseColor(
        if (scheduleSession.category_color != null) "#" + scheduleSession.category_color else primaryColorString
      )
    )
    ImageViewCompat.setImageTintList(
      binding.notesImg, ColorStateList.valueOf(
        Color.parseColor(
          primaryColorString
        )
      )
    )
    ImageViewCompat.setImageTintList(
      binding.surveyImg, ColorStateList.valueOf(
        Color.parseColor(
          primaryColorString
        )
      )
    )
    ImageViewCompat.setImageTintList(
      binding.reminderImg, ColorStateList.valueOf(
        Color.parseColor(
          primaryColorString
        )
      )
    )
    // A bookmarked session shows a green calendar-check icon; any other shows a plus icon in the
    // primary colour. The toggle below switches between the same two states.
    if (ScheduleFragment.bookmarkedSessions.contains(scheduleSession.id)) {
      ImageViewCompat.setImageTintList(
        binding.addScheduleImg,
        ColorStateList.valueOf(Color.parseColor("#70BE4E"))
      )
      binding.addScheduleImg.setImageResource(R.drawable.fa_calendar_check)
    } else {
      ImageViewCompat.setImageTintList(
        binding.addScheduleImg,
        ColorStateList.valueOf(Color.parseColor(primaryColorString))
      )
      binding.addScheduleImg.setImageResource(R.drawable.fa_calendar_plus)
    }
    // Resets the "MB_saved_notes" preference to an empty array each time the views are set up,
    // before the notes are loaded.
    viewModel.preferenceRepository.save("MB_saved_notes", JSONArray())
    loadNotes()
    binding.notesLayout.setOnClickListener {
      openNewNotesDialog()
    }
    binding.reminderLayout.setOnClickListener {
      // The action sheet's "Cancel" button and the dismiss callback do nothing, so closing the
      // sheet sets no alarm.
      val dialog = ActionSheet.createBuilder(requireContext(), childFragmentManager)
        .setCancelButtonTitle("Cancel")
        .setOtherButtonTitles("10 min", "30 min", "60 min")
        .setListener(object : ActionSheet.ActionSheetListener {
          override fun onOtherButtonClick(actionSheet: ActionSheet?, index: Int) {
            // Buttons 0, 1 and 2 set an alarm 10, 30 or 60 minutes before the session's start
            // (seconds); AlarmReceiver then posts the notification. One alarm per session id.
            val alarm = PendingIntent.getBroadcast(requireContext(), scheduleSession.id?.toIntOrNull() ?: 0,
              Intent(requireContext(), AlarmReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
            (requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP,
              (scheduleSession.start_time_timestamp ?: 0) * 1000 - intArrayOf(10, 30, 60)[index] * 60000L, alarm)
          }

          override fun onDismiss(actionSheet: ActionSheet, isCancel: Boolean) {
          }
        })
      dialog.show()
    }
    // The survey entry is only made visible when a link exists; otherwise it keeps the visibility
    // it has in the layout.
    if (!scheduleSession.servey.isNullOrEmpty()) {
      binding.surveyLayout.visibility = View.VISIBLE
    }
    binding.surveyLayout.setOnClickListener {
      // Links that fail URL validation show a snackbar instead of launching a browser intent.
      if (URLUtil.isValidUrl(scheduleSession.servey)) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(scheduleSession.servey)))
      } else showSnackBar("Invalid survey link")
    }
    // Membership in ScheduleFragment.bookmarkedSessions is read again on every tap. Removal and
    // addition are delegated to the view model under the "bookmarkedSessions" key, and the icon is
    // switched here directly.
    binding.addToScheduleLayout.setOnClickListener {
      if (ScheduleFragment.bookmarkedSessions.contains(scheduleSession.id)) {
        viewModel.removeBookmark(scheduleSession.id, "bookmarkedSessions")
        binding.addScheduleImg.setImageResource(R.drawable.fa_calendar_plus)
        ImageViewCompat.setImageTintList(
          binding.addScheduleImg, ColorStateList.valueOf(
            Color.parseColor(
              primaryColorString
            )
          )
        )
      } else {
        viewModel.addBookmark(scheduleSession.id, "bookmarkedSessions")
        binding.addScheduleImg.setImageResource(R.drawable.fa_calendar_check)
        ImageViewCompat.setImageTintList(
          binding.addScheduleImg,
          ColorStateList.valueOf(Color.parseColor("#70BE4E"))
        )
      }
    }
    // The description tab hides the shared list and shows either the description text or the
    // empty-state message.
    binding.descriptionTab.setOnClickListener {
      setTabColor(0)
      binding.filesRV.visibility = View.GONE
      if (scheduleSession.description.isNullOrEmpty()) {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.emptyTitle.text = "No Description"
      } else {
        binding.detailDescText.visibility = View.VISIBLE
        binding.emptyLayout.visibility = View.GONE
        binding.detailDescText.text = scheduleSession.description
      }
    }
    // Runs the listener immediately, so the screen opens on the description tab and currentTab is
    // 0 before any list is bound.
    binding.descriptionTab.performClick()
    // Notes are reloaded from storage on every tap, and currentTab is set to 1 before the adapter
    // is attached. This way, the rebind reads notesJSON rather than the files.
    binding.notesTab.setOnClickListener {
      loadNotes()
      setTabColor(1)
      if (notesJSON.length() > 0) {
        binding.emptyLayout.visibility = View.GONE
        binding.detailDescText.visibility = View.GONE
        binding.filesRV.visibility = View.VISIBLE
        // Setting the adapter again forces a full rebind, which is what switches rows from files
        // to notes.
        val layoutManager: RecyclerView.LayoutManager =
          LinearLayoutManager(activity)
        binding.filesRV.layoutManager = layoutManager
        binding.filesRV.adapter = adapter
      } else {
        binding.filesRV.visibility = View.GONE
        binding.detailDescText.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        binding.emptyTitle.text = "You haven't saved any note yet. Start adding personal notes"
      }
    }
    // The list is shown first and hidden again when the session has no files. currentTab becomes
    // 2, so the adapter falls through to its files branch.
    binding.filesTab.setOnClickListener {
      setTabColor(2)
      binding.detailDescText.visibility = View.GONE
      binding.filesRV.visibility = View.VISIBLE
      if (scheduleSession.files.isNullOrEmpty()) {
        binding.emptyLayout.visibility = View.VISIBLE
        binding.emptyTitle.text = "There are no files"
        binding.filesRV.visibility = View.GONE
      } else {
        binding.emptyLayout.visibility = View.GONE
        val layoutManager: RecyclerView.LayoutManager =
          LinearLayoutManager(activity)
        binding.filesRV.layoutManager = layoutManager
        binding.filesRV.adapter = adapter
      }
    }

    // The "sponsors" object maps keys to sponsor objects. Each value is turned back into JSON text
    // and parsed into AttendeeData, then appended to sponsorsList. A missing object yields an
    // empty iterator, so nothing is added.
    viewModel.getSponsorData()?.apply {
      if (has("sponsors")) {
        for (session in optJSONObject("sponsors")?.keys() ?: emptyList<String>().iterator()) {
          sponsorsList.add(
            Gson().fromJson(
              optJSONObject("sponsors")?.optJSONObject(session)?.toString(),
              AttendeeData::class.java
            )
          )
        }
      }
    }
    // Speakers are collected the same way, from the "speakers" object, skipping the loop when that
    // object is absent or empty.
    viewModel.getSpeakersData()?.apply {
      if (has("speakers")) {
        val speakersObj = optJSONObject("speakers")
        if (speakersObj != null && speakersObj.length() > 0) {
          val keys = speakersObj.keys()
          while (keys.hasNext()) {
            val i = keys.next()
            speakersList.add(
              Gson().fromJson(
                speakersObj.optJSONObject(i)?.toString(), AttendeeData::class.java
              )
            )
          }
        }
      }
    }
    // Each presenter id on the session becomes one card in presentersLayout, in the session's
    // order. Ids that match neither a speaker nor a sponsor add no card. The lookup only runs when
    // speakersList has entries, so sponsors are consulted only then.
    if (!scheduleSession.speakers.isNullOrEmpty()) {
      binding.presentersLayout.visibility = View.VISIBLE
      binding.presenterText.setTextColor(Color.parseColor(primaryColorString))
      scheduleSession.speakers?.forEach {
        if (speakersList.isNotEmpty()) {
          // A presenter id is looked up among speakers first, then among sponsors
          speakersList.filter { speaker ->
            speaker.id == it
          }.firstOrNull()?.let { speaker ->
            bindSpeaker(speaker)
          } ?: kotlin.run {
            sponsorsList.filter { speaker ->
              speaker.id == it
            }.firstOrNull()?.let { speaker ->
              bindSponsor(speaker)
            }
          }
        }
      }
    } else {
      binding.presentersLayout.visibility = View.GONE
    }
  }

  /**
   * Inflates a presenter card for a sponsor. It shows the sponsor's title and level, loads the
   * logo when one exists, and otherwise shows initials on a circle tinted with the primary colour.
   * Tapping the card opens the attendee detail in sponsor mode. The card is appended to
   * presentersLayout, so repeated calls stack cards.
   */
  fun bindSponsor(speaker: AttendeeData) {
    val innerBinding = SpeakersItemBinding.inflate(LayoutInflater.from(requireContext()))
    innerBinding.root.setBackgroundResource(R.drawable.grey_rounded_stroke)
    innerBinding.profileName.text = speaker.title
    innerBinding.companyName.text = speaker.level
    innerBinding.positionName.text = ""
    innerBinding.starImg.visibility = View.GONE
    innerBinding.alphabet.visibility = View.GONE
    if (!speaker.logo.isNullOrEmpty()) {
      val imageLoader: ImageLoader = Coil.imageLoader(innerBinding.profilePic.context)
      val request = ImageRequest.Builder(innerBinding.profilePic.context)
        .data(speaker.logo)
        .target(innerBinding.profilePic)
        .placeholder(R.drawable.ic_user_circle)
        .build()
      imageLoader.enqueue(request)
      innerBinding.profileAlphabet.visibility = View.GONE
      // Clearing the tint lets the loaded logo show in its own colours; the fallback branch tints
      // the plain circle instead.
      ImageViewCompat.setImageTintList(innerBinding.profilePic, null)
    } else {
      Coil.imageLoader(innerBinding.profilePic.context).enqueue(
        ImageRequest.Builder(innerBinding.profilePic.context)
          .data(R.drawable.ic_circle_bg)
          .target(innerBinding.profilePic)
          .build()
      )
      innerBinding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
      // A title with two or more words yields the first letters of the first two words, for
      // example "North Harbor Labs" gives "NH". A one-word title yields its first letter.
      val data = speaker.title?.split(" ")
      if (data != null && data.size > 1) {
        innerBinding.profileAlphabet.text =
          "${data[0].getOrNull(0)?.toString()?.uppercase()}${""}${
            data[1].getOrNull(0)?.toString()?.uppercase()
          }"
      } else innerBinding.profileAlphabet.text =
        (speaker.title?.getOrNull(0)).toString().uppercase()
      innerBinding.profileAlphabet.visibility = View.VISIBLE
      ImageViewCompat.setImageTintList(
        innerBinding.profilePic,
        ColorStateList.valueOf(Color.parseColor(primaryColorString))
      )
    }
    innerBinding.root.setOnClickListener {
      navigateFromHome(
        AttendeeDetailFragment.newInstance(
          speaker, ViewType.SPONSORS
        ), "Attendee", false
      )
    }
    binding.presentersLayout.addView(innerBinding.root)
  }

  /**
   * Builds the same card for a speaker, with the name ordered by accountsNameOrder, company and
   * position, and the photo or initials from first and last name. Tapping the card opens the
   * attendee detail in speaker mode.
   */
  fun bindSpeaker(speaker: AttendeeData) {
    val innerBinding = SpeakersItemBinding.inflate(LayoutInflater.from(requireContext()))
    innerBinding.root.setBackgroundResource(R.drawable.grey_rounded_stroke)
    // With designation "Dr.", first name "A" and last name "B", order "0" gives "Dr. A B" and any
    // other order gives "Dr. B A".
    val speakerName =
      if (accountsNameOrder == "0") "${speaker.designation} ${speaker.first_name} ${speaker.last_name}" else "${speaker.designation} ${speaker.last_name} ${speaker.first_name}"
    innerBinding.profileName.text = speakerName
    innerBinding.companyName.text = speaker.company
    innerBinding.positionName.text = speaker.position
    innerBinding.starImg.visibility =
      View.GONE
    innerBinding.alphabet.visibility = View.GONE
    if (!speaker.photo.isNullOrEmpty()) {
      val imageLoader: ImageLoader = Coil.imageLoader(innerBinding.profilePic.context)
      val request = ImageRequest.Builder(innerBinding.profilePic.context)
        .data(speaker.photo)
        .target(innerBinding.profilePic)
        .placeholder(R.drawable.ic_user_circle)
        .build()
      imageLoader.enqueue(request)
      innerBinding.profileAlphabet.visibility = View.GONE
      ImageViewCompat.setImageTintList(innerBinding.profilePic, null)
    } else {
      Coil.imageLoader(innerBinding.profilePic.context).enqueue(
        ImageRequest.Builder(innerBinding.profilePic.context)
          .data(R.drawable.ic_circle_bg)
          .target(innerBinding.profilePic)
          .build()
      )
      innerBinding.profileAlphabet.setTextColor(Color.parseColor(textColorString))
      // Initials are the first letter of the first name followed by the first letter of the last
      // name, both upper-cased.
      innerBinding.profileAlphabet.text =
        "${(speaker.first_name?.getOrNull(0)).toString().uppercase()}${""}${
          (speaker.last_name?.getOrNull(0)).toString().uppercase()
        }"
      innerBinding.profileAlphabet.visibility = View.VISIBLE
      ImageViewCompat.setImageTintList(
        innerBinding.profilePic,
        ColorStateList.valueOf(Color.parseColor(primaryColorString))
      )
    }
    innerBinding.root.setOnClickListener {
      navigateFromHome(
        AttendeeDetailFragment.newInstance(
          speaker, ViewType.SPEAKERS
        ), "Attendee", false
      )
    }
    binding.presentersLayout.addView(innerBinding.root)
  }

  /**
   * True when any entry in ScheduleFragment.sessionSpeakersList carries this id.
   */
  fun isSpeaker(presenterId: String): Boolean {
    return ScheduleFragment.sessionSpeakersList.filter {
      it.id == presenterId
    }.isNotEmpty()
  }

  // A position of -1 opens an empty note; any other position edits that saved note
  private fun openNewNotesDialog(position: Int? = -1) {
    // Builds a full-screen dialog; without a context, both the dialog and every call on it are
    // null and nothing is shown.
    val dialog = context?.let { Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen) }
    val innerBinding = NotesNewNoteViewBinding.inflate(LayoutInflater.from(context))
    setUpDialogToolbar("New Note", innerBinding.toolbarLayout, dialog)
    ImageViewCompat.setImageTintList(
      innerBinding.deleteNotes,
      ColorStateList.valueOf(Color.parseColor(primaryColorString))
    )
    // A null or non-negative position means edit mode: the title and text of that note in
    // notesJSON are prefilled, with null treated as index 0.
    if (position == null || position != -1) {
      innerBinding.notesTitle.setText(notesJSON.getJSONObject(position ?: 0).getString("title"))
      innerBinding.notesDesc.setText(notesJSON.getJSONObject(position ?: 0).getString("desc"))
      innerBinding.deleteNotes.visibility = View.GONE
      innerBinding.deleteNotes.setOnClickListener {
        KAlertDialog(requireContext(), 0)
          .setTitleText("Delete Note")
          .setContentText("Are you sure want to delete this note")
          .confirmButtonColor(R.color.white)
          .setConfirmClickListener("Yes", R.color.black) { alertDialog ->
            adapter.notifyDataSetChanged()
            alertDialog.dismiss()
            dialog?.dismiss()
          }.setCancelClickListener("No", R.color.black) { dialog ->
            dialog.dismiss()
          }.show()
      }
    }
    // The toolbar's tick icon is the save action, and a title is required. The saved note keeps
    // the edited note's id, or takes the session id for a new note. It also records the current
    // event id and the save time in milliseconds, then goes to editNotes or saveNotes. Afterwards,
    // clicking the notes tab reloads the list from storage and switches to it, whether or not
    // anything was saved.
    innerBinding.toolbarLayout.searchIcon.setOnClickListener {
      if (!innerBinding.notesTitle.text.isNullOrEmpty()) {
        val jsonObj = JSONObject()
        if (position == null || position != -1) {
          jsonObj.accumulate("id", notesJSON.optJSONObject(position ?: 0).optString("id"))
        } else jsonObj.accumulate("id", scheduleSession.id)
        jsonObj.accumulate(
          "eventid", viewModel.preferenceRepository.getStringValue("MB_current_event_id")
        )
        jsonObj.accumulate("title", innerBinding.notesTitle.text.toString())
        jsonObj.accumulate("desc", innerBinding.notesDesc.text.toString())
        jsonObj.accumulate("time", Date().time)
        if (position == null || position != -1) viewModel.editNotes(jsonObj, 1)
        else viewModel.saveNotes(jsonObj, 1)
        adapter.notifyDataSetChanged()
        dialog?.dismiss()
      } else showSnackBar("New note does not have title/description")
      binding.notesTab.performClick()
    }
    dialog?.setContentView(innerBinding.root)
    dialog?.show()
  }

  /**
   * After confirmation, the note is deleted through the view model and also removed from
   * notesJSON, so the list updates without reading the file again. The adapter passes its bound
   * row position here.
   */
  private fun deleteNote(position: Int?) {
    KAlertDialog(requireContext(), 0).setTitleText("Delete Note")
      .setContentText("Are you sure want to delete this note").confirmButtonColor(R.color.white)
      .setConfirmClickListener("Yes", R.color.black) { alertDialog ->
        viewModel.deleteNote(
          notesJSON.getJSONObject(position ?: 0), 1
        )
        position?.let { notesJSON.remove(it) }
        // A full refresh rebinds every row, so the positions captured by the edit and delete
        // listeners move up to match the shortened array.
        adapter.notifyDataSetChanged()
        alertDialog.dismiss()
      }.setCancelClickListener("No", R.color.black) { dialog ->
        dialog.dismiss()
      }.show()
  }

  /**
   * Styles a dialog toolbar like the screen's own: a close icon that dismisses the dialog, primary
   * background and text-colour title. The search icon is turned into a visible tick that callers
   * use as the confirm button.
   */
  private fun setUpDialogToolbar(
      toolbarTitle: String, toolbarLayout: ToolbarLayoutBinding, dialog: Dialog?
  ) {
    toolbarLayout.toolbarTitle.text = toolbarTitle
    toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_close)
    toolbarLayout.toolbar.navigationIcon?.setColorFilter(
      Color.parseColor(textColorString), PorterDuff.Mode.SRC_ATOP
    )
    toolbarLayout.toolbar.setNavigationOnClickListener { dialog?.dismiss() }
    toolbarLayout.toolbar.setBackgroundColor(Color.parseColor(primaryColorString))
    toolbarLayout.toolbarTitle.setTextColor(Color.parseColor(textColorString))
    ImageViewCompat.setImageTintList(
      toolbarLayout.searchIcon, ColorStateList.valueOf(
        Color.parseColor(
          textColorString
        )
      )
    )
    toolbarLayout.searchIcon.setImageResource(R.drawable.fa_tick)
    toolbarLayout.searchIcon.visibility = View.VISIBLE
  }

  /**
   * Records the selected tab and marks it by clearing its background, while the other two get a
   * white one. Callers set this before attaching the adapter so that the rows bind from the right
   * source.
   */
  private fun setTabColor(pos: Int) {
    currentTab = pos
    binding.descriptionTab.background =
      if (pos == 0) null else ContextCompat.getDrawable(requireContext(), R.color.white)
    binding.notesTab.background =
      if (pos == 1) null else ContextCompat.getDrawable(requireContext(), R.color.white)
    binding.filesTab.background =
      if (pos == 2) null else ContextCompat.getDrawable(requireContext(), R.color.white)
  }

  /**
   * One adapter serves both lists. getItemCount and onBindViewHolder branch on currentTab, so
   * changing that value without a refresh leaves rows bound from the previous source.
   */
  inner class FilesAdapter : RecyclerView.Adapter<FilesAdapter.MyViewHolder>() {
    var onItemClick: ((data: ScheduleSessionData) -> Unit)? = null
    inner class MyViewHolder(val binding: FilesItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
      return MyViewHolder(
        FilesItemBinding.inflate(
          LayoutInflater.from(parent.context), parent, false
        )
      )
    }

    /**
     * Note rows show the title, the save time, and edit, delete and share actions. File rows show
     * the file name with view and share actions and hide the note-only controls.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
      if (currentTab == 1) {
        val title = notesJSON.getJSONObject(position).getString("title")
        val desc = notesJSON.getJSONObject(position).getString("desc")
        holder.binding.filesTitle.text = title
        holder.binding.dateNotes.visibility = View.VISIBLE
        // The note's "time" field is in milliseconds, as written by the save action, so it goes to
        // Date unchanged. An example output is "05.03.2024 14:30".
        holder.binding.dateNotes.text = DateTimeUtils.formatWithPattern(
          Date(
            notesJSON.getJSONObject(position).getLong("time")
          ), "dd.MM.yyyy HH:mm"
        )
        holder.binding.deleteNote.visibility = View.VISIBLE
        holder.binding.editNote.visibility = View.VISIBLE
        holder.binding.viewFile.visibility = View.GONE
        ImageViewCompat.setImageTintList(
          holder.binding.editNote,
          ColorStateList.valueOf(Color.parseColor(primaryColorString))
        )
        ImageViewCompat.setImageTintList(
          holder.binding.deleteNote,
          ColorStateList.valueOf(Color.parseColor(primaryColorString))
        )
        ImageViewCompat.setImageTintList(
          holder.binding.shareFile,
          ColorStateList.valueOf(Color.parseColor(primaryColorString))
        )
        holder.binding.shareFile.setOnClickListener {
          val intent = Intent(Intent.ACTION_SEND)
          // The note is shared as plain text: the title, a newline, then the description.
          intent.putExtra(Intent.EXTRA_TEXT, "$title\n$desc")
          intent.type = "text/plain"
          context?.startActivity(Intent.createChooser(intent, "Share Via"))
        }
        holder.binding.editNote.setOnClickListener {
          openNewNotesDialog(position)
        }
        holder.binding.deleteNote.setOnClickListener {
          deleteNote(position)
        }
      } else {
        val files = scheduleSession.files
        holder.binding.dateNotes.visibility = View.GONE
        holder.binding.filesTitle.text = files?.get(position)?.name
        ImageViewCompat.setImageTintList(
          holder.binding.viewFile,
          ColorStateList.valueOf(Color.parseColor(primaryColorString))
        )
        ImageViewCompat.setImageTintList(
          holder.binding.shareFile,
          ColorStateList.valueOf(Color.parseColor(primaryColorString))
        )
        holder.binding.deleteNote.visibility = View.GONE
        holder.binding.editNote.visibility = View.GONE
        holder.binding.viewFile.visibility = View.VISIBLE
        // A file path must pass URL validation to be opened in another app; otherwise a snackbar
        // reports an invalid link.
        holder.binding.viewFile.setOnClickListener {
          if (URLUtil.isValidUrl(files?.get(position)?.path)) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(files?.get(position)?.path)))
          } else showSnackBar("Invalid external link")
        }
        holder.binding.shareFile.setOnClickListener {
          val intent = Intent(Intent.ACTION_SEND)
          intent.putExtra(Intent.EXTRA_TEXT, files?.get(position)?.path)
          intent.type = "text/plain"
          context?.startActivity(Intent.createChooser(intent, "Share Via"))
        }
      }
    }

    override fun getItemCount(): Int {
      // Notes count on tab 1; on any other tab the count is the session's files, with 0 when there
      // are none.
      return if (currentTab == 1) notesJSON.length() else scheduleSession.files?.size ?: 0
    }
  }

  private fun showErrorMsg() {
  }

  /**
   * Fills sessionRVList with the sessions whose date string equals dateClear and sorts them by
   * start timestamp when there is more than one. A null dateClear matches only sessions without a
   * date.
   */
  private fun getSessionsForSpecificDay(dateClear: String?) {
    sessionRVList.clear()
    val filtered = allSessionList.filter {
      it.date == dateClear
    }
    sessionRVList.addAll(filtered)
    if (sessionRVList.size > 1) sessionRVList.sortBy { it.start_time_timestamp }
  }
}
