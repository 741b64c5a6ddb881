/*
 * Fetches an event's settings from networkScanRepository, stores a normalised settings URL in
 * preferences, and publishes the response through single-delivery LiveData, with failures going to
 * errMessage. enterEvent uses the current multi-event language and clears the stored SSO URL
 * first. getEventData uses a caller-supplied language and also posts the error payload. A separate
 * suspend check compares the installed store version with the list that firebaseRepository returns
 * for the event code.
 */
package com.tortavia.app.ui.eventcode

import android.app.Application
import androidx.lifecycle.LiveData
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.core.ApiResult
import com.tortavia.app.core.BaseViewModel
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.eventsettings.EventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.utils.extension.SingleLiveData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class EventCodeViewModel(application: Application) :
    BaseViewModel(application) {

    //Create Single live data for the event settings
    private val _eventData = SingleLiveData<EventSettingsResponse>()
    /**
     * Read-only view of _eventData for observers. Values are posted from the repository callback,
     * so they can arrive from a background thread.
     */
    val eventData: LiveData<EventSettingsResponse> = _eventData

    /**
     * Checks if the installed app version matches one of the latest versions retrieved from Firebase.
     * Uses `suspendCoroutine` to handle the asynchronous callback.
     *
     * @return `true` if a match is found, `false` otherwise.
     */
    suspend fun isInstalledLatestAppVersion(): Boolean = suspendCoroutine { continuation ->
        val eventCode = if (ClientEventSettings.app_type_multi) ClientEventSettings.main_parent_event_code else ClientEventSettings.event_code

        // The continuation must be resumed exactly once. Each branch below resumes it once, and
        // the break stops the loop after the first match.
        firebaseRepository.getAppVersion(eventCode) { versionsArray ->
            Timber.tag("versionarr").e("$versionsArray")
            if (versionsArray.isNotEmpty()) {
                var isVersionFound = false
                for (i in versionsArray.indices) {
                    // For example, with app_store_version "2.1" and versions ["2.0", "2.1"], the
                    // loop matches at index 1 and resumes with true.
                    if (ClientEventSettings.app_store_version == versionsArray[i]) {
                        continuation.resume(true)
                        isVersionFound = true
                        break
                    }
                }
                if (!isVersionFound) {
                    continuation.resume(false)
                }
            } else {
                continuation.resume(false)
            }
        }
    }

    /**
     * Entry point to start retrieving the event settings.
     * @param eventCode The code for the event.
     */
    fun enterEvent(eventCode: String, type: Int? = null) {

        val currentMultiEventLanguage =
            TranslatorProvider.getMultiEventLanguage()
        val eventSettingsRequest =
            EventSettingsRequest(
                eventCode,
                currentMultiEventLanguage,
                "android"
            )
        // Only enterEvent clears this key before requesting settings. getEventData leaves it as it
        // is.
        preferenceRepository.remove("MB_azure_sso_url")
        networkScanRepository.observeSettings(
            eventSettingsRequest = eventSettingsRequest,
            ioCoroutineScope = ioCoroutineScope,
            callback = {
                when (it.status) {
                    ApiResult.Status.SUCCESS -> {
                        saveEventsData(it.data)
                        // The response is saved before it is posted, so the settings URL is
                        // already stored when observers react.
                        _eventData.postValue(it.data)
                    }

                    ApiResult.Status.ERROR -> {
                        errMessage.postValue(it.message)
                    }

                    else -> {}
                }
            })
    }

    fun getEventData(currentContainerEventCode: String, initialLang: String) {
        val eventSettingsRequest =
            EventSettingsRequest(
                currentContainerEventCode,
                initialLang,
                "android"
            )
        networkScanRepository.observeSettings(
            eventSettingsRequest = eventSettingsRequest,
            ioCoroutineScope = ioCoroutineScope,
            callback = {
                when (it.status) {
                    ApiResult.Status.SUCCESS -> {
                        saveEventsData(it.data)
                        _eventData.postValue(it.data)
                    }

                    ApiResult.Status.ERROR -> {
                        errMessage.postValue(it.message)
                        // On error, observers also receive whatever data the result carries, which
                        // may be null.
                        _eventData.postValue(it.data)
                    }

                    else -> {}
                }
            })
    }


    fun showError(errorMessage: String) {
    }


    private fun saveEventsData(eventsData: EventSettingsResponse?) {
        if ((eventsData?.link?.indexOf("https://") ?: -1) > -1 || (eventsData?.link?.indexOf("http://") ?: -1) > -1) {
            preferenceRepository.save(
                "MB_main_settings_url",
                eventsData?.link ?: ""
            )
        } else if ((eventsData?.link?.indexOf("dev.eventhost.example") ?: -1) > -1) {
            preferenceRepository.save(
                "MB_main_settings_url",
                "http://" + (eventsData?.link ?: "")
            )
        } else {
            preferenceRepository.save(
                "MB_main_settings_url",
                "https://" + (eventsData?.link ?: "")
            )
        }

    }

}
