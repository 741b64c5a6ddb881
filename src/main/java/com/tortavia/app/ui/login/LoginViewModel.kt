/*
 * Wraps the networkScanRepository calls for event settings, forgotten password, login and
 * registration, and exposes each result as LiveData. Each method builds or receives a request and
 * passes a callback. On SUCCESS the callback posts response.data to the matching LiveData, and on
 * ERROR it posts response.message to the shared errMessage. The two settings methods also post
 * data on ERROR. loginUser caches the response under CacheUtils.LOGIN_DATA before posting it.
 * LoginFragmentHome observes login and errMessage.
 */
package com.tortavia.app.ui.login

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.common.reflect.TypeToken
import com.tortavia.app.core.ApiResult
import com.tortavia.app.core.BaseViewModel
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.ForgotPassRequest
import com.tortavia.app.data.model.LoginRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.data.model.login.LoginResponse
import com.tortavia.app.data.model.login.RegisterRequest
import com.tortavia.app.data.model.login.RegisterResponse
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.extension.SingleLiveData
import java.lang.reflect.Type

class LoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Each private SingleLiveData is exposed through a read-only LiveData, so only this class can
     * post results.
     */
    private val _eventData = SingleLiveData<EventSettingsResponse>()
    val eventData: LiveData<EventSettingsResponse> = _eventData
    private val _login = SingleLiveData<LoginResponse>()
    val login: LiveData<LoginResponse> = _login
    private val _forgotPass = SingleLiveData<LoginResponse>()
    val forgotPass: LiveData<LoginResponse> = _forgotPass
    private val _register= SingleLiveData<RegisterResponse>()
    val register: LiveData<RegisterResponse> = _register
    /**
     * Takes the language from TranslatorProvider.getMultiEventLanguage; otherwise it matches
     * getEventData, which takes the language from the caller.
     */
    fun enterEvent(eventCode: String, type: Int? = null) {
        val multiEventLanguage = TranslatorProvider.getMultiEventLanguage()
        val request = EventSettingsRequest(
            eventCode = eventCode, language = multiEventLanguage,
            device = "android"
        )
        // postValue works from any thread, unlike setValue, so the callback can post even if the
        // repository invokes it from ioCoroutineScope.
        networkScanRepository.observeSettings(request, ioCoroutineScope = ioCoroutineScope) { response ->
            when (response.status) {
                ApiResult.Status.SUCCESS -> {
                    _eventData.postValue(response.data)
                }
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(response.message)
                    // Observers of eventData hear from failed requests too, with whatever data the
                    // error result carries, as well as from errMessage.
                    _eventData.postValue(response.data)
                }

                else -> {}
            }
        }
    }

    fun getEventData(currentContainerEventCode: String, initialLang: String) {


        val request = EventSettingsRequest(
            eventCode = currentContainerEventCode, language = initialLang,
            device = "android"
        )

        networkScanRepository.observeSettings(
            request,
            ioCoroutineScope = ioCoroutineScope) { response ->
            when (response.status) {

                ApiResult.Status.SUCCESS -> {

                    _eventData.postValue(response.data)
                }

                ApiResult.Status.ERROR -> {
                    errMessage.postValue(response.message)
                    _eventData.postValue(response.data)
                }

                else -> {

                }
            }

        }
    }
    /**
     * The result is typed LoginResponse and goes to forgotPass. On failure, only errMessage is
     * posted.
     */
    fun forgotPass(username: String) {
        // Uses the same stored settings URL key as loginUser.
        val request = ForgotPassRequest(
            url = preferenceRepository.getStringValue("MB_main_settings_url"),
            login = "1", username = username, user_lang = TranslatorProvider.getLanguage(),
            u = "deviceUUID", device = "android"
        )

        networkScanRepository.forgotPass(
            request,
            ioCoroutineScope = ioCoroutineScope) { response ->
            when (response.status) {

                ApiResult.Status.SUCCESS -> {

                    _forgotPass.postValue(response.data)
                }

                ApiResult.Status.ERROR -> {
                    errMessage.postValue(response.message)
                }

                else -> {
                }
            }

        }
    }

    fun loginUser(username: String, password: String) {
        // old_user_id is the MB_user_id that LoginFragmentHome saved after the previous successful
        // login; registrationId also comes from preferences.
        val loginData = LoginRequest(
            url = preferenceRepository.getStringValue("MB_main_settings_url"),
            old_user_id = preferenceRepository.getStringValue("MB_user_id"),
            login = "1",
            registrationId = preferenceRepository.getStringValue("MB_registrationId"),
            username = username,
            password = password,
            user_lang = TranslatorProvider.getLanguage(),
            u = "deviceUUID",
            device = "android"
        )
        networkScanRepository.loginUser(
            loginData,
            ioCoroutineScope = ioCoroutineScope) { response ->
            when (response.status) {

                ApiResult.Status.SUCCESS -> {
                    // The anonymous TypeToken subclass keeps the generic type LoginResponse, which
                    // writeJson needs to serialize the data.
                    val type: Type = object : TypeToken<LoginResponse>() {}.type
                    // The response is cached before it is posted, so the cache write is issued
                    // before observers such as the fragment navigate away.
                    cacheManager.writeJson(response.data, type, CacheUtils.LOGIN_DATA)
                    _login.postValue(response.data)
                }

                ApiResult.Status.ERROR -> {
                    errMessage.postValue(response.message)
                }

                else -> {
                }
            }

        }
    }
    /**
     * Unlike the other calls, it sends a request built by the caller unchanged.
     */
    fun registerUser(registerData: RegisterRequest) {
        networkScanRepository.registerUser(
            registerData,
            ioCoroutineScope = ioCoroutineScope) { response ->
            when (response.status) {

                ApiResult.Status.SUCCESS -> {

                    _register.postValue(response.data)
                }

                ApiResult.Status.ERROR -> {
                    errMessage.postValue(response.message)
                }

                else -> {
                }
            }

        }
    }

    fun showError(errorMessage: String) {
    }

}
