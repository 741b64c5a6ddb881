/*
 * Drives the home activity under Robolectric across the home grid, navigation drawer, settings, QR
 * codes, event switching, content updates and push tokens. Each test gets an activity from
 * AppDriver (quickHome or start), taps real views or the back dispatcher, and then calls settle
 * with a condition so the main looper runs until the expected fragment, file, dialog or started
 * activity appears. The private helpers at the end hold the shared steps. shown checks for a
 * visible fragment of a type, and frames and drawer open the drawer by drawing frames. drawerRow
 * and settings reach rows inside the drawer, and dialogViews, dialogText and dialogClick read or
 * tap the latest showing dialog. Server-side changes come from EventPlatformServer.edit and from
 * the Firestore all_updates document, which set off the app's refresh paths.
 */
package com.tortavia.app.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import com.google.firebase.firestore.FirebaseFirestore
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.tortavia.app.AppDriver
import com.tortavia.app.AppDriver.settle
import com.tortavia.app.R
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.eventcode.EventCodeFragment
import com.tortavia.app.ui.eventcode.MultiEventChildrenFragment
import com.tortavia.app.ui.eventcode.MultiEventEventsFragment
import com.tortavia.app.ui.features.attendees.AttendeeFragment
import com.tortavia.app.ui.features.bookmark.BookmarkFragment
import com.tortavia.app.ui.features.exhibitors.ExhibitorsFragment
import com.tortavia.app.ui.features.externallink.ExternalLinkFragment
import com.tortavia.app.ui.features.floorplan.FloorPlanFragment
import com.tortavia.app.ui.features.forms.FormFragment
import com.tortavia.app.ui.features.globalsearch.GlobalSearchFragment
import com.tortavia.app.ui.features.googlemap.GoogleMapFragment
import com.tortavia.app.ui.features.intro.IntroFragment
import com.tortavia.app.ui.features.livepoll.LivePollFragment
import com.tortavia.app.ui.features.notes.NotesFragment
import com.tortavia.app.ui.features.notification.NotificationFragment
import com.tortavia.app.ui.features.pages.PagesFragment
import com.tortavia.app.ui.features.photogallery.PhotoGalleryFragment
import com.tortavia.app.ui.features.privatemessage.PrivateChatListFragment
import com.tortavia.app.ui.features.publicchat.PublicChatFragment
import com.tortavia.app.ui.features.schedule.SavedScheduleFragment
import com.tortavia.app.ui.features.schedule.ScheduleFragment
import com.tortavia.app.ui.features.socialwall.SocialWallFragment
import com.tortavia.app.ui.features.speakers.SpeakersFragment
import com.tortavia.app.ui.features.sponsors.SponsorsFragment
import com.tortavia.app.ui.features.weather.WeatherFragment
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.ui.home.HomeFragment
import com.tortavia.app.ui.login.LoginFragment
import com.tortavia.app.ui.login.LoginFragmentHome
import com.tortavia.app.ui.settings.SettingsFragment
import eventplatform.EventPlatformServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlin.reflect.KClass

/**
 * Robolectric's runner supplies the shadows used throughout, including the main looper, toasts,
 * dialogs and started activities.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Maps each drawer module slug to the fragment type its row must show. The first test requires
     * the drawer's module set, minus dividers, to equal exactly these keys, so a new module in the
     * event data needs an entry here.
     */
    private val screens: Map<String, KClass<out Fragment>> = mapOf(
        "home" to HomeFragment::class, "schedule" to ScheduleFragment::class, "myschedule" to SavedScheduleFragment::class,
        "speakers" to SpeakersFragment::class, "sponsors" to SponsorsFragment::class, "exhibitors" to ExhibitorsFragment::class,
        "attendees" to AttendeeFragment::class, "mybookmarks" to BookmarkFragment::class, "mynotes" to NotesFragment::class,
        "photogallery" to PhotoGalleryFragment::class, "map" to GoogleMapFragment::class, "floorplans" to FloorPlanFragment::class,
        "weather" to WeatherFragment::class, "pages" to PagesFragment::class, "forms" to FormFragment::class,
        "externallink" to ExternalLinkFragment::class, "introductionSlides" to IntroFragment::class,
        "globalsearch" to GlobalSearchFragment::class, "notifications" to NotificationFragment::class,
        "livepoll" to LivePollFragment::class, "activityfeed" to SocialWallFragment::class,
        "publicchat" to PublicChatFragment::class, "privatechat" to PrivateChatListFragment::class)

    /**
     * One pass through the whole home screen: header text, grid order, every drawer module and
     * back, and the double-back exit.
     */
    @Test
    fun homeAndDrawerOpenEveryModuleAndBackExitsTwice() {
        val home = AppDriver.quickHome()
        val text = AppDriver.screen(home)
        assertTrue(text, text.contains("Tortavia Demo Conference") && text.contains("10.06.2030 - 11.06.2030"))
        // Order matters: the titles are read from the grid's laid-out children in position order.
        assertEquals(listOf("Agenda", "My Agenda", "Speakers", "Sponsors", "Exhibitors", "Attendees", "Photos", "Live Poll", "Social Wall"),
            gridTitles(home))
        // The screen must appear within 5000 ms, and back must then remove it again.
        gridItem(home, "Speakers").performClick()
        settle(5000) { shown(home, SpeakersFragment::class) }
        assertTrue(shown(home, SpeakersFragment::class))
        home.onBackPressedDispatcher.onBackPressed()
        settle(1000) { !shown(home, SpeakersFragment::class) }

        // The toolbar's navigation icon is its ImageButton child, found by scanning children
        // because it has no id here; tapping it opens the drawer, which frames then lets slide
        // open.
        val toolbar = AppDriver.fragment<HomeFragment>(home).binding.toolbarLayout.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        frames(home)
        // A logged-in user's name shows in the drawer header and the Login row is hidden.
        assertTrue(AppDriver.screen(home).contains("Anna Schmidt"))
        assertEquals(View.GONE, home.binding.LoginLayout.visibility)
        // Scrolling to the divider row brings its "Community" heading into the drawer's laid-out
        // rows so the screen text contains it.
        drawerRow(home, home.menuItems.indexOfFirst { it.module == "menudivider" })
        assertTrue(AppDriver.screen(home).contains("Community"))

        // Set equality fails both when the drawer has a module missing from screens and when
        // screens lists one the drawer lacks.
        assertEquals(screens.keys, home.menuItems.mapNotNull { it.module }.toSet() - "menudivider")
        // distinct() visits a slug once even if several rows share it, and indexOfFirst opens the
        // first such row.
        for (slug in home.menuItems.mapNotNull { it.module }.distinct() - "menudivider") {
            drawerRow(home, home.menuItems.indexOfFirst { it.module == slug }).performClick()
            // Waits for both the target fragment and the end of the loading layout, so a module
            // that opens but keeps its loading veil fails the second assertion.
            settle(6000) { shown(home, screens.getValue(slug)) && !home.binding.loadingLayout.rootLoadingLayout.isShown }
            assertTrue("$slug opens ${screens[slug]?.simpleName}", shown(home, screens.getValue(slug)))
            assertFalse("$slug leaves the loading veil", home.binding.loadingLayout.rootLoadingLayout.isShown)
            // Back is skipped on home itself, because back there starts the exit prompt checked at
            // the end.
            if (slug != "home") {
                home.onBackPressedDispatcher.onBackPressed()
                settle(1000) { !shown(home, screens.getValue(slug)) }
                assertFalse("back leaves $slug", shown(home, screens.getValue(slug)))
            }
        }
        assertTrue(shown(home, HomeFragment::class))
        // The first back only shows the toast and keeps the activity alive; the second finishes
        // it.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    /**
     * An event entered by code without login must show a smaller grid, hide password-protected
     * drawer rows and offer Login.
     */
    @Test
    fun withoutLoginTheDrawerHidesProtectedItemsAndOffersLogin() {
        // CHILD1 leads straight to the home activity without a login step, so the activity that
        // enter returns is cast to HomeActivity.
        val home = enter(AppDriver.start("code").get(), "CHILD1") as HomeActivity
        assertEquals(listOf("Agenda", "Speakers", "Sponsors", "Exhibitors", "Photos"), gridTitles(home))
        drawer(home)
        // No row with password_protected == 1 may remain in the drawer's items when nobody is
        // logged in.
        assertFalse(home.menuItems.any { it.password_protected == 1 })
        assertEquals(View.GONE, home.binding.userNameLayout.visibility)
        assertTrue(AppDriver.screen(home).contains("Login"))
        home.binding.LoginLayout.performClick()
        settle(2000) { shown(home, LoginFragmentHome::class) }
        assertTrue(shown(home, LoginFragmentHome::class))
    }

    /**
     * The QR dialog opened from the drawer and the one opened from settings must encode the same
     * event and user data.
     */
    @Test
    fun myQrCodeFromDrawerAndSettingsHoldsTheUsersEventData() {
        val home = AppDriver.quickHome()
        drawer(home)
        home.binding.qrIcon.performClick()
        // Waits until the latest dialog's postImage holds a drawable; until then qrText has no
        // bitmap to read.
        settle(2000) { ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.postImage)?.drawable != null }
        val fromDrawer = qrText(ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.postImage)!!)
        // The pattern requires event id 10, code DEMO26, any non-space prefix before
        // /demo26/mobile/api.php, and user id 101, joined by @@@.
        assertTrue(fromDrawer, fromDrawer.matches(Regex("eventid:10@@@eventcode:DEMO26@@@eventinc:\\S*/demo26/mobile/api\\.php@@@userid:101")))
        // Closing the drawer's dialog keeps it from staying over the settings screen opened next.
        ShadowDialog.getLatestDialog().dismiss()

        settings(home).binding.myQrLayout.performClick()
        settle(2000) { ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.postImage)?.drawable != null }
        assertEquals(fromDrawer, qrText(ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.postImage)!!))
    }

    /**
     * Every switch-event entry point (drawer, login toolbar, settings) must end on the event code
     * screen.
     */
    @Test
    fun switchEventFromDrawerLoginAndSettingsGoesToTheCodeScreen() {
        val home = AppDriver.quickHome()
        drawer(home)
        home.binding.switchLayout.performClick()
        // Switching finishes the home activity instead of stacking a new one on top of it.
        assertTrue(home.isFinishing)
        val main = AppDriver.top(home) as MainActivity
        // The lookup is made only to require an EventCodeFragment in the new activity; its result
        // is unused.
        AppDriver.fragment<EventCodeFragment>(main)

        AppDriver.enterCode(main, "DEMO26")
        AppDriver.fragment<IntroFragment>(main).binding.skipButton.performClick()
        settle(1000) { shown(main, LoginFragment::class) }
        AppDriver.fragment<LoginFragment>(main).binding.toolbarLayout.switchLayout.performClick()
        settle(1000) { shown(main, EventCodeFragment::class) }
        AppDriver.fragment<EventCodeFragment>(main)

        AppDriver.enterCode(main, "DEMO26")
        // The intro is skipped only if it appears, because on this second entry of the same code
        // it may not be shown.
        if (shown(main, IntroFragment::class)) AppDriver.fragment<IntroFragment>(main).binding.skipButton.performClick()
        settle(1000) { shown(main, LoginFragment::class) }
        AppDriver.logIn(main, "ben@example.com")
        val home2 = AppDriver.top(main) as HomeActivity
        // The settings row is named swicthEventLayout in the binding and must be used as spelled.
        settings(home2).binding.swicthEventLayout.performClick()
        assertTrue(home2.isFinishing)
        AppDriver.fragment<EventCodeFragment>(AppDriver.top(home2))
    }

    /**
     * Back from an event's children list goes to the events list rather than leaving the activity.
     */
    @Test
    fun backFromTheChildrenListSwitchesToTheEventsList() {
        val list = AppDriver.start("list").get()
        // Opening the series row loads its child events; the child title on screen marks that load
        // as done.
        row(list, "Tortavia Summer Series")
        settle(5000) { AppDriver.screen(list).contains("Summer Series: Open Day") }
        val toolbar = AppDriver.fragment<MultiEventChildrenFragment>(list).binding.toolbarLayout.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        settle(3000) { shown(list, MultiEventEventsFragment::class) }
        assertTrue(shown(list, MultiEventEventsFragment::class) && !shown(list, MultiEventChildrenFragment::class))
    }

    /**
     * Choosing the second format in the settings action sheet turns the home dates from 10.06.2030
     * to 10/06/2030.
     */
    @Test
    fun dateFormatChosenInSettingsShowsOnHome() {
        val home = AppDriver.quickHome()
        assertTrue(AppDriver.screen(home).contains("10.06.2030 - 11.06.2030"))
        settings(home).binding.changeTimeFormatLayout.performClick()
        settle(1000) { dialogViews().any { it is Button } }
        // Index 1 is the second visible button of the sheet in view-tree order.
        dialogClick(1)
        // Settings closes itself after a format is chosen, so home is visible again for the text
        // check.
        settle(2000) { !shown(home, SettingsFragment::class) }
        assertTrue(AppDriver.screen(home), AppDriver.screen(home).contains("10/06/2030 - 11/06/2030"))
    }

    /**
     * The update row must fetch the edited event settings so home shows the new description.
     */
    @Test
    fun updateInSettingsFetchesFreshSettings() {
        val home = AppDriver.quickHome()
        EventPlatformServer.edit("DEMO26", "eventSettings", "home_data.description", "<p>Doors open at 8:30.</p>")
        settings(home).binding.updateEventLayout.performClick()
        // settings.json appearing in cacheDir is taken as the sign that the fresh settings were
        // fetched and stored.
        settle(5000) { File(home.cacheDir, "settings.json").isFile }
        // Drawer row 0 leads back to the home screen.
        drawerRow(home, 0).performClick()
        settle(3000) { !shown(home, SettingsFragment::class) }
        val web = AppDriver.fragment<HomeFragment>(home).binding.eventDescription
        // The description is a WebView, so the test checks the HTML last passed to
        // loadDataWithBaseURL.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Doors open at 8:30."))
    }

    /**
     * Editing a module on the server drops its cache, an older update version keeps it, and a
     * changed global setting offers a relaunch.
     */
    @Test
    fun contentUpdatesDropStaleModulesAndNewSettingsRelaunchHome() {
        val home = AppDriver.quickHome()
        val speakers = File(home.cacheDir, "speakers.json")
        // The speakers cache file is written in the background after home opens, so the test waits
        // for it before editing.
        settle(5000) { speakers.isFile }
        // dialogText is empty when no dialog is showing, so this asserts that no update prompt
        // appeared yet.
        assertEquals("", dialogText())
        EventPlatformServer.edit("DEMO26", "speakers", "speakers.301.last_name", "Vogel-Lang")
        // A speakers edit must delete speakers.json; reopening the module then fetches the new
        // last name.
        settle(3000) { !speakers.isFile }
        assertFalse(speakers.isFile)
        drawerRow(home, home.menuItems.indexOfFirst { it.module == "speakers" }).performClick()
        settle(5000) { AppDriver.screen(home).contains("Vogel-Lang") }
        assertTrue(AppDriver.screen(home).contains("Vogel-Lang"))
        home.onBackPressedDispatcher.onBackPressed()
        // The test relies on version "1" being older than the version already cached, so the
        // speakers file must survive this update.
        FirebaseFirestore.getInstance().collection("DEMO26").document("all_updates")
            .update("speakers", hashMapOf("moduleToUpdate" to "speakers", "version" to "1"))
        settle(500)
        assertTrue("an older version keeps the cache", speakers.isFile)

        // With %m/%d/%Y, 10 June 2030 shows as 06/10/2030, which the relaunched home must display.
        EventPlatformServer.edit("DEMO26", "eventSettings", "global_date_format", "%m/%d/%Y")
        settle(3000) { dialogText().contains("There is a new version") }
        dialogClick("Update")
        // Tapping Update starts a new activity and finishes this one; top then returns the fresh
        // activity.
        settle(5000) { shadowOf(home).peekNextStartedActivity() != null }
        assertTrue(home.isFinishing)
        val fresh = AppDriver.top(home)
        assertTrue(AppDriver.screen(fresh), AppDriver.screen(fresh).contains("06/10/2030 - 06/11/2030"))
    }

    /**
     * The push token must reach the server for user 101, and a changed token logs the user out on
     * the next launch.
     */
    @Test
    fun pushTokenReachesServerAndAChangedTokenDropsTheUser() {
        val dir = Files.createTempDirectory("home-messaging").toFile()
        // Points app storage to a fresh temp directory; the finally block clears the property and
        // deletes the directory even when an assertion fails.
        System.setProperty("tortavia.storage.dir", dir.path)
        try {
            val main = AppDriver.start("code").get()
            AppDriver.enterCode(main, "DEMO26")
            AppDriver.fragment<IntroFragment>(main).binding.skipButton.performClick()
            settle(1000) { shown(main, LoginFragment::class) }
            AppDriver.logIn(main, "anna@example.com")
            val old = FirebaseMessaging.getInstance().token.result
            // Deleting the stored token file makes the next token read return a different value
            // than old.
            File(dir, "messaging-token").delete()
            // The cast requires the login to have led to the home activity.
            AppDriver.top(main) as HomeActivity
            val token = FirebaseMessaging.getInstance().token.result
            // The server's device uid for user 101 must become the new token.
            settle(3000) { EventPlatformServer.deviceUid("101") == token }
            assertFalse(old == token)
            assertEquals(token, EventPlatformServer.deviceUid("101"))

            // A fresh launch after the token change must land on login, not home, and needs the
            // user to log in again.
            val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settle(8000) { shown(next, LoginFragment::class) }
            AppDriver.logIn(next, "anna@example.com")
            AppDriver.top(next) as HomeActivity

            // After that login, a third launch goes straight to the home activity without the
            // login screen.
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            settle(8000) { shadowOf(again).peekNextStartedActivity() != null }
            assertEquals(HomeActivity::class.java.name, shadowOf(again).peekNextStartedActivity().component?.className)
        } finally {
            System.clearProperty("tortavia.storage.dir")
            dir.deleteRecursively()
        }
    }

    /**
     * Settings switches keep their state after settings is closed, and the terms and privacy rows
     * open their links.
     */
    @Test
    fun settingsSwitchesAreKeptAndTermsAndPrivacyOpenTheirLinks() {
        val home = AppDriver.quickHome()
        val first = settings(home)
        // The notification and private chat switches start out checked.
        assertTrue(first.binding.notificationSwitch.isChecked && first.binding.privateChatSwitch.isChecked)
        first.binding.notificationSwitch.performClick()
        first.binding.privateMessageSwitch.performClick()
        home.onBackPressedDispatcher.onBackPressed()
        settle(1000) { !shown(home, SettingsFragment::class) }

        val again = settings(home)
        // Expected order is notification, private chat, private message: two were toggled and
        // privateChatSwitch was left untouched.
        assertEquals(listOf(false, true, false),
            listOf(again.binding.notificationSwitch, again.binding.privateChatSwitch, again.binding.privateMessageSwitch).map { it.isChecked })
        again.binding.termsServiceLayout.performClick()
        // nextStartedActivity removes the intent it returns, so the following call sees only the
        // privacy intent.
        assertEquals("https://www.eventhub.example/terms", shadowOf(home).nextStartedActivity.dataString)
        again.binding.privacyPolicyLayout.performClick()
        val privacy = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.eventhub.example/privacy", privacy.action to privacy.dataString)
    }

    // ------------------------------------------------------------------ helpers

    private fun shown(activity: FragmentActivity, type: KClass<out Fragment>) =
        AppDriver.fragments(activity.supportFragmentManager).any { type.isInstance(it) && it.isVisible }

    /** Enters [code] on the code screen and follows the app to the next activity (an event without login). */
    private fun enter(main: FragmentActivity, code: String): FragmentActivity {
        // The text is set on the edit field first, so the enter button reads the code when it is
        // clicked.
        AppDriver.fragment<EventCodeFragment>(main).binding.eventCodeEdt.setText(code)
        AppDriver.fragment<EventCodeFragment>(main).binding.enterButton.performClick()
        // Allows up to 8000 ms for the code lookup to start the next activity.
        settle(8000) { shadowOf(main).peekNextStartedActivity() != null }
        return AppDriver.top(main)
    }

    /** Taps the row of the screen's list that shows [text], scrolling to it. */
    private fun row(activity: FragmentActivity, text: String) {
        // Takes the first RecyclerView in the activity's view tree, so a screen with several lists
        // uses only the first.
        val list = AppDriver.views(activity).filterIsInstance<RecyclerView>().first()
        for (i in 0 until list.adapter!!.itemCount) {
            // Rows off screen have no view holder, so each position is scrolled into view and
            // given time to lay out; a position still without a holder is skipped.
            list.scrollToPosition(i)
            settle(100)
            val item = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            // performClick returns a Boolean, and let turns it into Unit so the function can
            // return right after the click.
            if (AppDriver.texts(item).contains(text)) return item.performClick().let { }
        }
        // Reached only when no position's row contains the text.
        throw AssertionError("no row shows $text")
    }

    /**
     * Only laid-out children are read, so items scrolled out of view are missing from the list; a
     * child without menuTitle fails on the !!.
     */
    private fun gridTitles(home: HomeActivity): List<String> {
        val grid = AppDriver.fragment<HomeFragment>(home).binding.menuItemsRV
        return (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.menuTitle)!!.text.toString() }
    }

    private fun gridItem(home: HomeActivity, title: String): View {
        val grid = AppDriver.fragment<HomeFragment>(home).binding.menuItemsRV
        // first throws when no laid-out item shows exactly this title.
        return (0 until grid.childCount).map { grid.getChildAt(it) }.first { it.findViewById<TextView>(R.id.menuTitle)!!.text.toString() == title }
    }

    /** Robolectric draws nothing by itself; drawing frames lets the drawer slide open (its computeScroll). */
    private fun frames(home: HomeActivity) {
        // The bitmap has the decor view's own size, so the view must already be laid out with
        // non-zero width and height.
        val root = home.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Draws at most ten frames, advancing the looper by 100 ms before each, and stops as soon
        // as the left drawer reports open.
        for (i in 0 until 10) {
            if (home.binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            root.draw(canvas)
        }
    }

    private fun drawer(home: HomeActivity) {
        // showDrawer only starts the slide; the frames that follow complete it.
        home.showDrawer()
        frames(home)
    }

    /** Opens the drawer and brings the row at [position] into view. */
    private fun drawerRow(home: HomeActivity, position: Int): View {
        // After the scroll the row must be laid out, or the !! fails.
        drawer(home)
        home.binding.navigationRv.scrollToPosition(position)
        settle(200)
        return home.binding.navigationRv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Settings as a user opens it: the drawer's header with the user's name. */
    private fun settings(home: HomeActivity): SettingsFragment {
        // Tapping the drawer header with the user's name opens settings, as a user would.
        drawer(home)
        home.binding.userNameLayout.performClick()
        settle(3000) { shown(home, SettingsFragment::class) }
        return AppDriver.fragment(home)
    }

    /**
     * Returns the shown views of the latest dialog, or an empty list when no dialog exists or it
     * is not showing.
     */
    private fun dialogViews(): List<View> {
        val out = ArrayList<View>()
        // Depth-first walk that stops at any view that is not shown, so hidden subtrees and their
        // children are left out.
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { walk(it) }
        return out
    }

    /**
     * Joins the texts of every shown TextView, Buttons included, in tree order, one per line.
     */
    private fun dialogText() = dialogViews().filterIsInstance<TextView>().joinToString("\n") { it.text }

    private fun dialogClick(text: String) {
        // Matches the whole text exactly and throws when no shown TextView has it.
        dialogViews().filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()
        settle(300)
    }

    /** Taps the [index]th button of the open action sheet. */
    private fun dialogClick(index: Int) {
        // The index counts only shown Buttons, in the dialog's view-tree order.
        dialogViews().filterIsInstance<Button>()[index].performClick()
        settle(300)
    }

    /** Reads the QR code an image view shows. */
    private fun qrText(image: ImageView): String {
        // Needs a BitmapDrawable; any other drawable fails the cast.
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The ARGB pixels are turned into luminance and binarized before QR decoding; when no code
        // is found, decode throws and the test fails.
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }
}
