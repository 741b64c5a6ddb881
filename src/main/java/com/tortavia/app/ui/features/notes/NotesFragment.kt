/*
 * Shows the user's notes in a two-tab list, personal notes and session notes, and lets the user
 * add, edit, share and delete them. Both tabs read from one notes.json object through the view
 * model's cache manager. loadNotes copies either the "normal" or the "agenda" array into
 * notesJSON, and the inner adapter renders straight from that shared array, so every change to it
 * must be followed by notifyDataSetChanged. The selected tab index in globalTabPos decides which
 * array is loaded, and it is passed along with every save, edit and delete. After a write through
 * the view model the list is reloaded from the file, except for the row delete, which trims the
 * in-memory array itself.
 */
package com.tortavia.app.ui.features.notes

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.data.model.schedule.ScheduleSessionData
import com.tortavia.app.databinding.BookmarkTabItemBinding
import com.tortavia.app.databinding.FilesItemBinding
import com.tortavia.app.databinding.NotesNewNoteViewBinding
import com.tortavia.app.databinding.ToolbarLayoutBinding
import com.tortavia.app.databinding.ViewBookmarksBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import com.tortavia.app.utils.libs.kalert.KAlertDialog
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class NotesFragment : BaseFragment<FeaturesViewModel, ViewBookmarksBinding>(ViewBookmarksBinding::inflate) {
    /**
     * Tab titles in display order; index 0 maps to the personal notes and index 1 to the session
     * notes through loadNotes.
     */
    var tabList = ArrayList<String>()
    var alphabetArr = ArrayList<String>()
    var bookmarkRVList = ArrayList<AttendeeData>()
    var adapter = NotesAdapter()

    var primaryColorString = "489FDF"
    var textColorString = "489FDF"
    var allAttendeeList = ArrayList<AttendeeData>()
    var allExhibitorsList = ArrayList<AttendeeData>()
    var allSponsorsList = ArrayList<AttendeeData>()
    var allSpeakersList = ArrayList<AttendeeData>()
    var bookmarkedSessionsTemp = ArrayList<AttendeeData>()

    var bookmarkedAttendees = ArrayList<String>()
    var bookmarkedExhibitors = ArrayList<String>()
    var bookmarkedSpeakers = ArrayList<String>()
    var bookmarkedSponsors = ArrayList<String>()
    var bookmarkedSessions = ArrayList<String>()
    var userData = ArrayList<UserData>()
    /**
     * Index of the selected tab, 0 or 1, reused as the notes kind for loading and for the view
     * model's save, edit and delete calls.
     */
    var globalTabPos = 0
    /**
     * The array currently on screen; the adapter holds no copy and reads this field on every count
     * and bind.
     */
    var notesJSON = JSONArray()
    /**
     * Whole parsed content of notes.json, holding the "normal" and "agenda" arrays side by side.
     */
    var allNotesJson = JSONObject()

    companion object {
        // These live in the companion object, so every instance shares them and sees whatever the
        // latest newInstance call passed; setUpViews reads pageTitle from here for the toolbar.
        var pageId: Int = 0
        var pageTitle: String = ""
        fun newInstance(anInt: Int, title: String): NotesFragment {
            val args = NotesFragment()
            pageId = anInt
            pageTitle = title
            return args
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The !! throws if the fragment is not attached, since the factory needs the Application
        // to build the view model.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)
    }

    // 1 loads the session ("agenda") notes, anything else the personal ("normal") notes
    fun loadNotes(int: Int) {
        if (int == 1) {
            // The file is re-read on every call, and a missing file gives an empty object rather
            // than an error.
            allNotesJson =
                if (viewModel.cacheManager.isFileExistsInFiles("notes.json")) {
                    viewModel.cacheManager.readAllNotes()
                } else {
                    JSONObject()
                }
            // When the key is absent, notesJSON keeps its previous contents, which is why the tab
            // listener clears it before calling.
            if (allNotesJson.has("agenda")) {
                notesJSON = allNotesJson.optJSONArray("agenda")?: JSONArray()
            }
        } else {
            allNotesJson =
                if (viewModel.cacheManager.isFileExistsInFiles("notes.json")) {
                    viewModel.cacheManager.readAllNotes()
                } else {
                    JSONObject()
                }
            if (allNotesJson.has("normal")) {
                notesJSON = allNotesJson.optJSONArray("normal")?: JSONArray()
            }
        }
        // With zero notes loaded the empty-state layout is shown, otherwise it is hidden.
        showEmptyScreen(notesJSON.length() <= 0)
        if (notesJSON.length() > 0) {
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        val data = viewModel.settingsData
        setUpToolbar(pageTitle, binding.toolbarLayout, data,true,0, true)
        primaryColorString = viewModel.getPrimaryColor(data)
        textColorString = viewModel.getTextColor(data)
        // The toolbar's search slot is reused as an add button that opens the dialog in new-note
        // mode.
        binding.toolbarLayout.searchIcon.setImageResource(R.drawable.ic_plus_white_24dp)
        ImageViewCompat.setImageTintList(
            binding.toolbarLayout.searchIcon,
            ColorStateList.valueOf(Color.parseColor(textColorString))
        )
        binding.toolbarLayout.searchIcon.setOnClickListener { openNewNotesDialog() }
        // The first tab added is selected automatically, so the personal notes are loaded up front
        // to match it.
        loadNotes(0)
        tabList.add("My Notes")
        tabList.add("Sessions notes")
        for (i in 0 until tabList.size) {
            val tabView = BookmarkTabItemBinding.inflate(
                LayoutInflater.from(context),
                binding.bookmarksTab, false
            )
            tabView.tabTitle.text = tabList[i]
            tabView.imgIcon.visibility = View.GONE
            tabView.tabNumber.visibility = View.GONE
            binding.bookmarksTab.setSelectedTabIndicatorColor(Color.parseColor(primaryColorString))
            binding.bookmarksTab.addTab(binding.bookmarksTab.newTab().setCustomView(tabView.root))
        }
        binding.attendeeRV.layoutManager = LinearLayoutManager(activity)
        binding.attendeeRV.adapter = adapter
        // The tab listener is registered only after the tabs exist, so the automatic selection of
        // tab 0 never reaches it and the empty state has to be set here by hand.
        showEmptyScreen(notesJSON.length() <= 0)
        binding.bookmarksTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Cleared first because loadNotes leaves the old array in place when the chosen
                // key is missing from the file.
                notesJSON = JSONArray()
                // A null tab falls back to 0, the personal notes.
                globalTabPos = tab?.position ?: 0
                when (tab?.position) {
                    0 -> {
                        loadNotes(0)
                    }
                    else -> {
                        loadNotes(1)
                    }
                }
                showEmptyScreen(notesJSON.length() <= 0)
                adapter.notifyDataSetChanged()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        (activity as HomeActivity).showLoading(false)
    }

    private fun showEmptyScreen(show: Boolean) {
        // Text and image are set again on each call, so both tabs show the same personal-notes
        // message when empty.
        binding.emptyLayout.emptyText.text =
            "You haven't saved any note yet. Start adding personal notes"
        if (show)
            binding.emptyLayout.emptyLayout.visibility = View.VISIBLE
        else
            binding.emptyLayout.emptyLayout.visibility = View.GONE
        binding.emptyLayout.emptyImage.setImageResource(
            R.drawable.empty_mynotes
        )
    }

    // position -1 creates a new note, any other value edits the note at that index
    private fun openNewNotesDialog(position: Int? = -1) {
        // Full-screen dialog; without a context it is null, and every later dialog call is skipped
        // through the safe calls.
        val dialog = context?.let { Dialog(it, android.R.style.Theme_Black_NoTitleBar_Fullscreen) }
        val binding1 = NotesNewNoteViewBinding.inflate(LayoutInflater.from(context))
        setUpDialogToolbar("New Note", binding1.toolbarLayout,dialog)
        ImageViewCompat.setImageTintList(
            binding1.deleteNotes,
            ColorStateList.valueOf(Color.parseColor(primaryColorString))
        )
        // In edit mode the fields are pre-filled from notesJSON at that index, with a null
        // position read as index 0.
        if (position != -1) {
            binding1.notesTitle.setText(notesJSON.getJSONObject(position?: 0).getString("title"))
            binding1.notesDesc.setText(notesJSON.getJSONObject(position?: 0).getString("desc"))
            binding1.deleteNotes.visibility = View.GONE
            binding1.deleteNotes.setOnClickListener {
                KAlertDialog(requireContext(), 0)
                    .setTitleText("Delete Note")
                    .setContentText("Are you sure want to delete this note")
                    .confirmButtonColor(R.color.white)
                    .setConfirmClickListener("Yes", R.color.black) { sDialog ->
                        viewModel.deleteNote(notesJSON.getJSONObject(position?: 0), globalTabPos)
                        // Reloads the current tab from the file so the list reflects the view
                        // model's delete before both dialogs close.
                        loadNotes(globalTabPos)
                        adapter.notifyDataSetChanged()
                        sDialog.dismiss()
                        dialog?.dismiss()
                    }
                    .setCancelClickListener("No", R.color.black) { sDialog ->
                        sDialog.dismiss()
                    }.show()
            }
        }
        binding1.toolbarLayout.searchIcon.setOnClickListener {
            // Only the title must be non-empty; an empty description is accepted and stored as an
            // empty string.
            if (binding1.notesTitle.text != null && binding1.notesTitle.text?.length ?: 0 > 0) {
                val obj = JSONObject()
                // Editing keeps the stored id so the view model can match the existing note; a new
                // note takes the current epoch milliseconds as a string id.
                if (position != -1) {
                    obj.accumulate("id", "${notesJSON.optJSONObject(position?: 0).optString("id")}")
                } else {
                    obj.accumulate("id", "${Date().time}")
                }
                // Tags the note with the event id stored in preferences under this key.
                obj.accumulate("eventid",viewModel.preferenceRepository.getStringValue("MB_current_event_id"))
                obj.accumulate("title", "${binding1.notesTitle.text}")
                obj.accumulate("desc", "${binding1.notesDesc.text}")
                // The timestamp is always set to now, so an edited note shows its edit time; it
                // comes from a separate Date call, so it can differ from a new note's id by a
                // millisecond.
                obj.accumulate("time", Date().time)
                // The same globalTabPos used for loading tells the view model which array to
                // write.
                if (position != -1) {
                    viewModel.editNotes(obj, globalTabPos)
                } else {
                    viewModel.saveNotes(obj, globalTabPos)
                }
                // Re-reads the file instead of patching notesJSON, so the list shows whatever the
                // view model stored.
                loadNotes(globalTabPos)
                adapter.notifyDataSetChanged()
                dialog?.dismiss()
            } else {
                showSnackBar("New note does not have title/description")
            }
        }
        dialog?.setContentView(binding1.root)
        dialog?.show()
    }

    /**
     * Styles the dialog toolbar: the close icon dismisses without saving, and the search slot
     * becomes a tick whose click listener the caller sets as the save action.
     */
    private fun setUpDialogToolbar(toolbarTitle: String, toolbar: ToolbarLayoutBinding, dialog: Dialog?) {
        toolbar.toolbarTitle.text = toolbarTitle
        toolbar.toolbar.setNavigationIcon(R.drawable.ic_close)
        val navigationIcon = toolbar.toolbar.navigationIcon
        // SRC_ATOP tints the close icon with the text colour while keeping its shape.
        navigationIcon?.setColorFilter(Color.parseColor(textColorString), PorterDuff.Mode.SRC_ATOP)
        toolbar.toolbar.setNavigationOnClickListener {
            dialog?.dismiss()
        }
        toolbar.toolbar.setBackgroundColor(Color.parseColor(primaryColorString))
        toolbar.toolbarTitle.setTextColor(Color.parseColor(textColorString))

        ImageViewCompat.setImageTintList(
            toolbar.searchIcon,
            ColorStateList.valueOf(Color.parseColor(textColorString))
        )
        toolbar.searchIcon.setImageResource(R.drawable.fa_tick)
        toolbar.searchIcon.visibility = View.VISIBLE
    }

    /**
     * Inner class so it can read notesJSON, the colours and the dialogs of the fragment directly.
     */
    inner class NotesAdapter :
        RecyclerView.Adapter<NotesAdapter.MyViewHolder>() {
        var onItemClick: ((ScheduleSessionData) -> Unit)? = null

        inner class MyViewHolder(val binding: FilesItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            return MyViewHolder(
                FilesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int {
            // Follows the live array, so replacing or trimming notesJSON without a notify leaves
            // the list out of step.
            return notesJSON.length()
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // getString and getLong throw JSONException when a key is missing, so each stored note
            // needs title, desc and time.
            val title = notesJSON.getJSONObject(position).getString("title")
            val desc = notesJSON.getJSONObject(position).getString("desc")
            holder.binding.filesTitle.text = title
            holder.binding.dateNotes.visibility = View.VISIBLE
            // The pattern gives a 12-hour clock with an AM/PM marker, so a note saved at 17:05
            // shows 05:05 followed by PM.
            holder.binding.dateNotes.text = DateTimeUtils.formatWithPattern(Date(notesJSON.getJSONObject(position).getLong("time")), "dd.MM.yyyy hh:mm aaa")
            holder.binding.deleteNote.visibility = View.VISIBLE
            holder.binding.editNote.visibility = View.VISIBLE
            holder.binding.editNote.setImageResource(R.drawable.fa_edit_pencil)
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
            // Shares the title and description, separated by a newline, as plain text through the
            // system chooser; with no context nothing starts.
            holder.binding.shareFile.setOnClickListener {
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "${title}\n${desc}")
                sharingIntent.type = "text/plain"
                context?.startActivity(Intent.createChooser(sharingIntent, "Share Via"))
            }
            // The position captured at bind time is the note's index in notesJSON; the full rebind
            // after each change keeps it current.
            holder.binding.editNote.setOnClickListener {
                openNewNotesDialog(position)
            }
            holder.binding.deleteNote.setOnClickListener {
                KAlertDialog(requireContext(), 0)
                    .setTitleText("Delete Note")
                    .setContentText("Are you sure want to delete this note")
                    .confirmButtonColor(R.color.white)
                    .setConfirmClickListener("Yes", R.color.black) { sDialog ->
                        viewModel.deleteNote(notesJSON.getJSONObject(position), globalTabPos)
                        // Removes the entry from the in-memory array rather than re-reading the
                        // file, then rebinds every row so the positions captured by the click
                        // listeners match the shortened array.
                        notesJSON.remove(position)
                        adapter.notifyDataSetChanged()
                        showEmptyScreen(notesJSON.length() <= 0)
                        sDialog.dismiss()
                    }
                    .setCancelClickListener("No", R.color.black) { sDialog ->
                        sDialog.dismiss()
                    }.show()
            }

        }
    }

    private fun showErrorMsg() {
    }

}
