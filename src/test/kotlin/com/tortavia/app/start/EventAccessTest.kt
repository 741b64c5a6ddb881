/*
 * Robolectric tests drive the start of the app through AppDriver.start, called with no argument,
 * "code" or "list", and then reach an event by a typed code, a scan result, a recent event card or
 * the event list, or are stopped on the way. Progress is checked by which fragment is visible,
 * with shown as the condition given to settle, and by texts on screen. Activities for the scanner,
 * the store and home are read or answered through Robolectric's shadow of the activity.
 */
package com.tortavia.app.start

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.zxing.client.android.Intents
import com.tortavia.app.AppDriver
import com.tortavia.app.R
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.eventcode.EventCodeFragment
import com.tortavia.app.ui.eventcode.MultiEventChildrenFragment
import com.tortavia.app.ui.eventcode.MultiEventEventsFilterFragment
import com.tortavia.app.ui.eventcode.MultiEventEventsFragment
import com.tortavia.app.ui.features.intro.IntroFragment
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.ui.login.LoginFragment
import com.tortavia.app.ui.splash.UpdaterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Event access: the start, the version gate and every way into an event. */
@RunWith(RobolectricTestRunner::class)
class EventAccessTest {

    /**
     * This is the last visible fragment, or null when none is visible, and it serves as a settle
     * condition to see which screen the flow reached.
     */
    private fun shown(activity: FragmentActivity) = AppDriver.fragments(activity.supportFragmentManager).lastOrNull { it.isVisible }

    @Test
    fun anOldAppVersionShowsTheUpdateScreenThatOpensTheStore() {
        // A system property is JVM-wide, so it is set before start and cleared in finally; left
        // set, it would give later tests the old version too.
        System.setProperty("tortavia.app_version", "5.0.0")
        try {
            val activity = AppDriver.start().get()
            AppDriver.fragment<UpdaterFragment>(activity).binding.updateNowButton.performClick()
            // The update button starts an activity, which nextStartedActivity returns, and its
            // market URI names the app's package.
            val store = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.tortavia.app", store.dataString)
        } finally {
            System.clearProperty("tortavia.app_version")
        }
    }

    @Test
    fun aKnownCodeSynchronizesIntoTheIntroThenLogin() {
        val activity = AppDriver.start("code").get()
        AppDriver.enterCode(activity, "DEMO26")
        AppDriver.fragment<IntroFragment>(activity).binding.skipButton.performClick()
        AppDriver.settle(1000)
        AppDriver.fragment<LoginFragment>(activity)
        assertTrue(AppDriver.screen(activity).contains("Keep Me Signed In"))
    }

    @Test
    fun anUnknownCodeShowsTheErrorAndTryAgain() {
        val activity = AppDriver.start("code").get()
        val screen = AppDriver.fragment<EventCodeFragment>(activity)
        screen.binding.eventCodeEdt.setText("ABC12")
        // With five characters the button stays disabled, while the seven-character code below can
        // be sent.
        assertFalse("five characters are too few", screen.binding.enterButton.isEnabled)
        screen.binding.eventCodeEdt.setText("NOSUCH1")
        screen.binding.enterButton.performClick()
        // An unknown code is only rejected after the lookup, so the test waits for the message to
        // become visible.
        AppDriver.settle(3000) { screen.binding.errorMessage.visibility == View.VISIBLE }
        assertEquals("Sorry, there is no such event active right now", screen.binding.errorMessage.text.toString())
        // The enter button is relabelled for another attempt.
        assertEquals("Try Again", screen.binding.enterButton.text.toString())
    }

    @Test
    fun aScannedCodeEntersThatEvent() {
        val activity = AppDriver.start("code").get()
        AppDriver.fragment<EventCodeFragment>(activity).binding.qrCodeImage.performClick()
        val scan = shadowOf(activity).nextStartedActivity
        // The scan activity that the tap started gets a result with the code in the ZXing result
        // extra.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "DEMO26"))
        AppDriver.settle(6000) { shown(activity) is IntroFragment }
        AppDriver.fragment<IntroFragment>(activity)
        // Entering an event leaves settings.json in the cache directory.
        val cached = java.io.File(activity.cacheDir, "settings.json")
        assertTrue(cached.isFile)
        (activity as MainActivity).switchToEventCode()
        AppDriver.settle(2000)
        AppDriver.fragment<EventCodeFragment>(activity).binding.qrCodeImage.performClick()
        // MULTI26 leads to the children screen rather than to the intro.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "MULTI26"))
        AppDriver.settle(6000) { shown(activity) is MultiEventChildrenFragment }
        assertFalse("the previous event's cache is dropped", cached.exists())
    }

    @Test
    fun aRecentEventCardReopensTheEvent() {
        val activity = AppDriver.start("code").get() as MainActivity
        AppDriver.enterCode(activity, "DEMO26")
        activity.switchToEventCode()
        AppDriver.settle(2000)
        val codeScreen = AppDriver.fragment<EventCodeFragment>(activity)
        // After one entry the code screen's pager shows a card whose code text is DEMO26, and the
        // click goes to the pager's first child view.
        assertEquals("DEMO26", codeScreen.binding.eventsViewPager.findViewById<android.widget.TextView>(R.id.eventCode)!!.text.toString())
        codeScreen.binding.eventsViewPager.getChildAt(0).performClick()
        AppDriver.settle(6000) { shown(activity) is IntroFragment }
        AppDriver.fragment<IntroFragment>(activity)
    }

    @Test
    fun theEventListSplitsUpcomingAndPastAndOpensAnEvent() {
        val activity = AppDriver.start("list").get()
        val list = AppDriver.fragment<MultiEventEventsFragment>(activity)
        assertTrue(AppDriver.screen(activity).contains("Tortavia Summer Series"))
        // Past events are only listed on the second tab.
        assertFalse(AppDriver.screen(activity).contains("Tortavia Spring Meetup 2020"))
        list.binding.tabLayout.getTabAt(1)!!.select()
        AppDriver.settle(500)
        assertTrue(AppDriver.screen(activity).contains("Tortavia Spring Meetup 2020"))
        list.binding.tabLayout.getTabAt(0)!!.select()
        AppDriver.settle(500)
        AppDriver.click(activity, "Tortavia Demo Conference")
        AppDriver.settle(6000) { shown(activity) is IntroFragment }
        AppDriver.fragment<IntroFragment>(activity)
    }

    @Test
    fun theFilterNarrowsTheListByLocationAndClears() {
        val activity = AppDriver.start("list").get()
        val list = AppDriver.fragment<MultiEventEventsFragment>(activity)
        list.binding.filterFab.performClick()
        AppDriver.settle(1000)
        val filter = AppDriver.fragment<MultiEventEventsFilterFragment>(activity)
        // The spinner is set by the index of "Berlin" in the fragment's locationArr, so the
        // selection follows that array's order.
        filter.binding.locationSpinner.setSelection(filter.locationArr.indexOf("Berlin"))
        filter.binding.applyButton.performClick()
        AppDriver.settle(1000)
        assertTrue(AppDriver.screen(activity).contains("Tortavia Demo Conference"))
        assertFalse(AppDriver.screen(activity).contains("Tortavia Summer Series"))
        // Clearing the filter brings back the event that it hid.
        list.binding.filterClearFab.performClick()
        AppDriver.settle(500)
        assertTrue(AppDriver.screen(activity).contains("Tortavia Summer Series"))
    }

    @Test
    fun aChildOfAMultiEventWithoutLoginOpensHome() {
        val activity = AppDriver.start("list").get()
        // A multi-event entry opens its children list instead of an event.
        AppDriver.click(activity, "Tortavia Summer Series")
        AppDriver.settle(3000) { shown(activity) is MultiEventChildrenFragment }
        assertTrue(AppDriver.screen(activity).contains("Summer Series: Partner Day"))
        AppDriver.click(activity, "Summer Series: Open Day")
        // A child opened without login starts another activity instead of showing a fragment, so
        // the wait is for a started activity with a component.
        AppDriver.settle(8000) { shadowOf(activity).peekNextStartedActivity()?.component != null }
        assertTrue(AppDriver.top(activity) is HomeActivity)
    }

    @Test
    fun anExpiredOrForeignEventIsRefusedAndGoesBackToSelection() {
        // Each case starts its own activity; the dialog text must contain that case's message, and
        // its confirm button must lead back to the code screen.
        for ((code, message) in listOf("EXPIRED" to "This event cannot be accessed anymore", "FOREIGN" to "This app is not allowed")) {
            val activity = AppDriver.start("code").get()
            AppDriver.enterCode(activity, code)
            AppDriver.settle(3000) { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.findViewById<android.widget.TextView>(R.id.content_text)!!.text.toString().contains(message))
            dialog.findViewById<View>(R.id.custom_confirm_button)!!.performClick()
            AppDriver.settle(1000)
            AppDriver.fragment<EventCodeFragment>(activity)
        }
    }
}
