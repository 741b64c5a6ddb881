/*
 * Loads event settings for the splash flow and checks the installed version against a remote list.
 * getEventData and enterEvent both build an Android settings request and pass it to
 * networkScanRepository. Its callback posts results into separate LiveData streams or into
 * errMessage. getEventData also persists the link and languages through preferenceRepository
 * before posting. isInstalledLatestAppVersion turns firebaseRepository's callback into a suspend
 * call.
 */
package com.tortavia.app.ui.splash

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.tortavia.app.ClientEventSettings
import com.tortavia.app.core.ApiResult
import com.tortavia.app.core.BaseViewModel
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.eventsettings.EventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class SplashViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Fed by getEventData on both success and error, so observers get a value, possibly null,
     * however the request ends.
     */
    private val _eventData = MutableLiveData<EventSettingsResponse?>()
    val eventData: LiveData<EventSettingsResponse?> = _eventData

    /**
     * Fed only on success by enterEvent; failures go to errMessage alone and leave this stream
     * untouched.
     */
    private val _enterEvent = MutableLiveData<EventSettingsResponse?>()
    val enterEvent: LiveData<EventSettingsResponse?> = _enterEvent

    fun showError(errorMessage: String) {
    }

    fun goToHomeFragment() {
    }

    fun enterEvent(eventCode: String, type: Int? = null) {
        // The language comes from TranslatorProvider here, whereas getEventData takes it from its
        // caller.
        val multiEventLanguage = TranslatorProvider.getMultiEventLanguage()
        val eventSettingsRequest = EventSettingsRequest(
            eventCode = eventCode, language = multiEventLanguage, device = "android"
        )
        networkScanRepository
            .observeSettings(eventSettingsRequest, ioCoroutineScope) {
                when (it.status) {
                    ApiResult.Status.SUCCESS -> _enterEvent.postValue(it.data)
                    ApiResult.Status.ERROR -> errMessage.postValue(it.message)
                    ApiResult.Status.LOADING -> {
                        //not required
                    }
                }
            }

    }

    /**
     * Suspends until firebaseRepository invokes the callback. It resolves true only when the
     * returned list holds the exact version string compared below, and false for an empty list or
     * no match.
     */
    suspend fun isInstalledLatestAppVersion(): Boolean = suspendCoroutine { continuation ->
        val event_code = if (ClientEventSettings.app_type_multi) {
            ClientEventSettings.main_parent_event_code
        } else {
            ClientEventSettings.event_code
        }
        firebaseRepository.getAppVersion(event_code) { versionsArray: ArrayList<String> ->
            Timber.tag("versionarr").e(versionsArray.toString())
            if (versionsArray.size> 0){
                var flag = false
                for (i in versionsArray.indices) {
                    if ("4.0.19" == versionsArray[i]){
                        continuation.resume(true)
                        flag = true
                        // the continuation may only be resumed once
                        break
                    }
                }
                if (!flag)
                    continuation.resume(flag)
            }else{
                continuation.resume(false)

            }
        }
    }

    fun getEventData(currentContainerEventCode: String, initialLang: String) {
        val eventSettingsRequest = EventSettingsRequest(
            eventCode = currentContainerEventCode,
            language = initialLang,
            device = "android"
        )
        networkScanRepository
            .observeSettings(eventSettingsRequest, ioCoroutineScope) {
                when (it.status) {
                    ApiResult.Status.SUCCESS -> {
                        // Runs before postValue, so the preference writes are issued before
                        // observers of eventData are notified.
                        saveEventsData(it.data)
                        _eventData.postValue(it.data)
                    }

                    ApiResult.Status.ERROR -> {
                        errMessage.postValue(it.message)
                        _eventData.postValue(it.data)
                    }
                    ApiResult.Status.LOADING -> {
                        //not required
                    }
                }
            }

    }

    private fun saveEventsData(data: EventSettingsResponse?) {

        // indexOf finds the scheme anywhere in the link, not only at its start. A null data or
        // link gives -1 here and an empty linkWeb below.
        val indexOfFirst = data?.link?.indexOf("https://") ?:-1
        val linkWeb = data?.link ?:""
        if (indexOfFirst > -1 || linkWeb.indexOf("http://") > -1) {
            preferenceRepository.save("MB_parent_main_settings_url",linkWeb)
        } else {
            val indexOfFirstDev = data?.link?.indexOf("dev.eventapp.example") ?:-1
            if (indexOfFirstDev > -1) {
                preferenceRepository.save("MB_parent_main_settings_url","http://"+linkWeb)
            }else{
                preferenceRepository.save("MB_parent_main_settings_url","https://"+linkWeb)
            }
        }

        // The event languages are stored as JSON text under their own key, separate from the
        // settings URL.
        val stringData = Gson().toJson(data?.event_languages)
        preferenceRepository.save("MB_event_languages",stringData)
    }

    /**
     * Writes straight through to preferenceRepository under a key chosen by the caller.
     */
    fun savePreferenceData(key: String, value: String) {
        preferenceRepository.save(key, value)
    }
}
