/*
 * Hosts every screen in one fragment container, choosing the login or splash screen at start from
 * an intent extra, and keeps the stored messaging token in step with the current one. A loading
 * screen is stacked on top by showLoading and popped by hideLoading through back navigation, with
 * isLoading making the pop happen only after a matching show. switchToEventCode clears stored user
 * and event keys, then picks one of three event screens from two saved flags. On API 33 and above
 * it also asks for notification permission at startup.
 */
package com.tortavia.app.ui

import android.graphics.Color
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseActivity
import com.tortavia.app.data.model.settingsdata.MenuItemsItem
import com.tortavia.app.databinding.ActivityMainBinding
import com.tortavia.app.ui.eventcode.EventCodeFragment
import com.tortavia.app.ui.eventcode.MultiEventChildrenFragment
import com.tortavia.app.ui.eventcode.MultiEventEventsFragment
import com.tortavia.app.ui.login.LoginFragment
import com.tortavia.app.ui.splash.SplashFragment
import com.tortavia.app.utils.ToolbarActions
import com.tortavia.app.utils.libs.fontawsome.FontAwesomeIcons
import com.tortavia.app.utils.libs.permissionx.PermissionX
import timber.log.Timber

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    /**
     * True only between showLoading and hideLoading, so a stray hideLoading call does not issue a
     * back press that would pop a real screen.
     */
    var isLoading: Boolean = false

    override fun setUpViews() {
        setDrawerEnabled(false)
        val bundle = intent.extras
        changeStatusBarColor(ClientEventSettings.main_color)
        // A missing extras bundle and a missing or false "showLogin" key both lead to the splash
        // screen.
        if (bundle != null && bundle.getBoolean("showLogin")) {
            addFragment(LoginFragment())
        } else {
            addFragment(SplashFragment())
        }
        setupNotification()

        // The token arrives asynchronously, and a failed fetch leaves all stored values untouched.
        FirebaseMessaging.getInstance().token.addOnCompleteListener() { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            val newToken = task.result
            val savedToken = viewModel.preferenceRepository.getStringValue("MB_registrationId")
            // A changed token, or no saved auth token, removes the stored user id so the user is
            // no longer treated as known.
            if (savedToken != newToken) {
                viewModel.preferenceRepository.remove("MB_user_id")
                Timber.tag("Old Token").e("Token Expired")
            }
            if (viewModel.preferenceRepository.getStringValue("MB_user_firebase_auth_token")
                    .isEmpty()
            ) {
                viewModel.preferenceRepository.remove("MB_user_id")
            }
            // Saved only after both checks, so the comparison above always runs against the
            // previous token.
            viewModel.preferenceRepository.save("MB_registrationId", newToken)
            Timber.tag("newToken").e(newToken)
        }
    }

    fun showToolbar(
        navIcon: Int? = null,
        title: String = "",
        leftText: String = "",
        color: String? = null,
        action: ToolbarActions = ToolbarActions.DRAWER
    ) {
    }

    fun showLoading() {
        isLoading = true
        // Added rather than replaced, so the current screen stays underneath and hideLoading
        // removes only this fragment with one back press.
        addFragment(LoadingFragment(), "Main")
    }

    fun hideLoading() {
        if (isLoading) {
            isLoading = false
            // Goes through the back dispatcher to pop the loading fragment added by showLoading.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unparseable string, so mainColor must
     * be a valid color such as "#RRGGBB".
     */
    fun changeStatusBarColor(mainColor: String) {
        val window: Window? = this.window
        if (window != null) {
            // Without this flag the window does not draw the status bar background, and the color
            // set below would not show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        if (window != null) {
            window.statusBarColor = Color.parseColor(mainColor)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The settings item is consumed without action, while every other item falls through
            // to the superclass.
            R.id.action_settings -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Swaps out the visible fragment in the single container that addFragment stacks onto.
     */
    fun replaceFragment(fragment: Fragment, backstackName: String? = null) {
        replaceFragmentBase(binding.containerFragment.id, fragment, backstackName)
    }

    fun addFragment(fragment: Fragment, backstackName: String? = null) {
        addFragmentBase(binding.containerFragment.id, fragment, backstackName)
    }

    fun switchToEventCode() {
        // The intro-shown flag is cleared along with the event keys, so the intro can appear again
        // for the next event.
        viewModel.preferenceRepository.remove("MB_user_id")
        viewModel.preferenceRepository.remove("MB_current_event_id")
        viewModel.preferenceRepository.remove("MB_current_event_code")
        viewModel.preferenceRepository.remove("MB_current_event_type")
        viewModel.preferenceRepository.remove("MB_is_intro_shown")
        viewModel.preferenceRepository.remove("MB_azure_sso_url")
        changeStatusBarColor(ClientEventSettings.main_color)
        // MB_from_event_child is checked first, so if both flags are set the children screen wins.
        // With neither set, the event code screen is shown, and the flags themselves are left as
        // they are.
        if (viewModel.preferenceRepository.getBooleanValue("MB_from_event_child")) {
            replaceFragment(MultiEventChildrenFragment())
        } else if (viewModel.preferenceRepository.getBooleanValue("MB_from_multi_event_list")) {
            replaceFragment(MultiEventEventsFragment())
        } else {
            replaceFragment(EventCodeFragment())
        }
    }

    private fun findFAIcons(faIcon: String): FontAwesomeIcons {
        // The first substring match wins in the listed order, and anything unmatched falls back to
        // fa_edit. For example, "fa-user-circle" skips "users" and maps to fa_users, while
        // "fa-list-calendar" maps to fa_calendar because calendar is checked before list.
        return when {
            faIcon.contains("fa-edit") -> FontAwesomeIcons.fa_edit
            faIcon.contains("calendar") -> FontAwesomeIcons.fa_calendar
            faIcon.contains("bus") -> FontAwesomeIcons.fa_bus
            faIcon.contains("hotel") -> FontAwesomeIcons.fa_hotel
            faIcon.contains("users") -> FontAwesomeIcons.fa_user
            faIcon.contains("comment-lines") -> FontAwesomeIcons.fa_comment
            faIcon.contains("bell") -> FontAwesomeIcons.fa_bell
            faIcon.contains("thermometer") -> FontAwesomeIcons.fa_tachometer
            faIcon.contains("user-circle") -> FontAwesomeIcons.fa_users
            faIcon.contains("list") -> FontAwesomeIcons.fa_list
            faIcon.contains("wifi") -> FontAwesomeIcons.fa_wifi
            else -> FontAwesomeIcons.fa_edit
        }
    }

    /*
        * requests the notification permission only on API Level 33 and above
        * */
    private fun setupNotification() {

        if (Build.VERSION.SDK_INT >= 33) {
            PermissionX.init(this)
                .permissions(android.Manifest.permission.POST_NOTIFICATIONS)
                .request { allGranted, _, deniedList ->
                    if (!allGranted) {
                        // Shown only when some permission was refused; the message lists the
                        // denied ones and nothing is shown when all are granted.
                        Toast.makeText(
                            this,
                            "These permissions are denied: $deniedList",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
        }
    }

    fun addMenu(menuItems: List<MenuItemsItem?>) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    fun setDrawerEnabled(enabled: Boolean) {
    }
}
