/*
 * Creates a note for the current event and saves it to shared preferences. newInstance stores a
 * session id in the arguments, and sessionId reads it back with "0" as the default. setUpViews
 * turns the toolbar's search icon into a save button. On tap, a note with a title is turned into a
 * JSON object, added to the notes array loaded from preferences, and the whole array is written
 * back under "MB_saved_notes" before the screen closes. Without a title, a snackbar is shown and
 * nothing is saved.
 */
package com.tortavia.app.ui.features.notes

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.attendee.AttendeeData
import com.tortavia.app.data.model.login.UserData
import com.tortavia.app.databinding.NotesNewNoteViewBinding
import com.tortavia.app.ui.features.FeaturesViewModel
import java.util.ArrayList
import java.util.Date
import org.json.JSONObject

class NewNotesFragment :
    BaseFragment<FeaturesViewModel, NotesNewNoteViewBinding>(NotesNewNoteViewBinding::inflate) {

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
    var bookmarkRVList = java.util.ArrayList<AttendeeData>()

    var globalTabPos = 0

    /**
     * Comes from the fragment's arguments, so each instance keeps its own.
     */
    val sessionId: String get() = requireArguments().getString("sessionId", "0")

    companion object {
        //Fragment Instance
        fun newInstance(id: String): NewNotesFragment {
            val fragment = NewNotesFragment()
            // The key must match the one the sessionId getter reads, or the getter falls back to
            // "0".
            fragment.arguments = bundleOf("sessionId" to id)
            return fragment
        }
    }

    override fun onInject() {
        super.onInject()
        // The !! throws if the fragment is not attached to an activity, so this must run while
        // attached.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory).get(FeaturesViewModel::class.java)

    }

    override fun setUpViews() {
        super.setUpViews()
        //get Settings Data
        val settings = viewModel.settingsData
        setUpToolbar("New Note", binding.toolbarLayout, settings, true, R.drawable.ic_close, true)
        // The search icon slot is given a check image and acts as the save button set up below.
        binding.toolbarLayout.searchIcon.setImageResource(R.drawable.fa_check_square)
        //Set Data on UI
        primaryColorString = viewModel.getPrimaryColor(settings)
        textColorString = viewModel.getTextColor(settings)

        binding.toolbarLayout.searchIcon.setOnClickListener {
            //Update value and go back
            if(!binding.notesTitle.text.isNullOrEmpty()) {
                // This is a read, append, write cycle. The saved string becomes the loaded array
                // plus this one note, so earlier notes stay.
                val notesArr = viewModel!!.getNotesFromPreference()
                var newNote: JSONObject = JSONObject()
                // On a new object each key is used once, so accumulate stores plain values, not
                // arrays.
                newNote.accumulate("title", binding.notesTitle.text.toString())
                newNote.accumulate("desc", binding.notesDesc.text.toString())
                // The time is saved as epoch milliseconds.
                newNote.accumulate("time", Date().time)
                // Adds the current event id to the note, so each saved note records the event it
                // was written for.
                newNote.accumulate("eventid", viewModel!!.preferenceRepository.getStringValue("MB_current_event_id"))
                notesArr.put(newNote)
                // This overwrites the saved value with the full array in string form.
                viewModel!!.preferenceRepository!!.save("MB_saved_notes", notesArr.toString())
                // Leaves the screen only after the save has been done.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }else{
                showSnackBar("New note does not have title/description")
            }
        }

    }

    private fun showErrorMsg() {

    }

}
