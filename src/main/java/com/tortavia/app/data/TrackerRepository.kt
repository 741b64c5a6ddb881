/*
 * Wraps each server call of a tracker data source in a coroutine launched in the caller's scope,
 * reads the response body as JSON, decides between success and error, and reports an ApiResult
 * through the caller's callback. Every method returns at once, and the callback runs later on the
 * coroutine, on the passed scope's dispatcher. Successful JSON is mapped to model classes with
 * Gson. getAppEventSettings also writes the parsed settings and each translation to the cache
 * manager, and getSettingsData reads those settings back. Every launch carries the logging handler
 * from getJobErrorHandler, which catches exceptions that escape a method's own try block.
 */
package com.tortavia.app.data

import android.annotation.SuppressLint
import android.util.Log

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.tortavia.app.core.ApiResult
import com.tortavia.app.data.model.ForgotPassRequest
import com.tortavia.app.data.model.LoginRequest
import com.tortavia.app.data.model.SendRegIdRequest
import com.tortavia.app.data.model.allmodules.AttendeeChatStatusResponse
import com.tortavia.app.data.model.eventsettings.AllModuleDownloadRequest
import com.tortavia.app.data.model.eventsettings.AppEventSettingsRequest
import com.tortavia.app.data.model.eventsettings.DeleteAccountRequest
import com.tortavia.app.data.model.eventsettings.EventConfigRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.data.model.eventsettings.GetUserDataRequest
import com.tortavia.app.data.model.eventsettings.LivePollSubmitRequest
import com.tortavia.app.data.model.eventsettings.PrivateChatSetting
import com.tortavia.app.data.model.login.LoginResponse
import com.tortavia.app.data.model.login.RegisterRequest
import com.tortavia.app.data.model.login.RegisterResponse
import com.tortavia.app.data.model.login.UpdateUser
import com.tortavia.app.data.model.settingsdata.SingleAppEventResponse
import com.tortavia.app.utils.cacheutils.CacheManager
import com.tortavia.app.utils.cacheutils.CacheUtils

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Holds no state of its own beyond the three injected dependencies, so calls may overlap freely
 * and each one reports only through its own callback.
 */
class TrackerRepository(
    val remoteSource: TrackerDataSource,
    val cacheManager: CacheManager,
    val preferenceRepository: PreferenceRepository
) {

    /**
     * Success requires an "error" key whose value is the empty string. The whole body, including
     * that empty "error", is then mapped to EventSettingsResponse. For example, {"error":""} gives
     * success, {"error":"Invalid"} gives error("Invalid"), and a body with no "error" key gives
     * the generic message even if the rest is valid.
     */
    fun observeSettings(
        eventSettingsRequest: EventSettingsRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<EventSettingsResponse>) -> Unit
    ) {
        // The try block also covers the callback. If callback throws while handling success, the
        // catch calls it a second time with the generic error.
        ioCoroutineScope.launch(getJobErrorHandler()) {
            try {
                val response = remoteSource.getContainerMultiEventSettingsFromServer(eventSettingsRequest)
                // A null body leaves this null, so the has check below is not true and the generic
                // error is sent. Text that is not valid JSON throws here and lands in the catch.
                val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
                if (responseAsJsonObject?.has("error") == true) {
                    val error = responseAsJsonObject.getString("error")
                    if (error.isEmpty()) {
                        val eventSettingsResponse = Gson().fromJson(
                            responseAsJsonObject.toString(),
                            EventSettingsResponse::class.java
                        )
                        callback(ApiResult.success(eventSettingsResponse))
                    } else {
                        callback(ApiResult.error(responseAsJsonObject.getString("error")))
                    }
                } else {
                    callback(ApiResult.error("Something went wrong"))
                }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }

    /**
     * Follows the same "error must be present and empty" rule as observeSettings, but uses the
     * event config call. The result is mapped to the same EventSettingsResponse type.
     */
    fun observeConfig(
        eventSettingsRequest: EventConfigRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<EventSettingsResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            try {
                val response = remoteSource.getEventConfigSettingsFromServer(eventSettingsRequest)
                val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
                if (responseAsJsonObject?.has("error") == true) {
                    val error = responseAsJsonObject.getString("error")
                    if (error.isEmpty()) {
                        val eventSettingsResponse = Gson().fromJson(
                            responseAsJsonObject.toString(),
                            EventSettingsResponse::class.java
                        )
                        callback(ApiResult.success(eventSettingsResponse))
                    } else {
                        callback(ApiResult.error(responseAsJsonObject.getString("error")))
                    }
                } else {
                    callback(ApiResult.error("Something went wrong"))
                }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }

    /**
     * The anonymous TypeToken subclass captures the reified T, so the returned Type keeps generic
     * arguments such as List<String>. A plain Class object would lose them. This is Guava's
     * TypeToken, whose Type is a java.lang.reflect.Type that Gson accepts.
     */
    inline fun <reified T> genericType() = object : TypeToken<T>() {}.type

    /**
     * A body with "Events" wins over "error", even when both are present. Only the first key that
     * keys() returns inside "Events" is used, and any further events are ignored. If "Events" is
     * an empty object, next() throws and the catch reports the generic error.
     */
    @SuppressLint("CheckResult")
    fun getAppEventSettings(
        eventRequest: AppEventSettingsRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<SingleAppEventResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            try {
                val response = remoteSource.getAppEventSettingsFromServer(eventRequest)
                val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
                if (responseAsJsonObject?.has("Events") == true) {
                    val keyList =
                        responseAsJsonObject.getJSONObject("Events").keys()
                    val key = keyList.next()
                    val objectForKey =
                        responseAsJsonObject.getJSONObject("Events").getJSONObject(key)
                    val eventResponse =
                        Gson().fromJson(
                            objectForKey.toString(),
                            SingleAppEventResponse::class.java
                        )

                    // The explicit Type is the same one getSettingsData passes to readJson, so the
                    // cached value can be read back as SingleAppEventResponse. The write happens
                    // before the callback is invoked.
                    val keyType = object : TypeToken<SingleAppEventResponse>() {}.type
                    cacheManager.writeJson(eventResponse, keyType, CacheUtils.SETTINGS_DATA)

                    // Each entry of the "translations" object is written as its own file named
                    // after its key. For example, {"en":{…},"de":{…}} produces en.json and
                    // de.json.
                    if (objectForKey.has("translations")) {
                        val itr = objectForKey.optJSONObject("translations")?.keys()
                        while (itr?.hasNext() == true) {
                            val translationKey = itr.next()
                            if (objectForKey.optJSONObject("translations") != null) {
                                if (objectForKey.optJSONObject("translations")!!.has(translationKey)) {
                                    cacheManager.writeJsonObject(
                                        objectForKey.optJSONObject("translations")!!
                                            .optJSONObject(translationKey), "$translationKey.json"
                                    )
                                }
                            }
                        }
                    }
                    callback(ApiResult.success(eventResponse))
                } else if (responseAsJsonObject?.has("error") == true) {
                    val error = responseAsJsonObject.getString("error")
                    callback(ApiResult.error(error))
                } else {
                    callback(ApiResult.error("Something went wrong"))
                }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }

    /**
     * Success needs an "error" that is missing, null or empty, and also a "data" value that is a
     * JSON object. The whole body is then mapped to AttendeeChatStatusResponse.
     */
    fun getAttendeeChatStatus(
        statusRequest: AppEventSettingsRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<AttendeeChatStatusResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            // A failing call or invalid JSON ends in the catch below and is reported through the
            // callback.
            try {
            val response = remoteSource.getAttendeeChatStatus(statusRequest)
            val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
            // isNull is true for a missing key and for a JSON null, and optString gives "" for an
            // empty value. A null body also enters this branch, then fails the "data" check and
            // gets the generic error.
            if (responseAsJsonObject == null || responseAsJsonObject.isNull("error") || responseAsJsonObject.optString("error") == "") {
                if (responseAsJsonObject?.optJSONObject("data") != null) {
                    val chatStatusResponse =
                        Gson().fromJson(
                            responseAsJsonObject.toString(),
                            AttendeeChatStatusResponse::class.java
                        )
                    callback(ApiResult.success(chatStatusResponse))
                } else {
                    callback(ApiResult.error("Something went wrong"))
                }
            } else {
                callback(ApiResult.error(responseAsJsonObject.getString("error")))
            }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }

    /**
     * Reads back what getAppEventSettings cached under SETTINGS_DATA. If nothing readable is
     * cached and readJson returns null, the cast to a non-null type throws. Callers should
     * therefore only use this after a successful settings fetch.
     */
    fun getSettingsData(): SingleAppEventResponse {
        val keyType = object : TypeToken<SingleAppEventResponse>() {}.type
        return cacheManager.readJson(keyType, CacheUtils.SETTINGS_DATA) as SingleAppEventResponse
    }

    /**
     * Copies the "data" object under "user_data" so that LoginResponse's mapping finds it there.
     * If "data" is not an object, getJSONObject throws and the catch sends the generic error.
     */
    @SuppressLint("CheckResult")
    fun getDataForSpecificUser(
        getUserDataReq: GetUserDataRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<LoginResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            try {
            val response = remoteSource.getDataForSpecificUser(getUserDataReq)
            val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }

            if (responseAsJsonObject?.has("data") == true) {
                // accumulate adds a new key. If the body already had "user_data", it would turn
                // that key into an array holding both values.
                responseAsJsonObject.accumulate(
                    "user_data",
                    responseAsJsonObject.getJSONObject("data")
                )
                val loginResponse = Gson().fromJson(
                    responseAsJsonObject.toString(),
                    LoginResponse::class.java
                )
                callback(ApiResult.success(loginResponse))
            } else if (responseAsJsonObject?.isNull("error") == false) {
                val error = responseAsJsonObject.getString("error")
                callback(ApiResult.error(error))
            } else {
                callback(ApiResult.error("Something went wrong"))
            }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }

    /**
     * Passes the data source's result straight to the callback without parsing. There is no try
     * block, so an exception from downloadAllModules skips the callback and only reaches the
     * logging handler.
     */
    @SuppressLint("CheckResult")
    fun observedownloadAllModules(
        allModuleDownloadRequest: AllModuleDownloadRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<ResponseBody>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            callback(remoteSource.downloadAllModules(allModuleDownloadRequest))
        }
    }

    /**
     * The only caller is the handler from getJobErrorHandler, which logs at error level under the
     * tag "TAG".
     */
    private fun postError(message: String) {
        Log.e("TAG", "An error happened: $message")
    }

    /**
     * Only the presence of a "success" key is checked, not its value, so {"success":false} is
     * still mapped and reported as success.
     */
    @SuppressLint("CheckResult")
    fun forgotPass(
        forgotPassRequest: ForgotPassRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<LoginResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            try {
            val response = remoteSource.forgotPass(forgotPassRequest)
            val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
            if (responseAsJsonObject?.has("success") == true) {
                val loginResponse = Gson().fromJson(
                    responseAsJsonObject.toString(),
                    LoginResponse::class.java
                )
                callback(ApiResult.success(loginResponse))
            } else if (responseAsJsonObject?.isNull("error") == false) {
                val error = responseAsJsonObject.getString("error")
                callback(ApiResult.error(error))
            } else {
                callback(ApiResult.error("Something went wrong"))
            }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }

    /**
     * Like observedownloadAllModules: the result is forwarded unchanged, and a thrown exception
     * reaches only the logging handler, never the callback.
     */
    @SuppressLint("CheckResult")
    fun sendRegIdToServer(
        sendRegIdRequest: SendRegIdRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<ResponseBody>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            callback(remoteSource.sendRegIdToServer(sendRegIdRequest))
        }
    }

    /**
     * "user_data" arrives as an object keyed by user id, and it is flattened to the entry for
     * "user_id". For example, {"user_id":"42","user_data":{"42":{…}}} becomes "user_data":{…}. If
     * that id has no entry, getJSONObject throws and the generic error is sent.
     */
    @SuppressLint("CheckResult")
    fun loginUser(
        loginRequest: LoginRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<LoginResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            try {
            val response = remoteSource.loginUser(loginRequest)
            val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
            if (responseAsJsonObject?.has("user_data") == true && responseAsJsonObject.has("user_id")) {
                val user_id = responseAsJsonObject.getString("user_id")
                val data = responseAsJsonObject.getJSONObject("user_data").getJSONObject(user_id)
                // The old key must be removed first. Otherwise accumulate would turn "user_data"
                // into an array holding the keyed map and the chosen entry.
                responseAsJsonObject.remove("user_data")
                responseAsJsonObject.accumulate(
                    "user_data",
                    data
                )
                val loginResponse = Gson().fromJson(
                    responseAsJsonObject.toString(),
                    LoginResponse::class.java
                )
                callback(ApiResult.success(loginResponse))
            } else if (responseAsJsonObject?.isNull("error") == false) {
                val error = responseAsJsonObject.getString("error")
                callback(ApiResult.error(error))
            } else {
                callback(ApiResult.error("Something went wrong"))
            }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }

    /**
     * The success value is the "user_id" text. For example, {"user_id":"17"} gives success("17"),
     * {"user_id":"0"} gives the generic error, and {"error":"Exists"} gives error("Exists").
     */
    @SuppressLint("CheckResult")
    fun registerUser(
        registerData: RegisterRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<RegisterResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            try {
            val response = remoteSource.registerUser(registerData)
            val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
            if (responseAsJsonObject == null || responseAsJsonObject.isNull("error") || responseAsJsonObject.optString("error") == "") {
                // A null body (the request failed) is reported as failure. A body without
                // "user_id" yields an empty string. Otherwise only an explicit "0" is a failure.
                if (responseAsJsonObject != null && responseAsJsonObject.optString("user_id") != "0") {
                    callback(
                        ApiResult.success(
                            RegisterResponse(
                                responseAsJsonObject?.optString("user_id")
                            )
                        )
                    )
                } else {
                    callback(ApiResult.error("Something went wrong"))
                }
            } else {
                callback(ApiResult.error(responseAsJsonObject.getString("error")))
            }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }

   /**
    * On success, RegisterResponse holds the "user_id" text. When the body is null, it holds null.
    */
   @SuppressLint("CheckResult")
    fun updateUserProfile(
        updateUser: UpdateUser,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<RegisterResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            try {
            val response = remoteSource.updateUser(updateUser)
            val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
            if (responseAsJsonObject == null || responseAsJsonObject.isNull("error") || responseAsJsonObject.optString("error") == "") {
                // Unlike registerUser, a null body or missing "user_id" is reported as success, and
                // only "0" fails.
                if (responseAsJsonObject?.optString("user_id") != "0") {
                    callback(
                        ApiResult.success(
                            RegisterResponse(
                                responseAsJsonObject?.optString("user_id")
                            )
                        )
                    )
                } else {
                    callback(ApiResult.error("Something went wrong"))
                }
            } else {
                callback(ApiResult.error(responseAsJsonObject.getString("error")))
            }
            } catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }
        }
    }
    
    /**
     * Success requires an "error" that is missing, null or empty, and a "status" of exactly
     * "success". RegisterResponse then carries the string "success". Any other status, or a null
     * body, gives the generic error.
     */
    @SuppressLint("CheckResult")
    fun deleteAccountUser(
        deleteAccountRequest: DeleteAccountRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<RegisterResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            // Failures of this call and of parsing are both reported through the callback.
            try{
                val response = remoteSource.deleteAccount(deleteAccountRequest)
                // println writes to standard output, which Android sends to the log.
                println("Delete API request: $deleteAccountRequest")
                println("Delete API response: $response")
                val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
                if (responseAsJsonObject == null || responseAsJsonObject.isNull("error") || responseAsJsonObject.optString("error") == "") {
                    if (responseAsJsonObject?.optString("status") == "success") {
                        callback(
                            ApiResult.success(
                                RegisterResponse(
                                    responseAsJsonObject.optString("status")
                                )
                            )
                        )
                    } else {
                        callback(ApiResult.error("Something went wrong"))
                    }
                } else {
                    callback(ApiResult.error(responseAsJsonObject.getString("error")))
                }
            }catch (e: Exception){
                callback(ApiResult.error("Something went wrong"))
            }

        }
    }


    /**
     * Uses the same status rule as deleteAccountUser. Here the remote call sits before the try, so
     * an exception from it skips the callback and reaches only the logging handler.
     */
    @SuppressLint("CheckResult")
    fun singleAppSendLivePollForm(
        deleteAccountRequest: LivePollSubmitRequest,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<RegisterResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            val response = remoteSource.singleAppSendLivePollForm(deleteAccountRequest)
            try{
                val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
                if (responseAsJsonObject == null || responseAsJsonObject.isNull("error") || responseAsJsonObject.optString("error") == "") {
                    if (responseAsJsonObject?.optString("status") == "success") {
                        callback(
                            ApiResult.success(
                                RegisterResponse(
                                    responseAsJsonObject.optString("status")
                                )
                            )
                        )
                    } else {
                        callback(ApiResult.error("Something went wrong"))
                    }
                } else {
                    callback(ApiResult.error(responseAsJsonObject.getString("error")))
                }
            }catch (e: Exception) {
                callback(ApiResult.error("Something went wrong"))
            }

        }
    }

    /**
     * Uses the same status rule and the same placement of the remote call outside the try as
     * singleAppSendLivePollForm.
     */
    @SuppressLint("CheckResult")
    fun configurePrivateChatSetting(
        privateChatSetting: PrivateChatSetting,
        ioCoroutineScope: CoroutineScope,
        callback: (ApiResult<RegisterResponse>) -> Unit
    ) {
        ioCoroutineScope.launch(getJobErrorHandler()) {
            val response = remoteSource.configurePrivateChatSetting(privateChatSetting)
            try{
                val responseAsJsonObject = response.data?.string()?.let { JSONObject(it) }
                if (responseAsJsonObject == null || responseAsJsonObject.isNull("error") || responseAsJsonObject.optString("error") == "") {
                    if (responseAsJsonObject?.optString("status") == "success") {
                        callback(
                            ApiResult.success(
                                RegisterResponse(
                                    responseAsJsonObject.optString("status")
                                )
                            )
                        )
                    } else {
                        callback(ApiResult.error("Something went wrong"))
                    }
                } else {
                    callback(ApiResult.error(responseAsJsonObject.getString("error")))
                }
            }catch (e: Exception){
                callback(ApiResult.error("Something went wrong"))
            }

        }
    }

    /**
     * Builds a new handler for each launch. Extending AbstractCoroutineContextElement with the
     * CoroutineExceptionHandler key is what lets launch find and use it. Coroutines only pass
     * uncaught, non-cancellation failures of root coroutines to such a handler. If the scope uses
     * a plain Job, that failure also cancels the scope.
     */
    private fun getJobErrorHandler() = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The message can be null, and toString then supplies the exception class name
            // instead.
            postError(exception.message ?: exception.toString())
        }
    }
}
