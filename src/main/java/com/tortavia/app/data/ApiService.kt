/*
 * Declares the Retrofit endpoints the app calls as suspend functions, and each one returns the raw
 * Response<ResponseBody> so callers read the status and parse the body themselves. Every endpoint
 * except the event settings GET takes its full address through @Url, so the caller picks the
 * server script on each call. Most calls add the same u and device query parameters, and many also
 * add user_id and mea_lang. Retrofit leaves out any query parameter whose value is null, so the
 * nullable ids can be skipped.
 */
package com.tortavia.app.data

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * The absolute URL overrides the Retrofit base URL. The rand default is worked out again on
     * each call, so repeated requests differ in their query string.
     */
    @GET("https://events.example/inc/publish_events/front2.php")
    suspend fun getContainerMultiEventSettingsFromServer(
        @Query("eventCode") eventCode: String?,
        @Query("topEventCode") topEventCode: String? = null,
        @Query("rand") rand: Double = Math.random(),
        @Query("traLang") language: String?,
        @Query("device") device: String
    ): retrofit2.Response<ResponseBody>

    /**
     * The live poll answers go in the request body, and the target script comes from settingsUrl.
     */
    @POST
    suspend fun singleAppSendLivePollForm(
        @Url settingsUrl: String,
        @Body requestBody: RequestBody,
        @Query("u") uuid: String?,
        @Query("device") device: String?
    ): retrofit2.Response<ResponseBody>

    /**
     * The get_settings value picks what the script at apiUrl returns. The user_id, mea_lang and u
     * values may be null and are then left out.
     */
    @GET
    suspend fun getAppEventSettingsFromServer(
        @Url apiUrl: String,
        @Query("get_settings") getSettings: String,
        @Query("user_id") user_id: String?,
        @Query("mea_lang") mea_lang: String?,
        @Query("u") uuid: String?,
        @Query("device") device: String?
    ): retrofit2.Response<ResponseBody>

    @GET
    suspend fun singleAppGetAllModulesDataFromServer(
        @Url apiUrl: String,
        @Query("get_modules") getModules: String,
        @Query("user_id") userId: String?,
        @Query("mea_lang") lang: String?,
        @Query("u") uuid: String?,
        @Query("device") device: String?
    ): retrofit2.Response<ResponseBody>

    /**
     * userId is non-null here, so this request always carries user_id.
     */
    @GET
    suspend fun getDataForSpecificUser(
        @Url settingsUrl: String,
        @Query("user_id") userId: String,
        @Query("get_user_info") get_user_info: String,
        @Query("mea_lang") mea_lang: String?,
        @Query("u") uuid: String?,
        @Query("device") device: String?
    ): Response<ResponseBody>

    /**
     * eventId is required and non-null, so the register request always carries event_id.
     */
    @POST
    suspend fun singleAppSendFromRegister(
        @Body requestBody: RequestBody,
        @Url apiUrl: String,
        @Query(value = "event_id") eventId: String,
        @Query("u") uuid: String?,
        @Query("device") device: String?
    ): Response<ResponseBody>

    /**
     * save_profile defaults to "1", so callers pass only the body, the URL and the ids.
     */
    @POST
    suspend fun singleAppSaveProfile(
        @Body requestBody: RequestBody,
        @Url apiUrl: String,
        @Query(value = "save_profile") save_profile: String = "1",
        @Query(value = "user_id") userId: String?,
        @Query(value = "u") uuid: String?,
        @Query(value = "device") device: String?
    ): Response<ResponseBody>

    /**
     * The device value is non-null here, so a login request always carries device, unlike most
     * other calls.
     */
    @POST
    suspend fun singleAppLogin(
        @Body requestBody: RequestBody,
        @Url apiUrl: String,
        @Query("u") uuid: String?,
        @Query("device") device: String
    ): Response<ResponseBody>

    /**
     * The get_invitations_status flag is held in a parameter named save_device_uid and defaults to
     * "1".
     */
    @POST
    suspend fun getAttendeeChatStatus(
        @Body requestBody: RequestBody,
        @Url apiUrl: String,
        @Query(value = "get_invitations_status") save_device_uid: String? = "1",
        @Query(value = "user_id") userId: String?,
        @Query("mea_lang") mea_lang: String?,
        @Query(value = "u") uuid: String?,
        @Query(value = "device") device: String?
    ): Response<ResponseBody>

    /**
     * disable_private_chat is an Int, sent as its decimal text, for example 1 becomes
     * disable_private_chat=1.
     */
    @POST
    suspend fun configurePrivateChatSetting(
        @Url settingsUrl: String,
        @Body requestBody: RequestBody,
        @Query("disable_private_chat") disable_private_chat: Int,
        @Query("user_id") user_id: String?,
        @Query("mea_lang") mea_lang: String?,
        @Query("u") uuid: String?,
        @Query("device") device: String?
    ): Response<ResponseBody>

    /**
     * The user_id value is non-null here, so mute requests always name the acting user.
     */
    @POST
    suspend fun muteChatUser(
        @Url settingsUrl: String,
        @Body requestBody: RequestBody,
        @Query("mute_user") mute_user: String?,
        @Query("user_id") user_id: String,
        @Query("mea_lang") mea_lang: String?,
        @Query("u") uuid: String?,
        @Query("device") device: String?
    ): Response<ResponseBody>

    /**
     * The save_device_uid value defaults to "1". The device id itself travels in requestBody.
     */
    @POST
    suspend fun sendRegIdToServer(
        @Body requestBody: RequestBody,
        @Url apiUrl: String,
        @Query(value = "save_device_uid") save_device_uid: String? = "1",
        @Query(value = "u") uuid: String?,
        @Query(value = "device") device: String?
    ): Response<ResponseBody>

    @POST
    suspend fun deleteAccount(
        @Url settingsUrl: String,
        @Body requestBody: RequestBody,
        @Query("u") uuid: String?,
        @Query("device") device: String?
    ): Response<ResponseBody>

    /**
     * Like sendRegIdToServer it sends save_device_uid=1, but it adds mea_lang and carries no u
     * parameter.
     */
    @POST
    suspend fun saveRegistrationDeviceId(
        @Body requestBody: RequestBody,
        @Url apiUrl: String,
        @Query(value = "save_device_uid") save_device_uid: String? = "1",
        @Query("mea_lang") mea_lang: String?,
        @Query(value = "device") device: String?
    ): Response<ResponseBody>
}
