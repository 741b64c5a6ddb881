/*
 * Exercises the DEMO26 content modules under Robolectric. Most tests open a logged-in HomeActivity
 * with AppDriver.quickHome and one module with AppDriver.quickOpen. They then read that fragment's
 * bindings, list rows and dialogs, plus the shadows of WebView, DownloadManager, clipboard and
 * toasts. What the app downloaded is checked through EventPlatformServer.served, the request paths
 * the server has answered. serveChangedModules points the server at an edited copy of its data
 * through the tortavia.server.data property, and serveOwnData deletes that copy and clears the
 * property after the test. InspectableWebView records calls to
 * WebView.setWebContentsDebuggingEnabled for the pages test.
 */
package com.tortavia.app.content

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tortavia.app.AppDriver
import com.tortavia.app.AppDriver.fragment
import com.tortavia.app.AppDriver.settle
import com.tortavia.app.R
import com.tortavia.app.ui.features.attendees.AttendeeDetailFragment
import com.tortavia.app.ui.features.externallink.ExternalLinkFragment
import com.tortavia.app.ui.features.floorplan.FloorPlanFragment
import com.tortavia.app.ui.features.forms.FormFragment
import com.tortavia.app.ui.features.globalsearch.GlobalSearchFragment
import com.tortavia.app.ui.features.globalsearch.GlobalSearchResultFragment
import com.tortavia.app.ui.features.googlemap.GoogleMapFragment
import com.tortavia.app.ui.features.intro.IntroFragment
import com.tortavia.app.ui.features.notification.NotificationFragment
import com.tortavia.app.ui.features.pages.PagesFragment
import com.tortavia.app.ui.features.photogallery.PhotoGalleryFragment
import com.tortavia.app.ui.features.schedule.ScheduleDetailFragment
import com.tortavia.app.ui.features.weather.WeatherFragment
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.ui.home.HomeFragment
import com.tortavia.app.ui.login.LoginFragment
import com.tortavia.app.utils.libs.datetime.DateTimeUtils
import eventplatform.EventPlatformServer
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Content: gallery, map, floor plan, weather, pages, forms, external link, intro, search, notifications. */
@RunWith(RobolectricTestRunner::class)
class MediaAndInfoTest {
    /**
     * Looked up on each use, so it is always the current test's Application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** True when the app fetched each of these URLs: the server stand-in serves them all, by path. */
    private fun fetched(vararg urls: String) = EventPlatformServer.served.containsAll(urls.map { java.net.URI(it).path })

    /**
     * Set only by serveChangedModules; null means the test used the normal data.
     */
    private var changedData: File? = null

    @After
    fun serveOwnData() {
        // Removes the edited copy and clears the property, so the next test's server reads its
        // usual data folder.
        changedData?.let { it.deleteRecursively(); System.clearProperty("tortavia.server.data") }
    }

    @Test
    fun photoGalleryFoldersPhotosFullScreenCopyDownloadShare() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "photogallery")
        val gallery = fragment<PhotoGalleryFragment>(home)
        // Every photo URL lies under this folder; the assertions compare full URLs built from it.
        val root = "https://tortavia-gallery.s3.amazonaws.com/prod/em/m_gallery/10/"
        // loaded needs both the item count and a decoded bitmap in every row, so the wait covers
        // the image downloads too.
        settle { loaded(gallery.binding.galleryRV, 2) }
        // The top level lists one folder, keynote, next to the two top-level photos.
        assertEquals(listOf("keynote"), rowTexts(gallery.binding.folderRV))
        assertTrue(fetched("${root}opening.png", "${root}venue-hall.png"))

        row(gallery.binding.folderRV, 0).performClick()
        // Inside keynote the grid switches to that folder's two photos; the wait also covers the
        // second photo's download.
        settle { gallery.binding.galleryRV.adapter!!.itemCount == 2 && loaded(gallery.binding.galleryRV, 2) && fetched("${root}keynote/stage-2.png") }
        assertEquals("/keynote/", gallery.binding.folderName.text.toString())
        assertTrue(fetched("${root}keynote/stage-1.png"))
        // The toolbar's right-hand text reads Back only inside a folder, and tapping it returns to
        // the top level.
        gallery.binding.toolbarLayout.rightsideText.apply { assertEquals("Back", text.toString()) }.performClick()
        settle { gallery.binding.folderName.visibility == View.GONE && loaded(gallery.binding.galleryRV, 2) }
        assertEquals(View.GONE, gallery.binding.toolbarLayout.rightsideText.visibility)

        // Tapping the first photo opens a full-screen dialog, which must show a decoded bitmap
        // before closeIcon dismisses it.
        row(gallery.binding.galleryRV, 0).at<View>(R.id.galleryImg).performClick()
        val full = ShadowDialog.getLatestDialog()
        settle { full.at<ImageView>(R.id.postImage).drawable is BitmapDrawable }
        assertTrue(full.isShowing && full.at<ImageView>(R.id.postImage).drawable is BitmapDrawable)
        full.at<View>(R.id.closeIcon).performClick()
        assertFalse(full.isShowing)

        sheet(gallery, "Copy")
        // Copy puts the first photo's URL on the clipboard as text.
        val clip = (home.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("${root}opening.png", clip.getItemAt(0).text)
        settle(8000) { AppDriver.screen(home).contains("Image copied to clipboard") }
        assertTrue(AppDriver.screen(home).contains("Image copied to clipboard"))

        sheet(gallery, "Share")
        val chooser = shadowOf(home).nextStartedActivityForResult
        // Share starts a chooser for a result; the wrapped EXTRA_INTENT carries the photo URL as
        // EXTRA_TEXT.
        assertEquals("${root}opening.png", (chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
        // Handing RESULT_OK back to the activity is what makes the app report the share as
        // successful.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, null)
        settle(8000) { AppDriver.screen(home).contains("Successfully shared") }
        assertTrue(AppDriver.screen(home).contains("Successfully shared"))

        sheet(gallery, "Download")
        // Download first asks for WRITE_EXTERNAL_STORAGE and waits for the answer.
        settle(1000) { shadowOf(home).lastRequestedPermission != null }
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        @Suppress("DEPRECATION")
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val downloads = shadowOf(home.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        settle(1000) { downloads.requestCount == 1 }
        // The request ids 0 to 9 are scanned; single() fails unless exactly one download was
        // queued.
        val request = (0L..9L).mapNotNull { downloads.getRequest(it) }.single()
        assertEquals("${root}opening.png", shadowOf(request).uri.toString())
        assertEquals("opening.png", shadowOf(request).title)
        // Marking the request successful lets the app's completion check find it done and show its
        // toast with the saved path.
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        settle(2000) { ShadowToast.getTextOfLatestToast()?.startsWith("Image downloaded") == true }
        assertEquals("Image downloaded successfully in Download/opening.png", ShadowToast.getTextOfLatestToast())
        File("Download").delete()
    }

    @Test
    fun mapShowsTheModulesLocationWithItsMarker() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "map")
        val map = fragment<GoogleMapFragment>(home)
        // getMapAsync hands the map over in a callback, so the marker, title and zoom are captured
        // in local variables and waited for.
        var marker: Pair<Double, Double>? = null
        var title: String? = null
        var zoom = 0f
        (map.childFragmentManager.findFragmentById(R.id.google_map) as SupportMapFragment).getMapAsync { m ->
            m.markers.single().position.let { marker = it.latitude to it.longitude }
            title = m.markers.single().title
            zoom = m.cameraPosition.zoom
        }
        settle(500) { marker != null }
        // Marker position, title and zoom are expected to equal the values in the map module's
        // data.
        assertEquals(52.52 to 13.405, marker)
        assertEquals("Venue", title)
        assertEquals(16f, zoom)
        // The home's loading overlay is hidden once the map is ready.
        assertEquals(View.GONE, home.binding.loadingLayout.rootLoadingLayout.visibility)
    }

    @Test
    fun floorPlanLoadsItsImageAndPinchZoomStaysInBounds() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "floorplans")
        val image = fragment<FloorPlanFragment>(home).binding.floorPlanImage
        settle { image.drawable is BitmapDrawable }
        assertTrue(image.drawable is BitmapDrawable)
        assertTrue(fetched("https://events.example/files/floorplan.png"))

        // Spans are counted in multiples of the device's minimum scaling span, so the gesture is
        // large enough to count as a scale.
        val min = ViewConfiguration.get(home).scaledMinimumScalingSpan.toFloat()
        // The expected scales fit a scale factor that grows by each move's span over the one
        // before, counted from the second move. The first pinch gives 6/3 = 2, so the scale is 2.
        pinch(image, 2 * min, 3 * min, 6 * min)
        assertEquals(2f, image.scaleX, 0.01f)
        // This pinch gives 30/3 then 300/30, which would go well past 10, and the test expects the
        // scale held at 10.
        pinch(image, 2 * min, 3 * min, 30 * min, 300 * min)
        assertEquals(10f, image.scaleX, 0.001f)
        // This pinch gives 1.5/900, far below 0.1, and the test expects the scale held at 0.1.
        pinch(image, 1000 * min, 900 * min, 1.5f * min)
        assertEquals(0.1f, image.scaleY, 0.001f)
    }

    @Test
    fun aFloorPlanWhoseDataIsNotJsonShowsItsEmptyScreen() {
        // The floor plan's json_data is SVG text, not JSON, so no image can be read from it.
        serveChangedModules { m -> m.add("floorplans", JsonParser.parseString("""{"version":"1","12":{"json_data":"<svg/>"}}""")) }
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "floorplans")
        assertEquals("Floor Plan is coming soon, please check back later!", fragment<FloorPlanFragment>(home).binding.emptyLayout.emptyText.text.toString())
    }

    @Test
    fun weatherShowsTodayTheDetailBoxesAndUpcomingDays() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "weather")
        val weather = fragment<WeatherFragment>(home).binding
        // The expected status, precipitation and wind depend on whether DateTimeUtils reports
        // daytime.
        val day = DateTimeUtils.isDayTime()
        assertEquals("Berlin", weather.cityText.text.toString())
        // The header date is today in the pattern "EEE dd MMM".
        assertEquals(DateTimeUtils.formatWithPattern(java.util.Date(), "EEE dd MMM"), weather.dateText.text.toString())
        assertEquals("24 C / 13 C", weather.degreeText.text.toString())
        assertEquals("22 C / 12 C", weather.degreeSmallText.text.toString())
        assertEquals(if (day) "Mostly sunny" else "Clear", weather.statusWeather.text.toString())
        // For each detail box, its visible non-blank texts: the label first, then the value.
        val boxes = (0 until weather.weatherBoxLayout.childCount).map { texts(weather.weatherBoxLayout.getChildAt(it)) }
        assertEquals(listOf("Precipitation", "Cloud Cover", "Rain", "Snow", "Wind Speed", "Wind Direction", "Thunderstorms", "Ice"), boxes.map { it[0] })
        assertEquals(listOf("Precipitation", if (day) "10%" else "5%"), boxes[0])
        assertEquals(listOf("Wind Direction", if (day) "W<" else "WSW<"), boxes[5])
        val upcoming = weather.upcomingDaysRV
        assertEquals(2, upcoming.adapter!!.itemCount)
        assertEquals("21 C / 12 C", row(upcoming, 0).at<TextView>(R.id.tempText).text.toString())
        // Row 1 is bound only after scrolling to it; until then row() would throw.
        upcoming.scrollToPosition(1); settle(300)
        assertEquals("26 C / 15 C", row(upcoming, 1).at<TextView>(R.id.tempText).text.toString())
    }

    @Test
    @Config(shadows = [InspectableWebView::class])
    fun pagesLoadsThePageHtml() {
        val home = AppDriver.quickHome()
        // debugging is a static field that outlives each test, so it is reset before the page
        // opens.
        InspectableWebView.debugging = false
        AppDriver.quickOpen(home, "pages")
        // lastLoadDataWithBaseURL keeps the data and mime type passed to loadDataWithBaseURL.
        val page = shadowOf(fragment<PagesFragment>(home).binding.webView).lastLoadDataWithBaseURL
        assertTrue(page.data.startsWith("<h1>About the conference</h1><br/><p>The Tortavia Demo Conference"))
        assertEquals("text/html; charset=utf-8", page.mimeType)
        // A release build lets no one inspect its web views.
        assertFalse(InspectableWebView.debugging)
    }

    @Test
    fun formsLoadsTheFormLinkWithTheUsersId() {
        val home = AppDriver.quickHome("ben@example.com")
        AppDriver.quickOpen(home, "forms")
        // The form URL carries the form id, the logged-in user's id 102 and device=android.
        assertEquals("https://events.example/demo26/app/form.php?form_id=7&userId=102&device=android",
            shadowOf(fragment<FormFragment>(home).binding.formWebView).lastLoadedUrl)
    }

    @Test
    fun externalLinkLoadsItsUrlAndRefusesABadOne() {
        val home = AppDriver.quickHome()
        // This time the module is picked by its title rather than its type.
        AppDriver.quickOpen(home) { it.title == "Website" }
        val web = fragment<ExternalLinkFragment>(home).binding
        assertEquals("https://www.eventhub.example", shadowOf(web.externalLinkWebView).lastLoadedUrl)
        AppDriver.quickOpen(home) { it.title == "Old Website" }
        val bad = fragment<ExternalLinkFragment>(home).binding
        assertEquals(View.GONE, bad.externalLinkWebView.visibility)
        // The bad URL is never loaded: the web view stays hidden with no URL, and the empty screen
        // names the problem.
        assertNull(shadowOf(bad.externalLinkWebView).lastLoadedUrl)
        assertEquals("Invalid URL!", bad.emptyLayout.emptyText.text.toString())
        assertTrue(bad.emptyLayout.root.isShown)
    }

    @Test
    fun introSlidesFinishFromSyncThenSkipAndFinishFromHome() {
        // In code mode, entering DEMO26 syncs that event and shows its intro slides.
        val main = AppDriver.start("code").get()
        AppDriver.enterCode(main, "DEMO26")
        val intro = fragment<IntroFragment>(main)
        assertEquals(listOf("Welcome to the Demo Conference", "Stay in touch"), slides(intro))
        assertEquals("Next", intro.binding.finishButton.text.toString())
        // Next moves the pager to the second slide, where the button reads Finish.
        intro.binding.finishButton.performClick(); settle(300)
        assertEquals(1, intro.binding.viewpagerSlides.currentItem)
        assertEquals("Finish", intro.binding.finishButton.text.toString())
        intro.binding.finishButton.performClick()
        settle(2000) { shown<LoginFragment>(main) }
        // logIn without keep, so keep-me-signed-in stays off.
        AppDriver.logIn(main, "anna@example.com")
        val home = AppDriver.top(main) as HomeActivity

        // Opened from home, the intro carries an Introduction toolbar and shows the same slides.
        AppDriver.quickOpen(home, "introductionSlides")
        val fromHome = fragment<IntroFragment>(home)
        assertEquals("Introduction", fromHome.binding.toolbarLayout.toolbarTitle.text.toString())
        assertEquals(listOf("Welcome to the Demo Conference", "Stay in touch"), slides(fromHome))
        fromHome.binding.skipButton.performClick()
        // Skip removes the intro fragment and goes back to the home fragment.
        settle(1000) { !fromHome.isAdded }
        assertFalse(fromHome.isAdded)
        AppDriver.quickOpen(home, "introductionSlides")
        val again = fragment<IntroFragment>(home)
        // The first tap goes to the second slide; the second, on Finish, removes the intro.
        again.binding.finishButton.performClick(); settle(300)
        again.binding.finishButton.apply { assertEquals("Finish", text.toString()) }.performClick()
        settle(1000) { !again.isAdded }
        assertTrue(AppDriver.fragments(home.supportFragmentManager).none { it is IntroFragment })
        assertTrue(shown<HomeFragment>(home))
    }

    @Test
    fun globalSearchFindsEveryCategoryAndOpensAResult() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "globalsearch")
        val search = fragment<GlobalSearchFragment>(home)
        // One letter, which the expected results show is found in every category.
        search.binding.searchEdt.setText("O")
        search.binding.searchButton.performClick()
        settle(2000) { shown<GlobalSearchResultFragment>(home) }
        val results = fragment<GlobalSearchResultFragment>(home).binding
        val tabs = results.bookmarksTab
        val found = (0 until tabs.tabCount).associate { i ->
            tabs.getTabAt(i)!!.select(); settle(300)
            // Each tab's rows are read after selecting it. Agenda rows hold a session title, the
            // others a profile name, and the results are keyed by the tab's tag.
            tabs.getTabAt(i)!!.tag as String to (0 until results.attendeeRV.adapter!!.itemCount).map { p ->
                row(results.attendeeRV, p).at<TextView>(if (tabs.getTabAt(i)!!.tag == "Agenda") R.id.sessionTitle else R.id.profileName).text.toString()
            }
        }
        assertEquals(mapOf("Speakers" to listOf("Clara Vogel", "David Okafor"), "Attendees" to listOf("Ben Okoro"),
            "Exhibitors" to listOf("Nordic Robotics"), "Sponsors" to listOf("Acme Cloud", "Bean There Coffee"),
            "Agenda" to listOf("Opening Keynote", "Workshop: Building Event Apps", "Closing Words")), found)

        // The loop leaves the last tab selected, so row 1 here is the second Agenda entry, the
        // workshop.
        row(results.attendeeRV, 1).performClick()
        settle(2000) { shown<ScheduleDetailFragment>(home) }
        assertTrue(AppDriver.screen(home).contains("Workshop: Building Event Apps"))
        home.onBackPressedDispatcher.onBackPressed()
        settle(1000) { !shown<ScheduleDetailFragment>(home) }
        // Tab 0 holds speakers, whose first row is Clara Vogel.
        tabs.getTabAt(0)!!.select(); settle(300)
        row(results.attendeeRV, 0).performClick()
        settle(2000) { shown<AttendeeDetailFragment>(home) }
        assertTrue(AppDriver.screen(home).contains("Clara Vogel"))
        // An exhibitor and a sponsor open as what they are, with their own names.
        for (category in listOf("Exhibitors", "Sponsors")) {
            home.onBackPressedDispatcher.onBackPressed()
            settle(1000) { !shown<AttendeeDetailFragment>(home) }
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == category }.select(); settle(300)
            row(results.attendeeRV, 0).performClick()
            settle(2000) { shown<AttendeeDetailFragment>(home) }
            val detail = AppDriver.texts(fragment<AttendeeDetailFragment>(home).requireView())
            // The detail must name the first result of that category and must not show "null
            // null".
            assertTrue(detail.toString(), found.getValue(category)[0] in detail && "null null" !in detail)
        }
    }

    @Test
    fun globalSearchWithNoMatchOrNoQuery() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "globalsearch")
        val search = fragment<GlobalSearchFragment>(home)
        // An empty query opens no result screen.
        search.binding.searchButton.performClick(); settle(500)
        assertTrue(AppDriver.fragments(home.supportFragmentManager).none { it is GlobalSearchResultFragment })
        search.binding.searchEdt.setText("zzz")
        search.binding.searchButton.performClick()
        settle(2000) { shown<GlobalSearchResultFragment>(home) }
        val results = fragment<GlobalSearchResultFragment>(home).binding
        // No match gives no tabs at all, only the empty screen with its message.
        assertEquals(0, results.bookmarksTab.tabCount)
        assertEquals("No results for the search term", results.emptyLayout.emptyText.text.toString())
        assertTrue(results.emptyLayout.emptyLayout.isShown)
    }

    @Test
    fun modulesWithoutContentShowTheirEmptyScreens() {
        // Each module is served without content: an empty page, an empty form link, a floor plan
        // with an empty image and no notifications.
        serveChangedModules { m ->
            m.add("pages", JsonParser.parseString("""{"version":"1","14":{"contents":""}}"""))
            m.add("forms", JsonParser.parseString("""{"version":"1","15":{"form_link":""}}"""))
            m.add("floorplans", JsonParser.parseString("""{"version":"1","12":{"json_data":"{\"image\":\"\"}"}}"""))
            m.add("notifications", JsonParser.parseString("""{"version":"1","notifications":[]}"""))
        }
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "pages")
        assertEquals("Event Page is coming soon. Please check back later!", fragment<PagesFragment>(home).binding.emptyLayout.emptyText.text.toString())
        // An empty page is never loaded into the web view.
        assertNull(shadowOf(fragment<PagesFragment>(home).binding.webView).lastLoadDataWithBaseURL)
        AppDriver.quickOpen(home, "forms")
        assertTrue(fragment<FormFragment>(home).binding.emptyLayout.root.isShown)
        assertEquals("Form not available. Please check back later!", fragment<FormFragment>(home).binding.emptyLayout.emptyText.text.toString())
        AppDriver.quickOpen(home, "floorplans")
        // The floor plan hides its image when the image field is empty.
        assertEquals(View.GONE, fragment<FloorPlanFragment>(home).binding.floorPlanImage.visibility)
        assertEquals("Floor Plan is coming soon, please check back later!", fragment<FloorPlanFragment>(home).binding.emptyLayout.emptyText.text.toString())
        AppDriver.quickOpen(home, "notifications")
        assertEquals(0, fragment<NotificationFragment>(home).binding.notificationRV.adapter?.itemCount ?: 0)
        assertTrue(fragment<NotificationFragment>(home).binding.emptyLayout.emptyLayout.isShown)
        assertEquals("No Notifications", fragment<NotificationFragment>(home).binding.emptyLayout.emptyText.text.toString())
    }

    @Test
    fun notificationsGroupedByDateAndMarkAllAsRead() {
        val home = AppDriver.quickHome()
        AppDriver.quickOpen(home, "notifications")
        val list = fragment<NotificationFragment>(home).binding
        val rv = list.notificationRV
        assertEquals(3, rv.adapter!!.itemCount)
        // Each row is scrolled into view before it is read, since row() needs a bound view holder.
        val shown = (0 until 3).map { p ->
            rv.scrollToPosition(p); settle(200)
            val r = row(rv, p)
            // alphabet is the row's date header: its visibility and its text are read together.
            Triple(r.at<TextView>(R.id.notificationTitle).text.toString(), r.at<View>(R.id.alphabet).visibility,
                r.at<TextView>(R.id.alphabet).text.toString())
        }
        assertEquals(listOf("Agenda published", "Early-bird tickets", "Registration is open"), shown.map { it.first })
        // The third row shows no date header, while the first two show their own dates.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), shown.map { it.second })
        assertEquals("02.06.2025", shown[0].third)
        assertEquals("01.05.2025", shown[1].third)

        list.toolbarLayout.searchIcon.performClick(); settle(500)
        // The toolbar's searchIcon opens a menu dialog that holds the Mark all as read button.
        button(ShadowDialog.getLatestDialog(), "Mark all as read").performClick(); settle(500)
        // After marking all as read, the list's background tint must be the expected color.
        assertEquals(0xFFECECEC.toInt(), rv.backgroundTintList!!.defaultColor)
    }

    // ------------------------------------------------------------------ helpers

    /** The server stand-in answers from a copy of its data whose DEMO26 modules [change] alters. */
    private fun serveChangedModules(change: (JsonObject) -> Unit) {
        val data = Files.createTempDirectory("server-data").toFile()
        // The whole data folder is copied, from the current property or stubs/server/data, so only
        // demo.json differs from the usual data.
        File(System.getProperty("tortavia.server.data") ?: "stubs/server/data").copyRecursively(data)
        val demo = File(data, "demo.json")
        val json = JsonParser.parseString(demo.readText()).asJsonObject
        // change edits the modules object in place, and the edited JSON is written back before the
        // server is pointed at the copy.
        change(json.getAsJsonObject("modules"))
        demo.writeText(json.toString())
        // This must run before quickHome so that the app's sync reads the edited modules.
        System.setProperty("tortavia.server.data", data.path)
        changedData = data
    }

    /**
     * True when any visible fragment is of type T.
     */
    private inline fun <reified T : Fragment> shown(activity: FragmentActivity) = AppDriver.fragments(activity.supportFragmentManager).any { it is T && it.isVisible }

    /**
     * Fails the test through !! when the view has no child with that id.
     */
    private inline fun <reified T : View> View.at(id: Int): T = findViewById<T>(id)!!

    /** Keeps whether the app switched on remote inspection of its web views. */
    @Implements(WebView::class)
    class InspectableWebView : ShadowWebView() {
        companion object {
            var debugging = false

            /**
             * Replaces the static WebView.setWebContentsDebuggingEnabled, so each call only
             * records its argument.
             */
            @JvmStatic
            @Implementation(methodName = "setWebContentsDebuggingEnabled")
            fun keepDebugging(enabled: Boolean) { debugging = enabled }
        }
    }
    private inline fun <reified T : View> Dialog.at(id: Int): T = findViewById<T>(id)!!

    /**
     * Only bound positions have a view holder; for others !! fails the test.
     */
    private fun row(rv: RecyclerView, position: Int): View = rv.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * True only when the list holds exactly count items and every one of them shows a decoded
     * bitmap.
     */
    private fun loaded(rv: RecyclerView, count: Int) = rv.adapter!!.itemCount == count &&
        (0 until count).all { (rv.findViewHolderForAdapterPosition(it)?.itemView?.at<ImageView>(R.id.galleryImg)?.drawable is BitmapDrawable) }

    private fun texts(v: View): List<String> = when {
        // Unlike AccountTest's texts, this checks each view's own visibility and drops blank
        // texts.
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Assumes every row is bound, which holds for short lists.
     */
    private fun rowTexts(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).flatMap { texts(row(rv, it)) }

    private fun button(dialog: Dialog, text: String): Button {
        // Only Button instances match here, unlike plain text rows; the first match in depth-first
        // order wins.
        fun find(v: View): Button? = if (v is Button && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(dialog.window!!.decorView)!!
    }

    /** The first photo's options sheet, then its [choice]; the caller waits for what follows. */
    private fun sheet(gallery: PhotoGalleryFragment, choice: String) {
        row(gallery.binding.galleryRV, 0).at<View>(R.id.imageOptions).performClick()
        // The wait ends when the latest dialog is showing and holds the button; runCatching turns
        // a missing button's failure into false.
        settle(1000) { ShadowDialog.getLatestDialog()?.let { it.isShowing && runCatching { button(it, choice) }.isSuccess } == true }
        button(ShadowDialog.getLatestDialog(), choice).performClick()
    }

    /** The heading of each slide, in pager order, from the HTML its WebView was given. */
    private fun slides(intro: IntroFragment): List<String> {
        val pager = intro.binding.viewpagerSlides
        // Only pages the pager has built views for are read.
        return (0 until pager.childCount).map { i ->
            val html = shadowOf(pager.getChildAt(i).at<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data
            // The slide's heading is the text of its first h2: "<h2>Stay in touch</h2>" gives
            // "Stay in touch". A slide without an h2 fails through !!.
            Regex("<h2>(.*?)</h2>").find(html)!!.groupValues[1]
        }
    }

    /** Two fingers moving apart or together on [view]: their distance is each of [spans] in turn. */
    private fun pinch(view: View, vararg spans: Float) {
        // All events share one timestamp, so the gesture reads as taking no time.
        val t = SystemClock.uptimeMillis()
        fun ev(action: Int, span: Float, count: Int = 2): MotionEvent {
            val props = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            // The two pointers sit at -span/2 and +span/2 at the same height, so their distance
            // equals the span: for a span of 6 they sit at -3 and 3.
            val coords = Array(count) { MotionEvent.PointerCoords().apply { x = if (it == 0) -span / 2 else span / 2; y = 100f; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(t, t, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0)
        }
        // This places pointer index 1 into the action, marking the second finger's down and up.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        // The first finger goes down alone, then the second joins. Every later span is a move, and
        // the fingers lift in reverse order at the last span.
        view.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, spans[0], 1))
        view.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN or second, spans[0]))
        spans.drop(1).forEach { view.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_UP or second, spans.last()))
        view.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, spans.last(), 1))
    }
}
