/*
 * Shows the synchronizing screen while the event's settings and configuration are fetched, and
 * then sends the user on to the home, login or intro screen. setUpViews tints the spinners and
 * requests the settings. The settings observer stores the login and intro flags and the date and
 * time formats, ticks two checkmarks and requests the configuration. The config observer saves the
 * SSO URL and calls checkAndNavigate after one second. An expired-event error sets eventExpired,
 * which blocks every later navigation path; a second path requests module data and routes when it
 * arrives.
 */
package com.tortavia.app.ui.synchronize

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.model.settingsdata.SingleAppEventResponse
import com.tortavia.app.databinding.ViewSynchronizeBinding
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.features.intro.IntroFragment
import com.tortavia.app.ui.home.HomeActivity
import com.tortavia.app.ui.login.LoginFragment
import com.tortavia.app.utils.libs.kalert.KAlertDialog
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class SynchronizeFragment : BaseFragment<SynchronizeViewModel, ViewSynchronizeBinding>(
    ViewSynchronizeBinding::inflate
) {

    /**
     * Copied from has_login of the settings response, or 0 when null. A value of 1 sends a user
     * with no stored user id to the intro or login screen; any other value sends them to
     * HomeActivity.
     */
    var isLogin = 0
    /**
     * Copied from has_introduction_slides. The intro is only shown when this is 1, isLogin is 1
     * and the intro has not been shown yet.
     */
    var hasIntro = 0
    /**
     * Set only by the expired-event error. The settings observer, checkAndNavigate and the
     * module-data observer all check it, so no navigation happens behind the expiry dialog.
     */
    var eventExpired = false
    /**
     * Holds the timer started by startTimeCounter so that the expiry error and the arrival of
     * module data can cancel it; null until a timer is started.
     */
    var countDownTimer: CountDownTimer? = null

    override fun onResume() {
        super.onResume()
    }

    override fun onInject() {
        super.onInject()
        // The factory needs the application, so the fragment must already be attached to an
        // activity here, or `!!` throws.
        viewModelFactory = ViewModelFactory(
            activity?.application!!
        )
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SynchronizeViewModel::class.java)
    }


    override fun setUpViews() {
        super.setUpViews()

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // main_color must hold a valid color such as "#RRGGBB"; the bottom layout below relies on
        // the same value.
        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(Color.parseColor(ClientEventSettings.main_color))
        binding.eventSettingsProgress.indeterminateTintList =
            ColorStateList.valueOf(Color.WHITE)
        binding.eventDataProgress.indeterminateTintList =
            ColorStateList.valueOf(Color.WHITE)
        binding.eventConfigProgress.indeterminateTintList =
            ColorStateList.valueOf(Color.WHITE)

        binding.bottomLayout.setBackgroundColor(Color.parseColor(ClientEventSettings.main_color))

        // The result arrives through eventSettingsData and failures through errMessage, both
        // observed below with this fragment as the lifecycle owner.
        viewModel.singleAppGetEventSettingsFromServer()
        viewModel.eventSettingsData.observe(this@SynchronizeFragment) {
            it?.let {
                // If the expired-event error was already handled, the settings are ignored and
                // nothing goes further.
                if (!eventExpired) {
                    // Missing flags become 0 (no login, no intro), so a user with no stored id
                    // ends up in HomeActivity.
                    isLogin = it.has_login ?: 0
                    hasIntro = it.has_introduction_slides ?: 0
                    val globalTimeFormat = it.global_time_format
                    val globalDateFormat = it.global_date_format
                    viewModel.setDateAndTimeFormat(globalDateFormat, globalTimeFormat)
                    // The settings response ticks both the settings and event-data checkmarks; the
                    // config checkmark waits for configData.
                    finishWithStage("SETTINGS")
                    finishWithStage("EVENTS")

                    // The config is only requested after the settings arrive, so isLogin and
                    // hasIntro are already set when the config observer runs.
                    viewModel.configEvent()
                    viewModel.configData.observe(this@SynchronizeFragment) { it1 ->
                        it1?.let { result ->
                            finishWithStage("CONFIG")

                            // The SSO URL is saved only when the response has one; when it is
                            // absent, any value saved earlier stays as it was.
                            result.azure_sso?.let { it2 ->
                                viewModel.preferenceRepository.save("MB_azure_sso_url", it2)
                            }
                            // Routing runs one second later on the main looper, while all three
                            // checkmarks are shown. The isAdded and view checks skip routing if
                            // the fragment was detached or its view destroyed during that second.
                            Handler(Looper.getMainLooper()).postDelayed({
                                if (isAdded && view != null) {
                                    // Routing uses the settings response captured by the outer
                                    // observer, not the config result.
                                    checkAndNavigate(it)
                                }
                            }, 1000)
                        }
                    }
                }
            }
        }
        // Three exact server messages each open a dialog whose OK returns to the event code
        // screen; any other message falls through to a snackbar.
        viewModel.errMessage.observe(this@SynchronizeFragment
        ) {
            it?.let {
                when (it) {
                    "mea_event_expired" -> {
                        // Cancelling the timer and setting eventExpired before the dialog stops
                        // the timeout and settings paths from navigating away from it.
                        countDownTimer?.cancel()
                        eventExpired = true
                        // The OK handler casts the host to MainActivity, so this fragment must be
                        // hosted by MainActivity or the cast throws ClassCastException.
                        KAlertDialog(activity, 3)
                            .setContentText(
                                "This event cannot be accessed anymore. Please contact the event organizer if you have any questions."
                            )
                            .confirmButtonColor(R.color.white)
                            .setConfirmClickListener("OK", R.color.black) {
                                it.dismiss()
                                (activity as MainActivity).switchToEventCode()
                            }
                            .show()

                        // Leaves only this observer lambda, which skips the snackbar below.
                        return@observe
                    }

                    "Something went wrong" -> {
                        KAlertDialog(activity, 3)
                            .setContentText(
                                it
                            )
                            .confirmButtonColor(R.color.white)
                            .setConfirmClickListener("OK", R.color.black) {
                                it.dismiss()
                                (activity as MainActivity).switchToEventCode()
                            }
                            .show()

                        return@observe
                    }

                    "This app is not allowed to access this event code!" -> {
                        KAlertDialog(activity, 3)
                            .setContentText(
                                it
                            )
                            .confirmButtonColor(R.color.white)
                            .setConfirmClickListener("OK", R.color.black) {
                                it.dismiss()
                                (activity as MainActivity).switchToEventCode()
                            }
                            .show()

                        return@observe
                    }
                }
            }
            // Reached only for messages that none of the branches above matched.
            showSnackBar(it)
        }
    }

    /**
     * A non-empty stored MB_user_id leads to HomeActivity and finishes the activity. Otherwise
     * isLogin 1 leads to the intro or login screen, and any other value leads to HomeActivity.
     * Example: with isLogin 1, hasIntro 1 and MB_is_intro_shown false, the flag is saved and the
     * intro opens; on the next run the login screen opens.
     */
    private fun checkAndNavigate(singleAppData: SingleAppEventResponse?) {
        // A null response leaves the user on this screen.
        singleAppData?.let {
            if (!eventExpired) {
                finishWithStage("EVENTS")
                finishWithStage("CONFIG")
                if (viewModel.preferenceRepository.getStringValue("MB_user_id").isNotEmpty()) {
                    startActivity(Intent(activity, HomeActivity::class.java))
                    activity?.finish()
                } else {
                    if (isLogin == 1) {
                        if (hasIntro == 1 && !viewModel.preferenceRepository.getBooleanValue(
                                "MB_is_intro_shown"
                            )
                        ) {
                            // The flag is saved before navigating, so the intro appears at most
                            // once for the stored preferences.
                            viewModel.preferenceRepository.save("MB_is_intro_shown", true)
                            navigateTo(IntroFragment.newInstance(0, "SYNC", ""))
                        } else {
                            navigateTo(LoginFragment())
                        }
                    } else {
                        startActivity(Intent(activity, HomeActivity::class.java))
                        activity?.finish()
                    }
                }
            }
        }
    }


    /**
     * Unknown stage names are ignored, and checkmarks are only ever made visible, never hidden
     * again.
     */
    private fun finishWithStage(stage: String) {
        when (stage) {
            "SETTINGS" -> {
                binding.checkSettingsData.visibility = View.VISIBLE
            }

            "EVENTS" -> {
                binding.checkEventData.visibility = View.VISIBLE
            }

            "CONFIG" -> {
                binding.checkConfigData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds one {module, version} object for each entry of modules_arr. With private chat enabled
     * and no attendees module listed, an attendees entry with version 1 is added first. When
     * modules_arr is null or empty, no download is requested, even if that extra entry was added.
     */
    private fun downloadAndSaveSingleEventData(eventSettings: SingleAppEventResponse) {
        val mapOfModulesToBeDownloaded = JSONArray()

        // With private chat the attendees module is needed even if the event doesn't list it
        if (eventSettings.has_private_chat == 1) {
            // Scans every module, so one matching attendees entry is enough to skip the extra
            // entry.
            var shouldDownloadAttendee = false
            if ((eventSettings.modules_arr?.size ?: 0) > 0) {
                for (i in 0 until (eventSettings.modules_arr?.size ?: 0)) {
                    val module = eventSettings.modules_arr?.get(i)?.module
                    if (module == "attendees") {
                        shouldDownloadAttendee = true
                    }
                }
            }
            if (!shouldDownloadAttendee) {
                val userObject = JSONObject()
                userObject.accumulate("module", "attendees")
                userObject.accumulate("version", 1)
                mapOfModulesToBeDownloaded.put(userObject)
            }
        }

        if ((eventSettings.modules_arr?.size ?: 0) > 0) {
            for (i in 0 until (eventSettings.modules_arr?.size ?: 0)) {
                val userObject = JSONObject()
                userObject.accumulate("module", eventSettings.modules_arr?.get(i)?.module)
                userObject.accumulate("version", eventSettings.modules_arr?.get(i)?.version)
                mapOfModulesToBeDownloaded.put(userObject)
            }
            startDownloadingAllModulesData(mapOfModulesToBeDownloaded)
        }

    }

    /**
     * Flattens the list into a single object keyed by module name, with versions read as strings.
     * Example: [{attendees,1},{agenda,3}] gives {"attendees":"1","agenda":"3"}. accumulate turns a
     * repeated module name into an array, for example {"attendees":["1","2"]}.
     */
    private fun startDownloadingAllModulesData(modulesToBeDownloaded: JSONArray) {
        // Captured by both lambdas below; set once module data arrives so that the timeout branch
        // does nothing.
        var isApiCallDone = false
        val eventCodeMap = JSONObject()
        val sz = modulesToBeDownloaded.length()
        for (i in 0 until sz) {
            val getObject = modulesToBeDownloaded.getJSONObject(i)
            eventCodeMap.accumulate(getObject.getString("module"), getObject.getString("version"))
        }
        // The request is sent before the timer and observer are set up; its result arrives through
        // eventModuleData.
        viewModel.singleAppAllModules(eventCodeMap)
        // This branch routes with the same rules as checkAndNavigate, and only when the callback
        // reports the time as completed and no module data has arrived.
        startTimeCounter { isTimeCompleted ->
            if (isTimeCompleted && !isApiCallDone) {
                finishWithStage("EVENTS")
                finishWithStage("CONFIG")
                if (viewModel.preferenceRepository.getStringValue("MB_user_id").isNotEmpty()) {
                    startActivity(Intent(activity, HomeActivity::class.java))
                    activity?.finish()
                } else {
                    if (isLogin == 1) {
                        if (hasIntro == 1 && !viewModel.preferenceRepository.getBooleanValue(
                                "MB_is_intro_shown"
                            )
                        ) {
                            viewModel.preferenceRepository.save("MB_is_intro_shown", true)
                            navigateTo(IntroFragment.newInstance(0, "SYNC", ""))
                        } else {
                            navigateTo(LoginFragment())
                        }
                    } else {
                        startActivity(Intent(activity, HomeActivity::class.java))
                        activity?.finish()
                    }
                }
            }
        }
        // Null values and values that arrive after expiry are ignored. A non-null value cancels
        // the timer and routes with the same rules as checkAndNavigate.
        viewModel.eventModuleData.observe(this@SynchronizeFragment) {
            if (it != null && !eventExpired) {
                isApiCallDone = true
                countDownTimer?.cancel()
                finishWithStage("EVENTS")
                finishWithStage("CONFIG")
                if (viewModel.preferenceRepository.getStringValue("MB_user_id").isNotEmpty()) {
                    startActivity(Intent(activity, HomeActivity::class.java))
                    activity?.finish()
                } else {
                    if (isLogin == 1) {
                        if (hasIntro == 1 && !viewModel.preferenceRepository.getBooleanValue(
                                "MB_is_intro_shown"
                            )
                        ) {
                            viewModel.preferenceRepository.save("MB_is_intro_shown", true)
                            navigateTo(IntroFragment.newInstance(0, "SYNC", ""))
                        } else {
                            navigateTo(LoginFragment())
                        }
                    } else {
                        startActivity(Intent(activity, HomeActivity::class.java))
                        activity?.finish()
                    }
                }
            }
        }
    }

    private fun showErrorMsg() {
    }

    fun startTimeCounter(function: (result: Boolean) -> Unit) {
        // Runs for 8000 ms with a tick every 1000 ms; each tick logs the remaining milliseconds,
        // roughly 8000, 7000, and so on down to 1000.
        countDownTimer = object : CountDownTimer(8000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Timber.tag("TICK TICK").e(millisUntilFinished.toString())
            }

            override fun onFinish() {
            }
        }.start()
    }
}
