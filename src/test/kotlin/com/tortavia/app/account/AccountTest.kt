/*
 * Drives the account flows end to end under Robolectric. Each test starts MainActivity or a
 * HomeActivity through AppDriver, taps the real views and waits with settle. It then checks the
 * screen, the stored MB_user_id, or the user record that EventPlatformServer's DEMO26 API returns.
 * The SsoPage shadow replaces every WebView and answers localStorage lookups from one static map,
 * so a test acts out a sign-in on the web page by filling that map. Helpers at the end find
 * fragments, list rows, dialog texts and dialog entries by walking view trees. Both the storage
 * folder property and the SsoPage map are process-wide, so restoreDevice clears them after each
 * test.
 */
package com.tortavia.app.account

import android.app.Activity
import android.app.Dialog
import android.provider.MediaStore
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.tortavia.app.AppDriver
import com.tortavia.app.AppDriver.fragment
import com.tortavia.app.AppDriver.fragments
import com.tortavia.app.AppDriver.screen
import com.tortavia.app.AppDriver.settle
import com.tortavia.app.AppDriver.views
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.features.intro.IntroFragment
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.ui.login.ForgotPassFragment
import com.tortavia.app.ui.login.LoginFragment
import com.tortavia.app.ui.login.LoginFragmentHome
import com.tortavia.app.ui.login.RegisterFragment
import com.tortavia.app.ui.settings.ProfileFragment
import com.tortavia.app.ui.settings.SettingsFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import eventplatform.EventPlatformServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL

/** Account: log in, single sign-on, drawer login, reset password, register, profile, delete account, log out. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AccountTest.SsoPage::class])
class AccountTest {

    /**
     * Gives each test its own files for the picked picture and its own folder for newPushToken;
     * JUnit deletes them after the test.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun restoreDevice() {
        // The property is set only by newPushToken; clearing it keeps the next test on the default
        // storage.
        System.clearProperty("tortavia.storage.dir")
        // The map lives in a companion object, so it outlives the test that filled it unless it is
        // cleared here.
        SsoPage.storage.clear()
    }

    // ------------------------------------------------------------------ jobs

    @Test
    fun logInSavesTheUserAndKeepMeSignedInLogsInAtTheNextStart() {
        val main = AppDriver.loginScreen()
        AppDriver.logIn(main, "ben@example.com", keep = true)
        // The cast fails the test if logging in did not leave a HomeActivity on top.
        val home = AppDriver.top(main) as HomeActivity
        assertEquals("Ben Okoro", home.binding.userName.text.toString())
        // 102 is Ben's id on the server, the same id the forms test expects in its userId
        // parameter.
        assertEquals("102", home.viewModel.preferenceRepository.getStringValue("MB_user_id"))

        // The next start on a device whose push token changed meanwhile: the stored user is dropped,
        // the login screen fills in the remembered account and logs in by itself.
        home.finish()
        // This must run before the next MainActivity is built, so that its start sees the changed
        // token.
        newPushToken()
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity finishes when it hands over to HomeActivity, so finishing means the
        // automatic login went through.
        settle(10000) { next.isFinishing }
        assertEquals("Ben Okoro", (AppDriver.top(next) as HomeActivity).binding.userName.text.toString())
    }

    @Test
    fun singleSignOnLoadsThePageAndLogsInWithTheCredentialsItLeaves() {
        val main = AppDriver.start("list").get()
        tapRow(main, "Tortavia Summer Series")
        tapRow(main, "Summer Series: Partner Day")
        // The partner day requires a login: after its intro the login screen opens instead of a
        // home screen.
        settle(8000) { shown(main) is IntroFragment }
        fragment<IntroFragment>(main).binding.skipButton.performClick()
        settle(1000) { shown(main) is LoginFragment }
        val web = fragment<LoginFragment>(main).binding.loginWebView
        assertEquals(View.VISIBLE, web.visibility)
        // The web view loads the child event's single sign-on page; SsoPage reports each load to
        // the page client as finished.
        assertEquals("https://events.example/child2/sso/login", shadowOf(web).lastLoadedUrl)
        settle(1200)
        // With the storage map still empty, every getItem lookup answers null, so the app has no
        // credentials and must stay on the login screen.
        assertFalse("nothing to log in with before the user signs in on the page", main.isFinishing)

        // The user signs in on the page, which leaves the app's credentials in its local storage.
        SsoPage.storage.putAll(mapOf("MB_sso_username" to "chen@example.com", "MB_sso_password" to "Passw0rd!", "shouldClose" to "1"))
        // The app's next evaluateJavascript calls find these values and log in with them;
        // MainActivity finishing marks the switch to the home screen.
        settle(6000) { main.isFinishing }
        assertEquals("Chen Li", (AppDriver.top(main) as HomeActivity).binding.userName.text.toString())
    }

    @Test
    fun logInFromTheDrawerSignsInFirebaseAndRelaunchesHome() {
        val home = openDayHome()
        // The Open Day has no login and nobody is logged in, so the drawer offers the login row.
        assertEquals(View.VISIBLE, home.binding.LoginLayout.visibility)
        home.showDrawer()
        home.binding.LoginLayout.performClick()
        settle(2000) { shown(home) is LoginFragmentHome }
        val login = fragment<LoginFragmentHome>(home)
        login.binding.usernameEdt.setText("ben@example.com")
        login.binding.passwordEdt.setText("Passw0rd!")
        login.binding.loginButton.performClick()
        // A successful login relaunches HomeActivity and finishes this one, so the new one is read
        // through top.
        settle(5000) { home.isFinishing }
        val again = AppDriver.top(home) as HomeActivity
        assertEquals("Ben Okoro", again.binding.userName.text.toString())
        // A logged-in home hides the drawer's login row.
        assertEquals(View.GONE, again.binding.LoginLayout.visibility)
        // Firebase sign-in is checked through the shared FirebaseAuth instance; the expected uid
        // carries Ben's id 102.
        assertEquals("custom-token-102", FirebaseAuth.getInstance().currentUser?.uid)
    }

    @Test
    fun resetPasswordSendsTheLinkToAKnownUser() {
        val main = AppDriver.loginScreen()
        val forgot = openForgotPassword(main)
        forgot.binding.usernameEdt.setText("anna@example.com")
        forgot.binding.sendButton.performClick()
        // shows polls the screen text, so a message that disappears again before the check can
        // still be missed.
        assertTrue(shows(main, "Password reset link sent to your registered mail id"))
    }

    @Test
    fun registerCreatesTheAccountAndLogsIn() {
        val main = AppDriver.loginScreen()
        val register = openRegister(main)
        // terms = true ticks the checkbox; without it the form names the terms field as missing,
        // as the validation test shows.
        fillRegister(register, "Dana", "Weber", "dana@example.com", "Secret123", terms = true)
        register.binding.submitButton.performClick()
        settle(6000) { main.isFinishing }
        val home = AppDriver.top(main) as HomeActivity
        assertEquals("Dana Weber", home.binding.userName.text.toString())
        // The record is read back from the server's API, so the check does not rest on anything
        // the app cached.
        assertEquals("Dana", user(home.viewModel.preferenceRepository.getStringValue("MB_user_id")).getString("first_name"))
    }

    @Test
    fun editProfileSavesTheFieldsAndTheNewPhoto() {
        val home = AppDriver.quickHome("anna@example.com")
        var profile = openProfile(home)
        profile.binding.positionEdt.setText("Chief Scientist")
        profile.binding.companyEdt.setText("Polar Labs")
        // This must be set up before the picture arrives: the app writes the upright copy to the
        // first media store item and reads it back.
        mediaStore(home)
        profile.binding.chooseImageLayout.performClick()
        settle(500)
        // The dialog opened by chooseImageLayout lists the photo sources; the gallery entry starts
        // an ACTION_GET_CONTENT picker.
        click(ShadowDialog.getLatestDialog(), "Choose from gallery")
        val picker = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // The picker's result carries the temporary PNG's Uri, as a gallery app would return it.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().setData(picture()))
        settle(500)
        // On the profile screen, the toolbar's searchIcon saves the form.
        profile.binding.toolbarLayout.searchIcon.performClick()
        settle(5000) { screen(home).contains("Your profile data is saved") }

        val saved = user("101")
        assertEquals("Chief Scientist", saved.getString("position"))
        val photo = saved.getString("photo")
        // The saved photo must be a file URL on the server, named u101- plus digits and an
        // extension; the URL is the failure message.
        assertTrue(photo, photo.matches(Regex("https://events.example/files/u101-\\d+\\.\\w+")))
        profile = openProfile(home)
        // Reopening the profile makes the app fetch the new photo; EventPlatformServer.served
        // collects the requested paths, so the wait ends once the photo's path is among them.
        settle(3000) { java.net.URI(photo).path in EventPlatformServer.served }
        assertTrue(java.net.URI(photo).path in EventPlatformServer.served)
        assertEquals("Chief Scientist", profile.binding.positionEdt.text.toString())
        assertEquals("Polar Labs", profile.binding.companyEdt.text.toString())
    }

    @Test
    fun deleteAccountAfterTwoConfirmationsRemovesTheUserAndReturnsToLogin() {
        val home = AppDriver.quickHome("chen@example.com")
        val settings = openSettings(home)
        settings.binding.deleteAccountText.performClick()
        settle(500)
        // Deleting takes two dialogs: Confirm leads to a warning whose Continue deletes the
        // account.
        click(ShadowDialog.getLatestDialog(), "Confirm")
        assertTrue(dialogText().contains("Warning: This will delete all your accounts"))
        click(ShadowDialog.getLatestDialog(), "Continue")
        settle(3000) { home.isFinishing }
        val login = backAtLogin(home)
        // An empty MB_user_id means the device no longer keeps a user.
        assertEquals("", login.viewModel.preferenceRepository.getStringValue("MB_user_id"))
        // The user record of id 103 is gone on the server, whose API answers with an error instead
        // of data.
        assertEquals("User not found", JSONObject(api("get_user_info=103")).getString("error"))
    }

    @Test
    fun logOutReturnsToLoginAndClearsTheUser() {
        val main = AppDriver.loginScreen()
        AppDriver.logIn(main, "anna@example.com", keep = true)
        val home = AppDriver.top(main) as HomeActivity
        openSettings(home).binding.logoutText.performClick()
        settle(500)
        click(ShadowDialog.getLatestDialog(), "Logout")
        val login = backAtLogin(home)
        assertEquals("", login.viewModel.preferenceRepository.getStringValue("MB_user_id"))
        // Keep-me-signed-in fills the account in, but after a log-out it does not log in by itself.
        assertEquals("anna@example.com", login.binding.usernameEdt.text.toString())
        // These 1200 ms give an automatic login time to start; MainActivity still running shows
        // that none did.
        settle(1200)
        assertFalse(login.requireActivity().isFinishing)
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    fun loginAndResetPasswordShowWhatIsWrong() {
        val main = AppDriver.loginScreen()
        val login = fragment<LoginFragment>(main)
        login.binding.loginButton.performClick()
        // With both fields empty, the login screen names the required field and does not call the
        // server.
        assertTrue(shows(main, "Field required"))
        login.binding.usernameEdt.setText("ben@example.com")
        login.binding.passwordEdt.setText("wrong")
        login.binding.loginButton.performClick()
        assertTrue(shows(main, "Wrong e-mail or password"))
        // A wrong password leaves MainActivity running on the login screen.
        assertFalse(main.isFinishing)

        val forgot = openForgotPassword(main)
        forgot.binding.sendButton.performClick()
        // The reset screen spells the message with a capital R; contains is case-sensitive, so
        // each screen's exact spelling is checked.
        assertTrue(shows(main, "Field Required"))
        forgot.binding.usernameEdt.setText("nobody@example.com")
        forgot.binding.sendButton.performClick()
        assertTrue(shows(main, "No account found for this e-mail address"))
    }

    @Test
    fun registerNamesEachInvalidFieldAndRefusesATakenEmail() {
        val main = AppDriver.loginScreen()
        val register = openRegister(main)
        register.binding.submitButton.performClick()
        settle(300)
        // Submitting the empty form lists every invalid field in one dialog, and the dialog text
        // is the failure message.
        assertTrue(dialogText(), dialogText().containsAll("First Name*", "Last Name*", "Email field is empty*",
            "Password field is empty*", "I accept the terms and conditions*"))
        ShadowDialog.getLatestDialog().dismiss()

        // The names are valid now, so their lines drop out of the dialog, while the address and
        // the password are each refused.
        fillRegister(register, "Dana", "Weber", "dana@", "secretpassword", terms = true)
        register.binding.submitButton.performClick()
        settle(300)
        assertTrue(dialogText(), dialogText().containsAll("Please enter valid email address", "Your password is weak!"))
        assertFalse(dialogText().contains("First Name*"))
        ShadowDialog.getLatestDialog().dismiss()

        // "Ab1!" has 4 characters, below the 8 the message names.
        fillRegister(register, "Dana", "Weber", "dana@example.com", "Ab1!", terms = true)
        register.binding.submitButton.performClick()
        settle(300)
        assertTrue(dialogText(), dialogText().contains("Password is less than 8 characters!"))
        ShadowDialog.getLatestDialog().dismiss()

        // The angle brackets trip the check for characters that are not allowed.
        fillRegister(register, "Dana", "Weber", "dana@example.com", "Passw0rd<>", terms = true)
        register.binding.submitButton.performClick()
        settle(300)
        assertTrue(dialogText(), dialogText().contains("Your password contains characters that are not allowed!"))
        ShadowDialog.getLatestDialog().dismiss()

        fillRegister(register, "Anna", "Again", "anna@example.com", "Secret123", terms = true)
        register.binding.submitButton.performClick()
        assertTrue(shows(main, "Sorry, Username already exists"))
        assertFalse(main.isFinishing)

        val server = System.getProperty("tortavia.server")
        // Nothing answers at port 1 on the local host, so the request fails; the test relies on
        // the app reading the property anew for this request.
        System.setProperty("tortavia.server", "http://127.0.0.1:1")
        try {
            fillRegister(register, "Dana", "Weber", "dana@example.com", "Secret123", terms = true)
            register.binding.submitButton.performClick()
            assertTrue(shows(main, "Something went wrong"))
            // A failed request posts no result, so the register LiveData stays null.
            assertNull("an unreachable server is no registration", register.viewModel.register.value)
        } finally {
            // finally puts the address back even when an assertion fails, so later tests reach the
            // server again.
            System.setProperty("tortavia.server", server)
        }
    }

    @Test
    fun profileRefusesAnEmptyOrInvalidEmail() {
        val home = AppDriver.quickHome("anna@example.com")
        val profile = openProfile(home)
        profile.binding.emailEdt.setText("")
        profile.binding.toolbarLayout.searchIcon.performClick()
        assertTrue(shows(home, "Email cannot be empty"))
        // Waiting until the first message is gone keeps the next check from matching the old text.
        settle(5000) { !screen(home).contains("Email cannot be empty") }
        profile.binding.emailEdt.setText("anna at example")
        profile.binding.toolbarLayout.searchIcon.performClick()
        assertTrue(shows(home, "Invalid Email"))
        // Neither refused save reached the server: the stored address is unchanged.
        assertEquals("anna@example.com", user("101").getString("email"))
    }

    // ------------------------------------------------------------------ helpers

    /** Pages load, and window.localStorage reads are answered from [storage], as the SSO page's JavaScript would. */
    @Implements(WebView::class)
    class SsoPage : ShadowWebView() {
        init {
            // In Robolectric, this makes every later page load call the WebViewClient's page-start
            // and page-finish callbacks, so the app sees its pages as loaded.
            performSuccessfulPageLoadClientCallbacks()
        }

        @Implementation
        override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
            super.evaluateJavascript(script, callback)
            // A script matches only if it contains getItem with the key in single quotes. The
            // first matching entry wins, and HashMap order is unspecified, so one script should
            // ask for one key.
            val value = storage.entries.firstOrNull { script.orEmpty().contains("getItem('${it.key}')") }?.value
            callback?.onReceiveValue(value?.let { "\"$it\"" } ?: "null")
        }

        companion object {
            val storage = HashMap<String, String>()
        }
    }

    /**
     * The last visible fragment in AppDriver's order, or null when none is visible.
     */
    private fun shown(activity: FragmentActivity) = fragments(activity.supportFragmentManager).lastOrNull { it.isVisible }

    /** The MainActivity with the login screen that [home] started on leaving. */
    private fun backAtLogin(home: HomeActivity): LoginFragment {
        // nextStartedActivity hands over the intent HomeActivity started and consumes it.
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(home.isFinishing)
        // The new MainActivity is built from that very intent, so it starts with whatever the
        // log-out or delete put into it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle(1000) { shown(main) is LoginFragment }
        return fragment(main)
    }

    /** CHILD1 of MULTI26 has no login: its home opens with nobody logged in. */
    private fun openDayHome(): HomeActivity {
        val main = AppDriver.start("list").get()
        tapRow(main, "Tortavia Summer Series")
        tapRow(main, "Summer Series: Open Day")
        settle(8000) { main.isFinishing }
        return AppDriver.top(main) as HomeActivity
    }

    /** Scrolls the shown lists to the row reading [text] and taps it. */
    private fun tapRow(activity: FragmentActivity, text: String) {
        // Lists fill asynchronously, so the search repeats for up to 8 s, pausing 200 ms after
        // each unsuccessful pass.
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end) {
            for (list in views(activity).filterIsInstance<RecyclerView>()) for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                // Scrolling to each position makes the RecyclerView bind that row, so its TextView
                // exists to be found.
                list.scrollToPosition(i)
                settle(50)
                // continue moves on to the next position of the same list.
                val row = views(activity).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: continue
                // The climb stops at the row's own item view, the direct child of the
                // RecyclerView, and the click goes to that view rather than to the text.
                generateSequence<View>(row) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
                settle(300)
                return
            }
            settle(200)
        }
        throw AssertionError("no row $text")
    }

    private fun openForgotPassword(main: MainActivity): ForgotPassFragment {
        fragment<LoginFragment>(main).binding.forgotPassText.performClick()
        // The fragment call returns the newest ForgotPassFragment once the wait shows it.
        settle(500) { shown(main) is ForgotPassFragment }
        return fragment(main)
    }

    private fun openRegister(main: MainActivity): RegisterFragment {
        fragment<LoginFragment>(main).binding.signupText.performClick()
        settle(500) { shown(main) is RegisterFragment }
        return fragment(main)
    }

    /**
     * Only fills the form without submitting. The terms checkbox is set directly, so no click
     * listener runs.
     */
    private fun fillRegister(r: RegisterFragment, first: String, last: String, email: String, password: String, terms: Boolean) {
        r.binding.firstNameEdt.setText(first)
        r.binding.lastNameEdt.setText(last)
        r.binding.emailEdt.setText(email)
        r.binding.passwordEdt.setText(password)
        r.binding.termsandconditions.isChecked = terms
    }

    /** The drawer's user row opens Settings. */
    private fun openSettings(home: HomeActivity): SettingsFragment {
        // userNameLayout sits in the drawer, which is opened first.
        home.showDrawer()
        home.binding.userNameLayout.performClick()
        settle(1000) { shown(home) is SettingsFragment }
        return fragment(home)
    }

    private fun openProfile(home: HomeActivity): ProfileFragment {
        // Settings is reused when it already shows, so openProfile can be called again on the same
        // home.
        if (shown(home) !is SettingsFragment) openSettings(home)
        fragment<SettingsFragment>(home).binding.myProfileLayout.performClick()
        settle(2000) { shown(home) is ProfileFragment }
        return fragment(home)
    }

    /** A photo in the gallery, as the image picker hands it back. */
    private fun picture(): Uri {
        // TemporaryFolder.newFile throws when picked.png already exists, so this runs at most once
        // per test.
        val file = tmp.newFile("picked.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // PNG is lossless, so the quality argument of 100 changes nothing.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The device's media store, where ImageRotate saves the picture it turned upright (the first insert). */
    private fun mediaStore(activity: Activity) {
        val saved = ByteArrayOutputStream()
        // Item 1 under the external images URI is the Uri the app's first insert is expected to
        // get.
        val uri = Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1")
        shadowOf(activity.contentResolver).registerOutputStream(uri, saved)
        // The write stream and the read supplier share one buffer, so reading the item back
        // returns the bytes the app just wrote.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(saved.toByteArray()) }
    }

    /** A new push token, as after a reinstall: the token stand-in keeps it in the storage folder. */
    private fun newPushToken() = System.setProperty("tortavia.storage.dir", tmp.newFolder("device").path)

    /**
     * The dialog's visible texts, in depth-first order, one per line.
     */
    private fun dialogText(): String = texts(ShadowDialog.getLatestDialog().window!!.decorView).joinToString("\n")

    private fun texts(v: View): List<String> = when {
        // isShown is false under any hidden ancestor, so a whole hidden branch adds nothing.
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(dialog: Dialog, text: String) {
        fun find(v: View): View? = when {
            // Buttons are TextViews too, so this finds buttons and plain text rows alike; the
            // first match in depth-first order wins.
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // A text that is not in the dialog fails the test through !!.
        find(dialog.window!!.decorView)!!.performClick()
        settle(500)
    }

    /** Whether [text] shows on the screen within a few seconds. */
    private fun shows(activity: Activity, text: String): Boolean {
        settle(8000) { screen(activity).contains(text) }
        // The text is checked again after the wait, so the result is false if it never appeared.
        return screen(activity).contains(text)
    }

    /**
     * True for no parts at all; each part is looked for on its own, so they may overlap or come in
     * any order.
     */
    private fun String.containsAll(vararg parts: String) = parts.all { contains(it) }

    /** A new request to DEMO26's API on the server stand-in. */
    private fun api(query: String) = URL("${System.getProperty("tortavia.server")}/demo26/mobile/api.php?$query").readText()

    /**
     * getJSONObject throws when the answer has no data object, as for a deleted user.
     */
    private fun user(id: String) = JSONObject(api("get_user_info=$id")).getJSONObject("data")
}
