/*
 * Shows the branded splash and then decides which screen comes first. setUpViews paints the splash
 * and logs the push token once it is fetched. In a coroutine it then asks the view model whether
 * the installed version is current and sends the user to UpdaterFragment if not. Otherwise
 * singleAppInit or multiAppInit requests the parent event settings and observes eventData.
 * handleEventData stores part of the response in preferences, then picks the next fragment from
 * the stored event code, the stored event type and the attached-events flag. The "MB_" preference
 * keys are the shared state this decision writes and later reads back.
 */
package com.tortavia.app.ui.splash

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.R
import com.tortavia.app.core.BaseFragment
import com.tortavia.app.core.ViewModelFactory
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.databinding.SplashViewBinding
import com.tortavia.app.ui.MainActivity
import com.tortavia.app.ui.eventcode.EventCodeFragment
import com.tortavia.app.ui.eventcode.MultiEventChildrenFragment
import com.tortavia.app.ui.eventcode.MultiEventEventsFragment
import com.tortavia.app.ui.synchronize.SynchronizeFragment
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashFragment :
    BaseFragment<SplashViewModel, SplashViewBinding>(SplashViewBinding::inflate) {

    var isApiCalled: Boolean = false

    override fun onInject() {
        super.onInject()
        viewModelFactory = ViewModelFactory(activity?.application!!)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SplashViewModel::class.java)
    }


    override fun setUpViews() {
        super.setUpViews()


        binding.splashRootView.setBackgroundColor(
            Color.parseColor(
                ClientEventSettings.main_color
            )
        )

        // The token arrives asynchronously; only a successful result is logged, at error level
        // under the tag "newToken", and a failure is ignored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) Timber.tag("newToken").e(it.result.toString())
        }

        // Assigning a drawable replaces the colour set just above as the view's background.
        binding.splashRootView.background =
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.virtusa_splash_bg, null
            )
        binding.splashLogo.setImageResource(R.drawable.virtusa_splash_logo)
        // LayoutParams sizes are raw pixels, so the logo's on-screen size changes with screen
        // density.
        binding.splashLogo.layoutParams.height =
            878
        binding.splashLogo.layoutParams.width =
            512

        // Runs in the fragment's lifecycle scope, so the version check and the navigation that
        // follows are cancelled if the fragment is destroyed.
        lifecycleScope.launch {


            if (viewModel.isInstalledLatestAppVersion()) {

                if (ClientEventSettings.app_type_multi) {
                    // Only the multi-app path recolours the status bar, and only when the host is
                    // MainActivity.
                    if (activity is MainActivity) {
                        (activity as MainActivity?)?.changeStatusBarColor(ClientEventSettings.main_color)
                    }
                    multiAppInit()
                } else {
                    singleAppInit()

                }

            } else {

                navigateTo(UpdaterFragment())

            }




        }

    }


    /**
     * Writes the built-in event id, code and settings URL before fetching. This means
     * handleEventData later finds a non-empty MB_current_event_code and MB_current_event_id.
     */
    private fun singleAppInit() {

        val main_lang: String = TranslatorProvider.getMultiEventLanguage()


        viewModel.preferenceRepository.save(
            key = "MB_current_event_id",
            value = ClientEventSettings.event_id.toString()
        )

        viewModel.preferenceRepository.save(
            key = "MB_current_event_code",
            value = ClientEventSettings.event_code
        )

        viewModel.preferenceRepository.save(
            key = "MB_main_settings_url",
            value = ClientEventSettings.main_settings_url
        )


        // An empty parent code falls back to "TORTAVIA_MULTI".
        val parentMainCode: String =
            if (ClientEventSettings.main_parent_event_code.isEmpty()) {
                "TORTAVIA_MULTI"
            } else {
                ClientEventSettings.main_parent_event_code
            }

        viewModel.getEventData(parentMainCode, main_lang)

        // Null emissions are skipped; each non-null settings response runs handleEventData, which
        // navigates.
        viewModel.eventData.observe(this@SplashFragment) {


            it?.let { data ->
                handleEventData(data)
            }
        }


    }

    /**
     * Makes the same request as singleAppInit but saves no event values first, so the route
     * depends on whatever earlier runs left in preferences.
     */
    private fun multiAppInit() {

        val main_lang: String = TranslatorProvider.getMultiEventLanguage()

        val parentMainCode: String =
            if (ClientEventSettings.main_parent_event_code.isEmpty()) {
                "TORTAVIA_MULTI"
            } else {
                ClientEventSettings.main_parent_event_code
            }


        viewModel.getEventData(parentMainCode, main_lang)

        viewModel.eventData.observe(this@SplashFragment) {


            it?.let { data ->
                handleEventData(data)
            }
        }


    }


    private fun handleEventData(eventsResponse: EventSettingsResponse) {
        // The default language is saved only when present; a missing version is stored as "0".
        eventsResponse.default_lang?.let { defaultLang ->
            viewModel.preferenceRepository.save(
                key = "MB_parent_default_lang",
                value = defaultLang
            )

        }

        viewModel.preferenceRepository.save(
            key = "MB_parent_settings_version",
            eventsResponse.version ?: "0"
        )


        val localEventCode =
            viewModel.preferenceRepository.getStringValue("MB_current_event_code")
        val eventType =
            viewModel.preferenceRepository.getStringValue("MB_current_event_type")

        val gson = Gson()
        val prefEventLangListString =
            viewModel.preferenceRepository.getStringValue("MB_event_languages")
        // Gson returns null for null or empty input, hence the fallback to an empty list; the
        // elements stay untyped, and only the size is used, printed to standard output.
        val prefEventLangList: ArrayList<*> =
            gson.fromJson(prefEventLangListString, ArrayList::class.java) ?: ArrayList<Any>()


        val prefLangsSize = "Pref langs: " + prefEventLangList.size
        println(prefLangsSize)


        // The `!!` throws if no event code was ever stored. With an empty code and a parent type
        // saved earlier as "multiEventEventsList", the user goes straight back to the events list
        // and the remaining checks are skipped.
        if (localEventCode!!.isEmpty() && viewModel.preferenceRepository
                .getStringValue("MB_parent_event_type") == "multiEventEventsList"
        ) {
            // The `as ArrayList?` cast throws ClassCastException if attached_events is non-null
            // but not an ArrayList.
            navigateTo(
                MultiEventEventsFragment.newInstance(
                    eventsResponse.attached_events as ArrayList?
                )
            )
            return
        }

        if (localEventCode != null && eventType != null && eventType == "single") {
            // For type "single": a stored event id leads to SynchronizeFragment, and an empty id
            // leads to EventCodeFragment so that a code can be entered.
            Timber.tag("Event Type").d("singleEventLoading")
            if (viewModel.preferenceRepository.getStringValue("MB_current_event_id")!!.isNotEmpty()) {
                navigateTo(SynchronizeFragment())
            } else {
                navigateTo(EventCodeFragment())
            }
        } else if (localEventCode != null && eventType != null && eventType == "multi") {
            // Records the parent type before navigating, so the stored type matches the children
            // list shown.
            Timber.tag("Event Type").d("MultiEventChildrenList")
            viewModel.preferenceRepository.save(
                key = "MB_parent_event_type",
                value = "MultiEventChildrenList"
            )
            navigateTo(MultiEventChildrenFragment.newInstance(null))

        // The flag may arrive as a boolean, a number or a string.
        } else if (eventsResponse.listAttachedEvents != null
            && (eventsResponse.listAttachedEvents == true
                    || eventsResponse.listAttachedEvents == "true"
                    || eventsResponse.listAttachedEvents == 1
                    || eventsResponse.listAttachedEvents == "1")
        ) {
            // Example: eventType is empty and listAttachedEvents is "1", so this branch runs. It
            // saves "multiEventEventsList", which is the value the first check reads on a later
            // launch when no event code is stored.
            Timber.tag("Event Type").d("multiEventEventsList")
            viewModel.preferenceRepository.save(
                key = "MB_parent_event_type",
                value = "multiEventEventsList"
            )
            navigateTo(
                MultiEventEventsFragment.newInstance(
                    eventsResponse.attached_events as ArrayList?
                )
            )

        } else {
            // The fallback uses the same id test as the single-event branch.
            Timber.tag("Event Type").d("MultiEventStartPage")
            if (viewModel.preferenceRepository.getStringValue("MB_current_event_id")!!.isNotEmpty()) {
                navigateTo(SynchronizeFragment())
            } else {
                navigateTo(EventCodeFragment())
            }
        }

    }
}
