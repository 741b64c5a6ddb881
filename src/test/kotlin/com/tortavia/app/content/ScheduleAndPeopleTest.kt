package com.tortavia.app.content

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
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
import com.tortavia.app.AppDriver.texts
import com.tortavia.app.R
import com.tortavia.app.databinding.AgendaItemBinding
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.features.attendees.AttendeeFragment
import com.tortavia.app.ui.features.exhibitors.ExhibitorsFragment
import com.tortavia.app.ui.features.privatemessage.ChattingFragment
import com.tortavia.app.ui.features.schedule.ScheduleDetailFragment
import com.tortavia.app.ui.features.schedule.ScheduleFragment
import com.tortavia.app.ui.features.speakers.SpeakersFragment
import com.tortavia.app.ui.features.sponsors.SponsorsFragment
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Content: the agenda, a session, and the people and companies of DEMO26. */
@RunWith(RobolectricTestRunner::class)
class ScheduleAndPeopleTest {

    /**
     * Set only by open(); every test must call it before looking up fragments.
     */
    private lateinit var home: HomeActivity

    private fun open(module: String, user: String = "anna@example.com") {
        home = AppDriver.quickHome(user)
        AppDriver.quickOpen(home, module)
    }

    /**
     * Each call removes the next started intent from Robolectric's record, so it must follow the
     * click it checks, one call per click.
     */
    private fun started(): Intent = shadowOf(home).nextStartedActivity

    @Test
    fun scheduleShowsDaysSearchesAndFiltersByRoom() {
        open("schedule")
        val b = AppDriver.fragment<ScheduleFragment>(home).binding
        assertEquals(listOf("Mon 10", "Tue 11"), tabs(b.agendaTab))
        // drop(1) skips the row's first text; the rest must be title, time range and room in that
        // order.
        assertEquals(listOf("Opening Keynote", "09:00 - 10:00", "Hall A"), texts(b.agendaRV.getChildAt(0)).drop(1))
        // The row's line view background must be a ColorDrawable whose ARGB value equals this
        // constant; any other drawable type fails the cast.
        assertEquals(0xFFE74C3C.toInt(), (AgendaItemBinding.bind(b.agendaRV.getChildAt(0)).lineView.background as ColorDrawable).color)
        assertEquals(listOf("Opening Keynote", "Workshop: Building Event Apps"), column(b.agendaRV, R.id.sessionTitle))
        selectTab(b.agendaTab, 1)
        assertEquals(listOf("Panel: Hybrid Events", "Closing Words"), column(b.agendaRV, R.id.sessionTitle))

        b.toolbarLayout.searchIcon.performClick()
        // The all-caps query still matches, so the search ignores case.
        b.searchEdt.setText("KEYNOTE")
        settle(300)
        assertEquals(listOf("Opening Keynote"), column(b.agendaSearchRV, R.id.sessionTitle))
        b.searchCloseButton.performClick()

        // The room filter is one of the ExpandableFab's options: tick Room B and apply.
        b.mainFab.performClick()
        b.fabFilter.performClick()
        settle(300)
        tapIn(dialogRoot().findViewById(R.id.filterRV)!!, "Room B", R.id.checkBoxFilter, 100)
        dialogRoot().findViewById<View>(R.id.searchIcon)!!.performClick()
        settle(300)
        // One ticked room gives a badge count of "1", and only the workshop, the Monday session in
        // Room B, stays listed.
        assertEquals("1", b.badgeFilterCount.text.toString())
        assertEquals(listOf("Workshop: Building Event Apps"), column(b.agendaRV, R.id.sessionTitle))
        // A filtered row still opens its session.
        tap(b.agendaRV, "Workshop: Building Event Apps")
        assertEquals("Workshop: Building Event Apps", AppDriver.fragment<ScheduleDetailFragment>(home).binding.profileName.text.toString())
        home.onBackPressedDispatcher.onBackPressed()
        settle(500)

        b.mainFab.performClick()
        b.fabFilter.performClick()
        settle(300)
        dialogRoot().findViewById<View>(R.id.resetIconAgenda)!!.performClick()
        settle(300)
        // Reset hides the badge and brings back both Monday sessions.
        assertEquals(View.GONE, b.badgeFilterCount.visibility)
        assertEquals(listOf("Opening Keynote", "Workshop: Building Event Apps"), column(b.agendaRV, R.id.sessionTitle))
    }

    @Test
    fun sessionDetailShowsPresentersFilesSurveyNotesAndSetsAReminder() {
        open("schedule")
        tap(AppDriver.fragment<ScheduleFragment>(home).binding.agendaRV, "Opening Keynote")
        var detail = AppDriver.fragment<ScheduleDetailFragment>(home).binding
        assertTrue(texts(detail.presentersLayout).contains("Prof. Clara Vogel"))
        detail.surveyLayout.performClick()
        // The survey link carries the session's id, 5001 for the keynote.
        assertEquals("https://events.example/demo26/app/survey.php?session=5001", started().dataString)
        detail.filesTab.performClick()
        settle(300)
        tapIn(detail.filesRV, "Keynote slides", R.id.viewFile)
        assertEquals("https://events.example/files/floorplan.png", started().dataString)

        detail.notesLayout.performClick()
        settle(300)
        dialogRoot().findViewById<EditText>(R.id.notesTitle)!!.setText("Ask about APIs")
        dialogRoot().findViewById<View>(R.id.searchIcon)!!.performClick()
        settle(300)
        // The saved note shows at once in the same list the files used.
        assertEquals(listOf("Ask about APIs"), column(detail.filesRV, R.id.filesTitle))
        // The note is there again when the session is opened anew.
        home.onBackPressedDispatcher.onBackPressed()
        settle(500)
        tap(AppDriver.fragment<ScheduleFragment>(home).binding.agendaRV, "Opening Keynote")
        detail = AppDriver.fragment<ScheduleDetailFragment>(home).binding
        // After reopening, the notes tab must be picked to list notes in filesRV.
        detail.notesTab.performClick()
        settle(300)
        assertEquals(listOf("Ask about APIs"), column(detail.filesRV, R.id.filesTitle))

        // 30 min before the 09:00 start the alarm goes off and AlarmReceiver posts the notification.
        detail.reminderLayout.performClick()
        settle(300)
        tap(dialogRoot(), "30 min")
        // single() fails unless exactly one alarm was scheduled.
        val alarm = shadowOf(home.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.single()
        // The trigger is the session's start value minus 30 × 60,000 = 1,800,000 ms.
        assertEquals(1907312400_000L - 30 * 60_000L, alarm.triggerAtTime)
        alarm.operation!!.send()
        settle(300)
        val notifications = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals("Notification: It's time!", shadowOf(notifications.allNotifications.single()).contentTitle)
        // Tapping it opens the app.
        assertEquals(MainActivity::class.java.name, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun speakersListSearchSortDetailAndBookmark() {
        open("speakers")
        val b = AppDriver.fragment<SpeakersFragment>(home).binding
        // Default order puts the first speaker before the second; the company sort reverses them.
        assertEquals(listOf("Prof. Clara Vogel", "David Okafor"), column(b.attendeeRV, R.id.profileName))
        b.companyFilter.performClick()
        settle(300)
        assertEquals(listOf("David Okafor", "Prof. Clara Vogel"), column(b.attendeeRV, R.id.profileName))
        // The name sort is restored before searching, so the search works on that order.
        b.nameFilter.performClick()
        b.toolbarLayout.searchIcon.performClick()
        // A lowercase fragment of the surname is enough to match.
        b.searchEdt.setText("okaf")
        settle(300)
        assertEquals(listOf("David Okafor"), column(b.speakersSearchRV, R.id.profileName))
        b.searchCloseButton.performClick()
        settle(300)

        tapIn(b.attendeeRV, "Prof. Clara Vogel", R.id.starImg)
        // 301 is the starred speaker's id.
        assertEquals(listOf("301"), document("DEMO26/contents/users/101")["bookmarkedSpeakers"])
        tap(b.attendeeRV, "Prof. Clara Vogel")
        val d = AppDriver.fragment<AttendeeDetailFragment>(home).binding
        // The detail shows the name without the title prefix that the list row carries.
        assertEquals("Clara Vogel", d.profileName.text.toString())
        assertTrue(d.description.text.contains("Clara studies digital gatherings."))
        d.bookmarkLayout.performClick()
        settle(500)
        // The detail's bookmark button clears the bookmark set from the list, leaving the stored
        // list empty.
        assertEquals(emptyList<String>(), document("DEMO26/contents/users/101")["bookmarkedSpeakers"])
    }

    @Test
    fun sponsorsByTierAndDetail() {
        open("sponsors")
        val b = AppDriver.fragment<SponsorsFragment>(home).binding
        // Three tier tabs; the first two hold one sponsor each.
        assertEquals(listOf("Gold", "Silver", "Supporter"), tabs(b.sponsorsTab))
        assertEquals(listOf("Acme Cloud"), column(b.attendeeRV, R.id.profileName))
        selectTab(b.sponsorsTab, 1)
        assertEquals(listOf("Brightline Media"), column(b.attendeeRV, R.id.profileName))
        tap(b.attendeeRV, "Brightline Media")
        val d = AppDriver.fragment<AttendeeDetailFragment>(home).binding
        // The detail shows the tier in lowercase, unlike the tab label.
        assertEquals(listOf("Brightline Media", "silver"), listOf(d.profileName.text.toString(), d.levelText.text.toString()))
        d.websiteLayout.performClick()
        assertEquals("https://brightline.example", started().dataString)
    }

    @Test
    fun exhibitorsListSearchAndDetail() {
        open("exhibitors")
        val b = AppDriver.fragment<ExhibitorsFragment>(home).binding
        assertEquals(listOf("Event Badges Ltd", "Nordic Robotics"), column(b.attendeeRV, R.id.profileName))
        // Booths read B4 then A1, so the list is not in booth order.
        assertEquals(listOf("Booth B4", "Booth A1"), column(b.attendeeRV, R.id.companyName))
        b.toolbarLayout.searchIcon.performClick()
        b.searchEdt.setText("robot")
        settle(300)
        assertEquals(listOf("Nordic Robotics"), column(b.attendeeSearchRV, R.id.profileName))
        tap(b.attendeeSearchRV, "Nordic Robotics")
        val d = AppDriver.fragment<AttendeeDetailFragment>(home).binding
        assertEquals("Nordic Robotics", d.profileName.text.toString())
        d.filesTab.performClick()
        // An exhibitor with one file shows it directly in filesLayout rather than in a list.
        assertEquals("Product sheet", d.filesLayout.filesTitle.text.toString())
        d.filesLayout.viewFile.performClick()
        assertEquals("https://events.example/files/cover.png", started().dataString)
    }

    @Test
    fun attendeeDetailCallsMailsLinksListsSessionsAndOpensTheChat() {
        // Signed in as a different user, so the attendee viewed is someone else.
        open("attendees", "ben@example.com")
        val b = AppDriver.fragment<AttendeeFragment>(home).binding
        b.toolbarLayout.searchIcon.performClick()
        b.searchEdt.setText("schmidt")
        settle(300)
        assertEquals(listOf("Anna Schmidt"), column(b.attendeeSearchRV, R.id.profileName))
        tap(b.attendeeSearchRV, "Anna Schmidt", 1500)
        val d = AppDriver.fragment<AttendeeDetailFragment>(home).binding
        assertEquals("Anna Schmidt", d.profileName.text.toString())
        d.phoneLayout.performClick()
        // The phone action is a dial intent, not a direct call, with a tel: address.
        started().let { assertEquals(Intent.ACTION_DIAL, it.action); assertEquals("tel:+49 30 1234567", it.dataString) }
        d.emailLayout.performClick()
        // Only the mailto prefix and address are checked; anything after them may vary.
        assertTrue(started().dataString!!.startsWith("mailto:anna@example.com"))
        d.websiteLayout.performClick()
        assertEquals("https://anna.example", started().dataString)
        tapIn(d.socialLinksLayout, "LinkedIn", R.id.menuIcon)
        assertEquals("https://linkedin.example/in/anna", started().dataString)
        // The attendee's sessions appear in agenda order: the keynote first, then the panel.
        assertEquals(listOf("Opening Keynote", "Panel: Hybrid Events"), column(d.scheduleLayout, R.id.sessionTitle))
        // A session, its presenter and the presenter's other session open over Anna; back on
        // each, the screen still acts on its own session and person.
        tap(d.scheduleLayout, "Panel: Hybrid Events")
        tap(AppDriver.fragment<ScheduleDetailFragment>(home).binding.presentersLayout, "David Okafor")
        tap(AppDriver.fragment<AttendeeDetailFragment>(home).binding.scheduleLayout, "Workshop: Building Event Apps")
        // Two backs leave the workshop and the presenter and return to the panel; its survey must
        // carry 5003, the panel's id, not the workshop's.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); settle(500) }
        AppDriver.fragment<ScheduleDetailFragment>(home).binding.surveyLayout.performClick()
        assertEquals("https://events.example/demo26/app/survey.php?session=5003", started().dataString)
        home.onBackPressedDispatcher.onBackPressed()
        settle(500)
        // d was captured before the nested screens, so this checks the attendee screen still acts
        // on its own person after being covered.
        d.sendMessageLayout.performClick()
        settle(1000)
        // The chat opens titled with the attendee's name.
        assertEquals("Anna Schmidt", AppDriver.fragment<ChattingFragment>(home).binding.toolbarLayout.toolbarTitle.text.toString())
    }
}
