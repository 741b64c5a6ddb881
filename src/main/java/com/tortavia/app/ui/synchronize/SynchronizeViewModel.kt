/*
 * Fetches event settings, app-level settings, module payloads and event configuration through
 * networkScanRepository on ioCoroutineScope, and posts each successful result to its own LiveData.
 * Errors post the result message to the shared errMessage. Requests read the server URL, user id
 * and auth hash from preferenceRepository. Event-setting responses also store a normalised parent
 * settings URL, and module downloads write each returned module to the cache. getEventData_2 and
 * configEvent read the code saved under "MB_current_event_code", so that key needs to be stored
 * before either call.
 */
package com.tortavia.app.ui.synchronize

import android.app.Application

import androidx.lifecycle.LiveData

import com.tortavia.app.ClientEventSettings
import com.tortavia.app.core.ApiResult
import com.tortavia.app.core.BaseViewModel
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.eventsettings.AllModuleDownloadRequest
import com.tortavia.app.data.model.eventsettings.AppEventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventConfigRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.data.model.settingsdata.SingleAppEventResponse
import com.tortavia.app.utils.extension.SingleLiveData

import okhttp3.ResponseBody

import org.json.JSONObject

class SynchronizeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Written by both enterEvent and getEventData_2, so an observer of eventData cannot tell which
     * call produced a value.
     */
    private val _eventData = SingleLiveData<EventSettingsResponse>()
    val eventData: LiveData<EventSettingsResponse>
        get() = _eventData

    private val _eventSettingsData = SingleLiveData<SingleAppEventResponse>()
    val eventSettingsData: LiveData<SingleAppEventResponse>
        get() = _eventSettingsData

    private val _eventModuleData = SingleLiveData<ResponseBody>()
    val eventModuleData: LiveData<ResponseBody>
        get() = _eventModuleData

    private val _configData = SingleLiveData<EventSettingsResponse>()
    val configData: LiveData<EventSettingsResponse>
        get() = _configData

    /**
     * Loads settings for an explicit event code with the multi-event language, whereas
     * getEventData_2 uses the stored code and the plain language.
     */
    fun enterEvent(eventCode: String, type: Int? = null) {

        val req = EventSettingsRequest(
            eventCode,
            TranslatorProvider.getMultiEventLanguage(),
            "android"
        )
        networkScanRepository.observeSettings(req, ioCoroutineScope) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> {
                    saveEventsData(result.data)
                    // Saving happens before posting, so observers reacting to eventData can
                    // already read the parent settings URL.
                    _eventData.postValue(result.data)
                }
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(result.message)
                    // Error results are posted too, usually carrying whatever data the failed
                    // result holds, so observers of eventData are notified on failure as well as
                    // success.
                    _eventData.postValue(result.data)
                }
                else -> {}
            }
        }
    }

    fun singleAppGetEventSettingsFromServer() {


        // All three stored strings are cast with as String, so each preference must resolve to a
        // String.
        val req = AppEventSettingsRequest(
            preferenceRepository.getValue(
                "MB_main_settings_url",
                String
            ) as String,
            preferenceRepository.getValue(
                "MB_user_id",
                String
            ) as String,
            TranslatorProvider.getLanguage(),
            preferenceRepository.getValue(
                "MB_user_hash_auth",
                String
            ) as String,
            "deviceUUID",
            "android"
        )

        networkScanRepository.getAppEventSettings(req, ioCoroutineScope) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> {
                    _eventSettingsData.postValue(result.data)
                }
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(result.message)

                }
                else -> {}
            }
        }
    }

    /**
     * modulesToBeDownloaded is sent as its JSON text, and its keys later decide which parts of the
     * response are cached.
     */
    fun singleAppAllModules(modulesToBeDownloaded: JSONObject) {
        // The stored hash must be present, although the request is sent without it
        preferenceRepository.getValue(
            "MB_user_hash_auth",
            String
        ) as String

        val req = AllModuleDownloadRequest(
            preferenceRepository.getValue(
                "MB_main_settings_url",
                String
            ) as String,
            modulesToBeDownloaded.toString(),
            preferenceRepository.getValue(
                "MB_user_id",
                String
            ) as String,
            TranslatorProvider.getLanguage(),
            null,

            "deviceUUID",
            "android"
        )


        networkScanRepository.observedownloadAllModules(req, ioCoroutineScope) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> {
                    // A null body leaves tempJsonObject null, which fails every has check below,
                    // so nothing is cached.
                    val tempJsonObject = result.data?.string()?.let { it1 -> JSONObject(it1) }
                    // Only keys that were both requested and present in the response are written.
                    // For example, requesting "agenda" and "speakers" when the reply has only
                    // "agenda" writes just agenda.json.
                    for (key in modulesToBeDownloaded.keys()) {
                        if (tempJsonObject?.has(key) == true) {

                            cacheManager.writeJsonObject(
                                tempJsonObject.getJSONObject(key),
                                "$key.json"
                            )

                        }
                    }
                    // The body was already read by string() above, so observers get the same
                    // ResponseBody object after its text has been consumed.
                    _eventModuleData.postValue(result.data)

                }
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(result.message)

                }
                else -> {}
            }
        }
    }

    /**
     * Only an empty stored hash counts as absent; any non-empty string returns true.
     */
    fun isThereUserAuthHASH(): Boolean {
        val hash = preferenceRepository.getValue(
            "MB_user_hash_auth",
            String
        ) as String

        if (hash.isEmpty()) {
            return false
        }
        return true
    }

    /**
     * Same flow as enterEvent, with the event code taken from preferences.
     */
    fun getEventData_2() {
        val req = EventSettingsRequest(
            preferenceRepository.getStringValue("MB_current_event_code"),
             TranslatorProvider.getLanguage(),
            "android"
        )


        networkScanRepository.observeSettings(req, ioCoroutineScope) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> {
                    saveEventsData(result.data)
                    _eventData.postValue(result.data)
                }
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(result.message)
                    _eventData.postValue(result.data)
                }
                else -> {}
            }
        }
    }


    /**
     * Stores data.link as the parent settings URL, adding a scheme when the link has none.
     */
    private fun saveEventsData(data: EventSettingsResponse?) {

        var linkPoint = data?.link?.indexOf("https://") ?: -1

        // Either scheme anywhere in the link counts, not only at the start, and the link is then
        // saved unchanged.
        if (linkPoint > -1 || (data?.link?.indexOf("http://") ?: -1) > -1) {
            preferenceRepository.save(
                "MB_parent_main_settings_url",
                data?.link ?: ""
            )
        } else {

            var linkPointHTTP = data?.link?.indexOf("dev.eventhost.example") ?: -1
            if (linkPointHTTP > -1) {
                preferenceRepository.save(
                    "MB_parent_main_settings_url",
                    "http://" + (data?.link ?: "")
                )
            } else {
                preferenceRepository.save(
                    "MB_parent_main_settings_url",
                    "https://" + (data?.link ?: "")
                )
            }

        }

    }

    /**
     * Sends the stored current event code together with the client's parent event code, and posts
     * the configuration to configData.
     */
    fun configEvent() {

        val req = EventConfigRequest(
            preferenceRepository.getStringValue("MB_current_event_code"),
            ClientEventSettings.main_parent_event_code,
            TranslatorProvider.getLanguage(),
            "android"
        )

        networkScanRepository.observeConfig(req, ioCoroutineScope) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> {
                    _configData.postValue(result.data)
                }
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(result.message)
                }
                else -> {}
            }
        }
    }

    /**
     * Maps the server's %-style tokens to java.text patterns, e.g. "%d.%m.%Y" becomes
     * "dd.MM.yyyy". A null or unrecognised date falls back to "dd.MM.yyyy". "%h:%i" gives the
     * 12-hour "hh:mm aaa", and any other time than "%H:%i" gives "KK:mm aaa".
     */
    fun setDateAndTimeFormat(onlyDateFormat: String?, onlyTimeFormat: String?) {
        var timeFormat: String
        // An exact match is required, so a null time format also falls into the final branch.
        timeFormat = if (onlyTimeFormat == "%H:%i") {
            "HH:mm"
        } else if (onlyTimeFormat == "%h:%i") {
            "hh:mm aaa"
        } else {
            "KK:mm aaa"
        }
        preferenceRepository.save("MB_time_formats", timeFormat)
        var dateFormat: String
        dateFormat = when (onlyDateFormat) {
            "%M %d %Y" -> "LLL dd, yyyy"
            "%d.%m.%Y" -> "dd.MM.yyyy"
            "%d-%m-%Y" -> "dd-MM-yyyy"
            "%m/%d/%Y" -> "MM/dd/yyyy"
            else -> "dd.MM.yyyy"
        }

        preferenceRepository.save("MB_date_formats", dateFormat)


    }

    fun showError(errorMessage : String){

    }

}
