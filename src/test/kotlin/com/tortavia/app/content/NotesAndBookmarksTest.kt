/*
 * Robolectric tests of what a signed-in user keeps in the DEMO26 event: saved sessions, bookmarked
 * speakers and sponsors, and personal and session notes. Each test builds a fresh home activity
 * through open(), drives the screens with AppDriver's tap and tab helpers, and checks both the
 * visible lists and the stored bookmark fields read by bookmarks(). The order inside each test
 * matters because later steps read the lists and the stored fields left by earlier taps. The home
 * field is shared by the helpers and is only valid after open() has run.
 */
package com.tortavia.app.content

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.tortavia.app.AppDriver
import com.tortavia.app.AppDriver.column
import com.tortavia.app.AppDriver.dialogRoot
import com.tortavia.app.AppDriver.document
import com.tortavia.app.AppDriver.selectTab
import com.tortavia.app.AppDriver.settle
import com.tortavia.app.AppDriver.tabs
import com.tortavia.app.AppDriver.tap
import com.tortavia.app.AppDriver.tapIn
import com.tortavia.app.R
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.features.bookmark.BookmarkFragment
import com.tortavia.app.ui.features.notes.NotesFragment
import com.tortavia.app.ui.features.schedule.SavedScheduleFragment
import com.tortavia.app.ui.features.schedule.ScheduleDetailFragment
import com.tortavia.app.ui.features.schedule.ScheduleFragment
import com.tortavia.app.ui.features.speakers.SpeakersFragment
import com.tortavia.app.ui.features.sponsors.SponsorsFragment
import com.tortavia.app.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Content (what a user keeps: sessions, bookmarks, notes) and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class NotesAndBookmarksTest {

    /**
     * Set only by open(); every test must call open() before any AppDriver.fragment lookup on it.
     */
    private lateinit var home: HomeActivity

    private fun open(module: String) {
        home = AppDriver.quickHome()
        AppDriver.quickOpen(home, module)
    }

    /**
     * Fills the note dialog and saves it with its searchIcon button; a null desc leaves the
     * description field as it was, so an edit that passes only a title keeps the old description,
     * as the share text in the notes test shows.
     */
    private fun writeNote(title: String, desc: String? = null) {
        dialogRoot().let { d ->
            d.findViewById<EditText>(R.id.notesTitle)!!.setText(title)
            desc?.let { d.findViewById<EditText>(R.id.notesDesc)!!.setText(it) }
            d.findViewById<View>(R.id.searchIcon)!!.performClick()
        }
        settle(300)
    }

    /**
     * Fixed record for user 101 in DEMO26; its fields are looked up by name, and
     * bookmarkedSessions, bookmarkedSpeakers and bookmarkedSponsors hold lists of ids.
     */
    private fun bookmarks() = document("DEMO26/contents/users/101")

    @Test
    fun myScheduleListsSavedSessionsByDayAndRemovesOne() {
        open("schedule")
        val agenda = AppDriver.fragment<ScheduleFragment>(home).binding
        tapIn(agenda.agendaRV, "Opening Keynote", R.id.addToCalendar)
        selectTab(agenda.agendaTab, 1)
        tapIn(agenda.agendaRV, "Panel: Hybrid Events", R.id.addToCalendar)
        // 5001 is the Monday keynote and 5003 the Tuesday panel, kept in the order they were
        // added.
        assertEquals(listOf("5001", "5003"), bookmarks()["bookmarkedSessions"])

        AppDriver.quickOpen(home, "myschedule")
        val mine = AppDriver.fragment<SavedScheduleFragment>(home).binding
        // My schedule has a day tab only for days with a saved session; after the Tuesday panel is
        // removed below, only "Mon 10" is left.
        assertEquals(listOf("Mon 10", "Tue 11"), tabs(mine.agendaTab))
        assertEquals(listOf("Opening Keynote"), column(mine.agendaRV, R.id.sessionTitle))
        selectTab(mine.agendaTab, 1)
        assertEquals(listOf("Panel: Hybrid Events"), column(mine.agendaRV, R.id.sessionTitle))
        tapIn(mine.agendaRV, "Panel: Hybrid Events", R.id.addToCalendar)
        assertEquals(listOf("5001"), bookmarks()["bookmarkedSessions"])
        assertEquals(listOf("Mon 10"), tabs(mine.agendaTab))
        assertEquals(listOf("Opening Keynote"), column(mine.agendaRV, R.id.sessionTitle))
    }

    @Test
    fun aSessionBookmarkedTwiceIsKeptOnceAndASearchWithNoMatchListsNothing() {
        open("schedule")
        val agenda = AppDriver.fragment<ScheduleFragment>(home).binding
        // Two taps before the first write comes back both add the session.
        val add = agenda.agendaRV.getChildAt(0).findViewById<View>(R.id.addToCalendar)!!
        // Both clicks hit the same button before settle, yet the stored list must hold 5001 once,
        // not twice.
        add.performClick()
        add.performClick()
        settle(500)
        assertEquals(listOf("5001"), bookmarks()["bookmarkedSessions"])
        agenda.toolbarLayout.searchIcon.performClick()
        agenda.searchEdt.setText("zzz")
        settle(300)
        // A query matching no session leaves the search list with zero rows.
        assertEquals(0, agenda.agendaSearchRV.adapter!!.itemCount)

        AppDriver.quickOpen(home, "myschedule")
        // Still one keynote row, so the duplicate tap did not add a second saved entry.
        assertEquals(listOf("Opening Keynote"), column(AppDriver.fragment<SavedScheduleFragment>(home).binding.agendaRV, R.id.sessionTitle))
        AppDriver.quickOpen(home, "speakers")
        val speakers = AppDriver.fragment<SpeakersFragment>(home).binding
        speakers.toolbarLayout.searchIcon.performClick()
        speakers.searchEdt.setText("nobody")
        settle(300)
        assertEquals(0, speakers.speakersSearchRV.adapter!!.itemCount)
    }

    @Test
    fun myBookmarksHaveATabPerCategoryAndRemoveOne() {
        open("speakers")
        tapIn(AppDriver.fragment<SpeakersFragment>(home).binding.attendeeRV, "Prof. Clara Vogel", R.id.starImg)
        AppDriver.quickOpen(home, "sponsors")
        tapIn(AppDriver.fragment<SponsorsFragment>(home).binding.attendeeRV, "Acme Cloud", R.id.starImg)
        // The sponsors' own button opens the bookmarks on the tab at its position, here "All".
        AppDriver.fragment<SponsorsFragment>(home).binding.bookmarkFab.performClick()
        settle(1000)
        val fromSponsors = AppDriver.fragment<BookmarkFragment>(home).binding
        // Position 2 is "All", the third tab in the "Speakers 1", "Sponsors 1", "All 2" row
        // checked below.
        assertEquals(2, fromSponsors.bookmarksTab.selectedTabPosition)
        assertEquals(listOf("Clara Vogel", "Acme Cloud"), column(fromSponsors.attendeeRV, R.id.profileName))
        home.onBackPressedDispatcher.onBackPressed()
        settle(500)

        AppDriver.quickOpen(home, "mybookmarks")
        val b = AppDriver.fragment<BookmarkFragment>(home).binding
        // Each tab label is the category name followed by its count; "All" counts both kinds.
        assertEquals(listOf("Speakers 1", "Sponsors 1", "All 2"), tabs(b.bookmarksTab))
        assertEquals(listOf("Clara Vogel"), column(b.attendeeRV, R.id.profileName))
        selectTab(b.bookmarksTab, 2)
        assertEquals(listOf("Clara Vogel", "Acme Cloud"), column(b.attendeeRV, R.id.profileName))
        tapIn(b.attendeeRV, "Acme Cloud", R.id.starImg)
        assertEquals(emptyList<String>(), bookmarks()["bookmarkedSponsors"])
        // Removing the only sponsor empties bookmarkedSponsors, so the "Sponsors" tab is dropped
        // and "All" falls from 2 to 1.
        assertEquals(listOf("Speakers 1", "All 1"), tabs(b.bookmarksTab))
        assertEquals(listOf("Clara Vogel"), column(b.attendeeRV, R.id.profileName))

        // A row tapped right after an earlier one is removed opens its own entry.
        AppDriver.quickOpen(home, "sponsors")
        tapIn(AppDriver.fragment<SponsorsFragment>(home).binding.attendeeRV, "Acme Cloud", R.id.starImg)
        AppDriver.quickOpen(home, "mybookmarks")
        val again = AppDriver.fragment<BookmarkFragment>(home).binding
        selectTab(again.bookmarksTab, 2)
        // Row 0 on "All" is the speaker; unstarring it moves the sponsor up, yet the click on the
        // old row 1 at the next line must still open the sponsor's detail.
        again.attendeeRV.getChildAt(0).findViewById<View>(R.id.starImg)!!.performClick()
        again.attendeeRV.getChildAt(1).performClick()
        settle(1000)
        assertEquals("Acme Cloud", AppDriver.fragment<AttendeeDetailFragment>(home).binding.profileName.text.toString())
    }

    @Test
    fun notesAreWrittenEditedSharedAndDeletedWithSessionNotesApart() {
        open("schedule")
        tap(AppDriver.fragment<ScheduleFragment>(home).binding.agendaRV, "Opening Keynote")
        AppDriver.fragment<ScheduleDetailFragment>(home).binding.notesLayout.performClick()
        settle(300)
        // This note belongs to the keynote session and must stay off the personal notes tab.
        writeNote("Ask about APIs")

        AppDriver.quickOpen(home, "mynotes")
        val b = AppDriver.fragment<NotesFragment>(home).binding
        b.toolbarLayout.searchIcon.performClick()
        settle(300)
        writeNote("Packing list", "Badge, charger")
        // Only the personal note shows here, since the session note sits on tab 1.
        assertEquals(listOf("Packing list"), column(b.attendeeRV, R.id.filesTitle))
        tapIn(b.attendeeRV, "Packing list", R.id.editNote)
        writeNote("Packing list v2")
        assertEquals(listOf("Packing list v2"), column(b.attendeeRV, R.id.filesTitle))
        tapIn(b.attendeeRV, "Packing list v2", R.id.shareFile)
        // The share goes out as a chooser that wraps the real send intent in EXTRA_INTENT; its
        // text is title, a newline, then description.
        val share = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Packing list v2\nBadge, charger",
            share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        tapIn(b.attendeeRV, "Packing list v2", R.id.deleteNote)
        dialogRoot().findViewById<View>(R.id.custom_confirm_button)!!.performClick()
        settle(300)
        assertEquals(emptyList<String>(), column(b.attendeeRV, R.id.filesTitle))
        // With no personal notes left, the empty placeholder is shown.
        assertEquals(View.VISIBLE, b.emptyLayout.emptyLayout.visibility)

        selectTab(b.bookmarksTab, 1)
        assertEquals(listOf("Ask about APIs"), column(b.attendeeRV, R.id.filesTitle))
    }
}
