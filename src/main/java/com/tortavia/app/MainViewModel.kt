package com.tortavia.app

import android.app.Application
import com.tortavia.app.core.ApiResult
import com.tortavia.app.core.BaseViewModel
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.SendRegIdRequest
import com.tortavia.app.data.model.eventsettings.AllModuleDownloadRequest
import com.tortavia.app.data.model.eventsettings.AppEventSettingsRequest
import com.tortavia.app.utils.cacheutils.CacheUtils
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class MainViewModel(application: Application) : BaseViewModel(application) {

    /**
     * This method is used to download the given modules from server and cache them
     *
     */
    fun getAllUsers(modulesToBeDownloaded: JSONObject) {
        // The hash is read but not sent with this request
        val hashAuth = preferenceRepository.getValue("MB_user_hash_auth", String) as String
        // The request takes the settings URL and user id from preferences. Device language comes
        // from TranslatorProvider at call time.
        val allModuleDownloadRequest = AllModuleDownloadRequest(
            url = preferenceRepository.getValue("MB_main_settings_url", String) as String,
            get_modules = modulesToBeDownloaded.toString(),
            user_id = preferenceRepository.getValue("MB_user_id", String) as String,
            mea_lang = TranslatorProvider.getLanguage(),
            hash = null,
            u = "deviceUUID",
            device = "android"
        )

        networkScanRepository.observedownloadAllModules(allModuleDownloadRequest, ioCoroutineScope) { response ->
            when (response.status) {
                ApiResult.Status.SUCCESS -> {
                    // Handle success
                    val modulesSettingData = response.data?.string()?.let { JSONObject(it) }
                    val modulesToBeDownloadedKeys = modulesToBeDownloaded.keys()
                    modulesToBeDownloadedKeys.forEach {
                        if (modulesSettingData != null && modulesSettingData.has(it)) {
                            // Only requested keys that the response also contains are cached, each
                            // under its own name, e.g. key "speakers" goes to "speakers.json".
                            // Extra keys in the response are ignored. A null body caches nothing.
                            cacheManager.writeJsonObject(modulesSettingData.getJSONObject(it), "$it.json")
                        }
                    }

                }

                // The server message is posted to errMessage for observers. Nothing is written to
                // the cache on error.
                ApiResult.Status.ERROR -> {
                    // Handle error
                    errMessage.postValue(response.message)
                }

                else -> {
                }
            }
        }
    }

    fun getLogin(){
    }

    /**
     * This method is used to register reg id
     *
     */
    fun sendRegIdToServer(newToken:String,currentEventID:String,currentEventCode:String,currentEventType:String, userId:String) {
        var mainSettingsUrl = "";
        // The parent settings URL is used only for a multi event whose code equals the main parent
        // event code. Every other case uses the regular settings URL.
        if ( currentEventType == "multi"
            && currentEventCode == ClientEventSettings.main_parent_event_code) {
            mainSettingsUrl = preferenceRepository.getStringValue("MB_parent_main_settings_url");
        } else {
            mainSettingsUrl = preferenceRepository.getStringValue("MB_main_settings_url");
        }
        val sendRegIdRequest = SendRegIdRequest(
            url = mainSettingsUrl,
            event_id = currentEventID,
            event_code = currentEventCode,
            event_type = currentEventType,
            device_uid = newToken,
            user_id = userId,
            u = "deviceUUID",
            device = "android"
        )

        networkScanRepository.sendRegIdToServer(sendRegIdRequest, ioCoroutineScope) { response ->
            response.data?.close()
        }
    }



    /**
     * This method is used to get Event Settings data
     *
     */
    fun singleAppGetEventSettingsFromServer() {

        // Unlike the module download requests, this request sends the stored hash as hash_auth.
        val appEventSettingsRequest = AppEventSettingsRequest(
            settingsUrl = preferenceRepository.getValue("MB_main_settings_url", String) as String,
            user_id = preferenceRepository.getValue("MB_user_id", String) as String,
            mea_lang = TranslatorProvider.getLanguage(),
            hash = preferenceRepository.getValue("MB_user_hash_auth", String) as String,
            u = "deviceUUID",
            device = "android"
        )
        networkScanRepository.getAppEventSettings(appEventSettingsRequest, ioCoroutineScope) { response ->
            when (response.status) {
                ApiResult.Status.SUCCESS -> {
                }

                ApiResult.Status.ERROR -> {
                }

                else -> {
                }
            }
        }
    }

    /**
     * This method is used to get respecyive module data
     * @param moduleToUpdate module name
     *
     */
    fun getModuleData(moduleToUpdate: String?): JSONObject? {
        // Unknown or null module names give null. Each getter serves the cached file when present
        // and otherwise downloads that module synchronously.
        return when (moduleToUpdate) {
            "speakers" -> getSpeakersData()
            "sponsors" -> getSponsorData()
            "schedule" -> getScheduleData()
            "attendees" -> getAttendeeData()
            "photogallery" -> getPhotosData()
            "map" -> getMapData()
            "pages" -> getPagesData()
            "weather" -> getWeatherData()
            "notifications" -> getNotificationData()
            "exhibitors" -> getExhibitorsData()
            else -> null
        }
    }

    /**
     * This method is used to get pages data
     *
     */
    fun getPagesData(): JSONObject {
        // A cache hit avoids the network. A miss blocks in callModulesApi until the download
        // returns, and the result is cached as a side effect.
        return if (cacheManager.isFileExists(CacheUtils.PAGES_DATA)) {
            cacheManager.readJsonObject(CacheUtils.PAGES_DATA);
        } else {
            callModulesApi("pages");
        }
    }

    /**
     * This method is used to get map data
     *
     */
    fun getMapData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.MAP_DATA)) {
            cacheManager.readJsonObject(CacheUtils.MAP_DATA);
        } else {
            callModulesApi("map");
        }
    }

    /**
     * This method is used to get respective modules
     * @param moduleName moduleName
     */
    private fun callModulesApi(moduleName:String): JSONObject {
        var jsonObj:JSONObject = JSONObject();
        var getModules: JSONObject = JSONObject();

        // Builds a one-key request body. For "pages" it serialises as {"pages":"0"}.
        getModules.accumulate(moduleName, "0");
        // Blocks the calling thread until getEachModule resumes, so callers get the downloaded
        // module back as a plain return value.
        runBlocking {
            val jobA = async { getEachModule(getModules) }
            jsonObj = jobA.await();
        }
        return jsonObj;
    }

    /**
     * This method is used to get speakers data
     *
     */
    fun getSpeakersData(): JSONObject  {
        return if (cacheManager.isFileExists(CacheUtils.SPEAKERS_DATA)) {
            cacheManager.readJsonObject(CacheUtils.SPEAKERS_DATA);
        } else {
            callModulesApi("speakers");
        }
    }

    /**
     * This method is used to get photos data
     *
     */
    fun getPhotosData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.PHOTOS_DATA)) {
            cacheManager.readJsonObject(CacheUtils.PHOTOS_DATA);
        } else {
            callModulesApi("photogallery");
        }
    }

    /**
     * This method is used to get weather data
     *
     */
    fun getWeatherData(): JSONObject? {
        // Declared nullable, so callers of getModuleData("weather") must handle null even though
        // both branches return a JSONObject.
        return if (cacheManager.isFileExists(CacheUtils.WEATHER_DATA)) {
            cacheManager.readJsonObject(CacheUtils.WEATHER_DATA);
        } else {
            callModulesApi("weather");
        }
    }

    /**
     * This method is used to get all users data
     *
     */
    fun getAllUsersData(): JSONObject {
        // Unlike the other getters, this has no existence check and never falls back to a
        // download.
        return cacheManager.readJsonObject(CacheUtils.USERS_DATA);
    }

    /**
     * This method is used to get atttendee data
     *
     */
    fun getAttendeeData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.ATTENDEE_DATA)) {
            cacheManager.readJsonObject(CacheUtils.ATTENDEE_DATA);
        } else {
            callModulesApi("attendees");
        }
    }

    /**
     * This method is used to get notification data
     *
     */
    fun getNotificationData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.NOTIFICATION_DATA)) {
            cacheManager.readJsonObject(CacheUtils.NOTIFICATION_DATA);
        } else {
            callModulesApi("notifications");
        }
    }

    /**
     * This method is used to get exhibitors data
     *
     */
    fun getExhibitorsData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.EXHIBITORS_DATA)) {
            cacheManager.readJsonObject(CacheUtils.EXHIBITORS_DATA);
        } else {
            callModulesApi("exhibitors");
        }
    }

    /**
     * This method is used to get sponsors data
     *
     */
    fun getSponsorData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.SPONSORS_DATA)) {
            cacheManager.readJsonObject(CacheUtils.SPONSORS_DATA);
        } else {
            callModulesApi("sponsors");
        }
    }

    /**
     * This method is used to get schedule data
     *
     */
    fun getScheduleData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.SCHEDULE_DATA)) {
            cacheManager.readJsonObject(CacheUtils.SCHEDULE_DATA);
        } else {
            callModulesApi("schedule");
        }
    }

    /**
     * This method is used to download the given modules, cache them and return the downloaded module data
     * @param modulesToBeDownloaded modulesToBeDownloaded
     *
     */
    suspend fun getEachModule(modulesToBeDownloaded: JSONObject): JSONObject = suspendCoroutine { continuation ->
        // The hash is read but not sent with this request
        val hashAuth = preferenceRepository.getValue("MB_user_hash_auth", String) as String
        // The request fields match those in getAllUsers, so both paths download and cache modules
        // the same way.
        val allModuleDownloadRequest = AllModuleDownloadRequest(
            url = preferenceRepository.getValue("MB_main_settings_url", String) as String,
            get_modules = modulesToBeDownloaded.toString(),
            user_id = preferenceRepository.getValue("MB_user_id", String) as String,
            mea_lang = TranslatorProvider.getLanguage(),
            hash = null,
            u = "deviceUUID",
            device = "android"
        )

        networkScanRepository.observedownloadAllModules(allModuleDownloadRequest, ioCoroutineScope) { response ->
            when (response.status) {
                ApiResult.Status.SUCCESS -> {
                    // Handle success
                    val modulesSettingData = response.data?.string()?.let { JSONObject(it) }
                    val modulesToBeDownloadedKeys = modulesToBeDownloaded.keys()
                    var result = JSONObject()
                    modulesToBeDownloadedKeys.forEach {
                        if (modulesSettingData != null && modulesSettingData.has(it)) {
                            cacheManager.writeJsonObject(modulesSettingData.getJSONObject(it), "$it.json")
                            // The requested module is cached and kept for the resume after the
                            // loop. callModulesApi sends exactly one key.
                            result = modulesSettingData.getJSONObject(it)
                        }

                    }
                    continuation.resume(result)

                }

                ApiResult.Status.ERROR -> {
                    // Handle error
                    errMessage.postValue(response.message)
                    continuation.resume(JSONObject())
                }

                else -> {
                }
            }
        }
    }

    /**
     * This method is used to get cache file name
     * @param moduleToUpdate module name
     *
     */
    fun getFileNameOfModule(moduleToUpdate: String?): String? {
        // Also maps "eventSettings", which getModuleData does not handle. Unknown or null names
        // give null.
        return when (moduleToUpdate) {
            "speakers" -> CacheUtils.SPEAKERS_DATA
            "sponsors" -> CacheUtils.SPONSORS_DATA
            "schedule" -> CacheUtils.SCHEDULE_DATA
            "eventSettings" -> CacheUtils.SETTINGS_DATA
            "attendees" -> CacheUtils.ATTENDEE_DATA
            "photogallery" -> CacheUtils.PHOTOS_DATA
            "map" -> CacheUtils.MAP_DATA
            "pages" -> CacheUtils.PAGES_DATA
            "weather" -> CacheUtils.WEATHER_DATA
            "notifications" -> CacheUtils.NOTIFICATION_DATA
            "exhibitors" -> CacheUtils.EXHIBITORS_DATA
            else -> null
        }
    }

    /**
     * This method is used to save the date format
     * @param onlyDateFormat onlyDateFormat
     * @param onlyTimeFormat onlyTimeFormat
     *
     */
    fun setDateAndTimeFormat(onlyDateFormat: String?, onlyTimeFormat: String?) {
        var date_format: String = "dd.MM.yyyy"
        // Converts a %-style date pattern into a java.text-style pattern. For example, "%m/%d/%Y"
        // becomes "MM/dd/yyyy" and "%M %d %Y" becomes "LLL dd, yyyy". Null or any unlisted pattern
        // falls back to "dd.MM.yyyy".
        date_format = when (onlyDateFormat) {
            "%d.%m.%Y" -> if (onlyDateFormat == "%d.%m.%Y") "dd.MM.yyyy" else "dd.MM.yyyy"
            "%d-%m-%Y" -> "dd-MM-yyyy"
            "%m/%d/%Y" -> "MM/dd/yyyy"
            "%M %d %Y" -> "LLL dd, yyyy"
            else -> "dd.MM.yyyy"
        }
            // Only the converted date pattern is saved under "MB_date_formats".
            preferenceRepository.save("MB_date_formats", date_format)
    }
}
