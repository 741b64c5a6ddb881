/*
 * Runs the login screen for an event. It labels the form with event strings and the event's
 * primary color, then shows one of two logins. If a stored SSO url exists, it loads that url in a
 * WebView and polls the page's localStorage until credentials appear; otherwise it shows a plain
 * form. Both paths end in LoginViewModel.loginUser, and the login observer then stores the user id
 * and token, opens HomeActivity and finishes the activity. The ssoTimer field is shared by the
 * WebView client, which restarts it on each finished page, and onDestroy, which cancels it.
 * Remembered credentials and an autologin flag are stored per event, under keys that end in
 * MB_current_event_id.
 */
package com.tortavia.app.ui.login

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.widget.CompoundButtonCompat
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.databinding.ViewLoginBinding
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.home.HomeActivity
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject
import timber.log.Timber

/**
 * All wiring happens in setUpViews, which reads viewModel, so viewModel must already be assigned
 * by onInject.
 */
class LoginFragment : BaseFragment<LoginViewModel, ViewLoginBinding>(ViewLoginBinding::inflate) {

    /**
     * Default tint color; setUpViews replaces it with the event's value. Color.parseColor reads it
     * several times below, so it must be a form like "#489FDF", or parseColor throws
     * IllegalArgumentException.
     */
    var primaryColorString = "#489FDF"

    /**
     * Kept as a field so each finished page load can cancel the previous poll and onDestroy can
     * stop it, because a Timer thread keeps running on its own.
     */
    private var ssoTimer: Timer? = null

    override fun onResume() {
        Timber.tag("DEBUG").e("onResume of HomeFragment")
        super.onResume()
    }

    override fun onDestroy() {
        // Cancel before clearing the reference; otherwise the timer thread keeps posting
        // JavaScript reads every second after the fragment is gone.
        ssoTimer?.cancel()
        ssoTimer = null
        super.onDestroy()
    }

    override fun onInject() {
        super.onInject()
        // The non-null assertion throws if the fragment is not attached to an activity.
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.loadingLayout.root.visibility = View.GONE
        // One settings object drives the primary color, the toolbar setup and the sign-up
        // visibility below.
        val eventDetailModel = viewModel.settingsData
        primaryColorString = viewModel.getPrimaryColor(eventDetailModel)
        println("Login primary color: $primaryColorString")

        if (!ClientEventSettings.app_type_multi) {
            binding.toolbarLayout.toolbar.visibility = View.GONE
        }

        // Each label is looked up by key through getEventString, and each call passes English text
        // as its second argument.
        binding.welcomeText.text =
            viewModel.getEventString("authentication_welcome", "Welcome")

        binding.subtitleText.text =
            viewModel.getEventString("more_features", "Login for more features")

        binding.usernameEdt.hint =
            viewModel.getEventString("authentication_username", "Email*")

        binding.passwordEdt.hint =
            viewModel.getEventString("authentication_password", "Password")

        binding.loginButton.text =
            viewModel.getEventString("signin_title", "Login")

        binding.dontHaveAccountText.text = viewModel.getEventString(
            "authentication_not_register_yet",
            "Don't have an account?"
        )

        binding.keepSignedCheckbox.text =
            viewModel.getEventString("keep_me_signed_in", "Keep Me Signed In")

        binding.signupText.text =
            viewModel.getEventString("authentication_sign_up", "Sign up")

        binding.forgotPassText.text =
            viewModel.getEventString("sign_in_forgotten_password", "Forgot Password")

        binding.toolbarLayout.switchText.text =
            viewModel.getEventString("app_menu_header_change_event_btn", "Switch")


        // A non-empty SSO url switches the screen to web login. Storage, cookies, cache, form
        // data, history and SSL choices are wiped first, so localStorage values left by an earlier
        // session cannot satisfy the poll below and trigger a login with old credentials.
        if (viewModel.preferenceRepository.getStringValue("MB_azure_sso_url").isNotEmpty()) {
            WebStorage.getInstance().deleteAllData()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            binding.loginWebView.clearCache(true)
            binding.loginWebView.clearFormData()
            binding.loginWebView.clearHistory()
            binding.loginWebView.clearSslPreferences()
            // The loading overlay stays up until the first page finishes.
            binding.loadingLayout.root.visibility = View.VISIBLE
            binding.loginWebView.visibility = View.VISIBLE
            // These are captured by the timer and JavaScript callbacks and last across ticks, so a
            // value found on one tick stays set even if a later read returns null.
            var username: String? = null
            var password: String? = null
            var shouldClose: String? = null
            // Guards against calling loginUser more than once, since several ticks or page loads
            // can see all three values.
            var isSSOApiCalled = false
            binding.loginWebView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.loadingLayout.root.visibility = View.GONE
                    // Every finished page, including redirects inside the SSO flow, restarts the
                    // poll instead of adding a second timer.
                    ssoTimer?.cancel()
                    ssoTimer = Timer()
                    // Runs at once and then every 1000 ms on the Timer's own thread, so the reads
                    // are moved onto the UI thread, where evaluateJavascript must run.
                    ssoTimer?.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            activity?.runOnUiThread {
                                // Execute JavaScript code
                                view?.evaluateJavascript("javascript:window.localStorage.getItem('MB_sso_username')") { value ->
                                    if (value != null && value != "null") {
                                        // evaluateJavascript returns a JSON-encoded result, so a
                                        // stored abc comes back as "abc" with quotes, which are
                                        // stripped here, and a missing key comes back as the text
                                        // null.
                                        username = value.replace("\"", "")
                                    }
                                }
                                view?.evaluateJavascript("javascript:window.localStorage.getItem('MB_sso_password')") { value ->
                                    if (value != null && value != "null") {
                                        password = value.replace("\"", "")
                                    }
                                }

                                // shouldClose only needs to be non-empty; its content is never
                                // checked.
                                view?.evaluateJavascript("javascript:window.localStorage.getItem('shouldClose')") { value ->
                                    if (value != null && value != "null") {
                                        shouldClose = value.replace("\"", "")
                                    }
                                }

                                // The callbacks above finish asynchronously, so this check usually
                                // sees values stored by earlier ticks; login fires at most one
                                // tick after all three keys are set.
                                if (!username.isNullOrEmpty()
                                    && !password.isNullOrEmpty()
                                    && !shouldClose.isNullOrEmpty()) {
                                    // All SSO values are present, stop checking
                                    ssoTimer?.cancel()
                                    if (!isSSOApiCalled) {
                                        Timber.tag("YAyyyy").e("Got Everything")
                                        isSSOApiCalled = true
                                        // The ?: "" fallbacks only satisfy the types, since the
                                        // check above already proved both values non-empty.
                                        callLoginApiAfterSSO(username ?: "", password ?: "")
                                    }
                                }


                            }
                        }
                    }, 0, 1000) // Check every 1 second


                    super.onPageFinished(view, url)
                }
            }
            // configure your webview
            val webSettings = binding.loginWebView.settings
            // JavaScript and DOM storage must be on for the localStorage reads in the poll to
            // return anything.
            webSettings.javaScriptEnabled = true
            webSettings.loadWithOverviewMode = true
            webSettings.domStorageEnabled = true
            // HTTPS pages will not load HTTP resources.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // load the sso url
            binding.loginWebView.loadUrl(viewModel.preferenceRepository.getStringValue("MB_azure_sso_url"))
        } else {
            // With no SSO url, only the native form is shown.
            binding.loginWebView.visibility = View.GONE
        }


        (activity as MainActivity).changeStatusBarColor(primaryColorString)
        // The toolbar is set up with an empty title; its navigation icon is then cleared, while
        // the event switch control is shown.
        setUpToolbar("", binding.toolbarLayout, eventDetailModel)
        binding.toolbarLayout.toolbar.navigationIcon = null
        binding.toolbarLayout.switchLayout.visibility = View.VISIBLE

        // Both inputs and, further down, the button and checkbox share the parsed primary color.
        binding.usernameEdt.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(primaryColorString))
        binding.passwordEdt.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(primaryColorString))

        // Sign-up is shown only when has_registration is exactly 1; null or any other value hides
        // it.
        binding.signupLayout.visibility =
            if (eventDetailModel.has_registration != null && eventDetailModel.has_registration == 1)
                View.VISIBLE else View.GONE

        // The key is built per event: for event id 42, the entry is MB_remember_42 and holds JSON
        // such as {"id":"42","user":...,"pass":...}.
        val remember = viewModel.preferenceRepository.getStringValue(
            "MB_remember_"
                    + viewModel.preferenceRepository.getStringValue("MB_current_event_id")
        )
        // An empty string means nothing is remembered; a non-empty value must be valid JSON, or
        // JSONObject throws JSONException.
        if (remember.isNotEmpty()) {
            val jsonRemember = JSONObject(remember)
            if (jsonRemember.has("user")) {
                binding.usernameEdt.setText(jsonRemember.getString("user"))
            }
            if (jsonRemember.has("pass")) {
                binding.passwordEdt.setText(jsonRemember.getString("pass"))
            }
            binding.keepSignedCheckbox.post { binding.keepSignedCheckbox.isChecked = true }
            if (viewModel.preferenceRepository.getBooleanValue(
                    "MB_autologin_"
                            + viewModel.preferenceRepository.getStringValue("MB_current_event_id")
                )
            ) {
                // The click is posted, so it runs after setUpViews has attached the click listener
                // further down. It then takes the normal form path, using the fields filled in
                // above.
                binding.loginButton.post { binding.loginButton.performClick() }
            }
        }

        binding.loginButton.setBackgroundColor(Color.parseColor(primaryColorString))
        CompoundButtonCompat.setButtonTintList(
            binding.keepSignedCheckbox, ColorStateList.valueOf(
                Color.parseColor(primaryColorString)
            )
        )
        binding.loginButton.setOnClickListener {
            hideKeyboard()
            // Emptiness is checked before trimming, so input of only whitespace passes and is sent
            // as an empty string.
            if (binding.usernameEdt.text.isNullOrEmpty() || binding.passwordEdt.text.isNullOrEmpty()) {
                showSnackBar("Field required")
            } else {
                binding.loadingLayout.root.visibility = View.VISIBLE
                viewModel.loginUser(
                    binding.usernameEdt.text.toString().trim(),
                    binding.passwordEdt.text.toString().trim()
                )
                // When checked, the raw untrimmed text is saved and autologin is set for this
                // event. When unchecked, only the remembered entry is removed and the autologin
                // flag stays; with no entry, the autologin branch above is never reached.
                if (binding.keepSignedCheckbox.isChecked) {
                    val jsonRemember = JSONObject()
                    // On a new object, accumulate with a single value per key works like put.
                    jsonRemember.accumulate(
                        "id", viewModel.preferenceRepository.getStringValue(
                            "MB_current_event_id"
                        )
                    )
                    jsonRemember.accumulate("user", binding.usernameEdt.text.toString())
                    jsonRemember.accumulate("pass", binding.passwordEdt.text.toString())

                    viewModel.preferenceRepository.save(
                        "MB_remember_" + viewModel.preferenceRepository.getStringValue(
                            "MB_current_event_id"
                        ), jsonRemember.toString()
                    )
                    viewModel.preferenceRepository.save(
                        "MB_autologin_"
                                + viewModel.preferenceRepository.getStringValue("MB_current_event_id")
                        , true
                    )
                } else {
                    viewModel.preferenceRepository.remove(
                        "MB_remember_" + viewModel.preferenceRepository.getStringValue(
                            "MB_current_event_id"
                        )
                    )
                }

            }
        }

        // Both the form path and the SSO path end in this observer, which uses the fragment as its
        // lifecycle owner. A null result only hides the overlay.
        viewModel.login.observe(this) {
            binding.loadingLayout.root.visibility = View.GONE
            it?.let {
                // The token is saved as an empty string when user_data or its token is null.
                viewModel.preferenceRepository.save("MB_user_id", it.user_id.toString())
                viewModel.preferenceRepository.save(
                    "MB_user_firebase_auth_token",
                    it.user_data?.user_firebase_auth_token ?: ""
                )
                startActivity(
                    Intent(
                        activity,
                        HomeActivity::class.java
                    )
                )
                // The hosting activity is finished, so Back from home does not return to login.
                activity?.finish()
            }
        }
        // Any error message hides the overlay, whichever path made the request.
        viewModel.errMessage.observe(this) {
            binding.loadingLayout.root.visibility = View.GONE
            showSnackBar(it)
        }

        binding.forgotPassText.setOnClickListener {
            navigateTo(ForgotPassFragment(), "Login", false)
        }

        binding.signupText.setOnClickListener {
            navigateTo(RegisterFragment(), "Login", false)
        }
        // Hands control back to MainActivity to pick another event.
        binding.toolbarLayout.switchLayout.setOnClickListener {
            (activity as MainActivity).switchToEventCode()
        }

    }

    private fun showErrorMsg() {

    }

    /**
     * Called from the poll on the UI thread. It reaches the same loginUser call and observer as
     * the form, but writes no remember or autologin preferences.
     */
    fun callLoginApiAfterSSO(username: String, password: String) {
        Timber.tag("Calling Login SSO").e("CALLED")
        viewModel.loginUser(username, password)
        binding.loadingLayout.root.visibility = View.VISIBLE
    }
}
