/*
 * Backs the event app's feature screens by building request objects from stored preferences and
 * the current language, passing them to networkScanRepository, and relaying results into private
 * SingleLiveData holders that callers reach through read-only getters, with every failure message
 * posted to errMessage. Module data such as forms, speakers or the schedule is read from
 * cacheManager when its file exists. Otherwise it is fetched synchronously through callModulesApi
 * and getEachModule, which also write each downloaded module back to the cache. Chat, social wall,
 * bookmark and live poll reads and writes go straight to firebaseRepository, scoped either by the
 * stored event code or by a user id. Notes are kept under an "agenda" array (type 1) or a "normal"
 * array (any other type). saveNotes, editNotes and deleteNote each read the whole notes object,
 * change one array and write the object back through saveNewNote.
 */
package com.tortavia.app.ui.features

import android.app.Application

import androidx.lifecycle.LiveData

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.StorageReference
import com.tortavia.app.core.ApiResult
import com.tortavia.app.core.BaseViewModel
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.LoginRequest
import com.tortavia.app.data.model.allmodules.AttendeeChatStatusResponse
import com.tortavia.app.data.model.allmodules.PrivateMessageData
import com.tortavia.app.data.model.eventsettings.AllModuleDownloadRequest
import com.tortavia.app.data.model.eventsettings.AppEventSettingsRequest
import com.tortavia.app.data.model.eventsettings.DeleteAccountRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.data.model.eventsettings.LivePollSubmitRequest
import com.tortavia.app.data.model.eventsettings.PrivateChatSetting
import com.tortavia.app.data.model.login.RegisterResponse
import com.tortavia.app.data.model.login.UpdateUser
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.extension.SingleLiveData

import java.io.Serializable
import java.util.HashMap

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class FeaturesViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Each private SingleLiveData below is written only by this class, always via postValue, so
     * values may arrive from background threads. Callers observe it through the read-only type
     * returned by the matching get function.
     */
    private val _eventData = SingleLiveData<EventSettingsResponse>()
    private val eventData: LiveData<EventSettingsResponse> = _eventData

    private val _eachModuleData = SingleLiveData<EventSettingsResponse>()
    private val eachModuleData: LiveData<EventSettingsResponse> = _eachModuleData

    private val _chatStatusData = SingleLiveData<AttendeeChatStatusResponse>()
    private val chatStatusData: LiveData<AttendeeChatStatusResponse> = _chatStatusData

    private val _updateUser = SingleLiveData<RegisterResponse>()
    private val updateUser: SingleLiveData<RegisterResponse> = _updateUser

    private val _deleteAccount = SingleLiveData<RegisterResponse>()
    private val deleteAccount: SingleLiveData<RegisterResponse> = _deleteAccount

    /**
     * This holder is shared: both singleAppSendLivePollForm and configurePrivateChatSetting post
     * their success results here, so observers of getLivePollSubmitData receive both kinds of
     * result.
     */
    private val _livePollData = SingleLiveData<RegisterResponse>()
    private val livePollSubmitData: SingleLiveData<RegisterResponse> = _livePollData

    /**
     * Receives the raw response body from getAllUsers after the requested modules have been
     * cached. Unlike the other holders, it is exposed directly as a public property rather than
     * through a get function.
     */
    private val _eventModuleData = SingleLiveData<ResponseBody>()
    val eventModuleData: LiveData<ResponseBody> = _eventModuleData

    fun getEventData(): LiveData<EventSettingsResponse> = eventData
    fun getEachModuleData(): LiveData<EventSettingsResponse> = eachModuleData
    fun getChatStatusData(): LiveData<AttendeeChatStatusResponse> = chatStatusData
    fun getUpdateUser(): SingleLiveData<RegisterResponse> = updateUser
    fun getDeleteAccount(): SingleLiveData<RegisterResponse> = deleteAccount
    fun getLivePollSubmitData(): SingleLiveData<RegisterResponse> = livePollSubmitData

    /**
     * Fetches event settings for eventCode in TranslatorProvider's multi-event language. On ERROR
     * the message goes to errMessage and resource.data is posted to eventData as well, so
     * eventData observers hear about both outcomes. LOADING and any other status are ignored.
     */
    fun enterEvent(eventCode: String, type: Int? = null) {
        val multiEventLanguage = TranslatorProvider.getMultiEventLanguage()
        val settingsRequest = EventSettingsRequest(eventCode, multiEventLanguage, "android")
        networkScanRepository.observeSettings(settingsRequest, ioCoroutineScope) { resource ->
            when (resource.status) {
                ApiResult.Status.SUCCESS -> _eventData.postValue(resource.data)
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(resource.message)
                    _eventData.postValue(resource.data)
                }

                else -> {}
            }
        }
    }

    /**
     * Follows the same flow as enterEvent, except that the caller supplies the language. Both
     * methods post to the same eventData holder, so observers cannot tell which request produced a
     * value.
     */
    fun getEventData(currentContainerEventCode: String, initialLang: String) {
        val eventRequest = EventSettingsRequest(currentContainerEventCode, initialLang, "android")
        networkScanRepository.observeSettings(eventRequest, ioCoroutineScope) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> _eventData.postValue(result.data)
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(result.message)
                    _eventData.postValue(result.data)
                }

                else -> {}
            }
        }
    }

    /**
     * Builds the login request from the stored settings URL, user id and registration id, plus the
     * current language. The result goes only to LoginUserCallback; nothing here posts it to any
     * LiveData.
     */
    fun loginUser(username: String, password: String) {
        val loginReq = LoginRequest(
            preferenceRepository.getStringValue("MB_main_settings_url"),
            preferenceRepository.getStringValue("MB_user_id"),
            "1",
            preferenceRepository.getStringValue("MB_registrationId"),
            username,
            password,
            TranslatorProvider.getLanguage(),
            "deviceUUID",
            "android"
        )
        networkScanRepository.loginUser(loginReq, ioCoroutineScope, LoginUserCallback)
    }

    fun getFormsData(): JSONObject {
        // This is a cache-first lookup. If the forms cache file exists it is read from disk;
        // otherwise callModulesApi downloads the "forms" module and blocks the calling thread
        // until a response or error arrives.
        return if (cacheManager.isFileExists(CacheUtils.FORMS_DATA))
            cacheManager.readJsonObject(CacheUtils.FORMS_DATA) else
            callModulesApi("forms")
    }

    val pagesData: JSONObject get() {
        return if (cacheManager.isFileExists(CacheUtils.PAGES_DATA))
            cacheManager.readJsonObject(CacheUtils.PAGES_DATA) else
            callModulesApi("pages")
    }

    fun getMapData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.MAP_DATA)) cacheManager.readJsonObject(
            CacheUtils.MAP_DATA
        ) else
            callModulesApi("map")
    }

    /**
     * Uses the module key "livepoll". This cached poll content is separate from the poll
     * submission results delivered through getLivePollSubmitData.
     */
    val livePollData: JSONObject get() {
        return if (cacheManager.isFileExists(CacheUtils.LIVEPOLL_DATA)) cacheManager.readJsonObject(
            CacheUtils.LIVEPOLL_DATA
        ) else
            callModulesApi("livepoll")
    }

    // Blocks the caller until the single module has been downloaded and cached, or the download failed
    private fun callModulesApi(type: String): JSONObject {
        // Stays an empty object if the download fails, so a cache miss never yields null here.
        var responseAsJson = JSONObject()
        val modulesToBeDownloaded = JSONObject()
        // Requests exactly one module; for example, type "map" sends {"map":"0"} to getEachModule.
        modulesToBeDownloaded.accumulate(type, "0")
        // runBlocking holds the calling thread until getEachModule resumes its continuation.
        // Because only one job is started, async followed by await adds no parallelism.
        runBlocking {
            val eventSettings = async {
                getEachModule(modulesToBeDownloaded)
            }
            responseAsJson = eventSettings.await()
        }
        return responseAsJson
    }

    /**
     * The speakers, attendees, notifications, exhibitors, sponsors, floor plans and schedule
     * getters all follow the forms pattern; only the cache constant and the module key sent to the
     * server differ.
     */
    fun getSpeakersData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.SPEAKERS_DATA))
            cacheManager.readJsonObject(CacheUtils.SPEAKERS_DATA) else
            callModulesApi("speakers")
    }

    /**
     * The module key here is "photogallery", so on a miss getEachModule writes the downloaded data
     * to "photogallery.json".
     */
    val photosData: JSONObject get() {
        return if (cacheManager.isFileExists(CacheUtils.PHOTOS_DATA))
            cacheManager.readJsonObject(CacheUtils.PHOTOS_DATA) else
            callModulesApi("photogallery")
    }

    val weatherData: JSONObject get() {
        return if (cacheManager.isFileExists(CacheUtils.WEATHER_DATA))
            cacheManager.readJsonObject(CacheUtils.WEATHER_DATA) else
            callModulesApi("weather")
    }

    /**
     * Reads the users cache directly, with no existence check and no download fallback, so callers
     * get whatever readJsonObject returns for the current file state.
     */
    val allUsersData: JSONObject get() {
        return cacheManager.readJsonObject(CacheUtils.USERS_DATA)
    }

    fun getAttendeeData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.ATTENDEE_DATA))
            cacheManager.readJsonObject(CacheUtils.ATTENDEE_DATA) else
            callModulesApi("attendees")
    }

    val notificationData: JSONObject get() {
        return if (cacheManager.isFileExists(CacheUtils.NOTIFICATION_DATA))
            cacheManager.readJsonObject(CacheUtils.NOTIFICATION_DATA) else
            callModulesApi("notifications")
    }

    val exhibitorsData: JSONObject get() {
        return if (cacheManager.isFileExists(CacheUtils.EXHIBITORS_DATA))
            cacheManager.readJsonObject(CacheUtils.EXHIBITORS_DATA) else
            callModulesApi("exhibitors")
    }

    fun getSponsorData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.SPONSORS_DATA))
            cacheManager.readJsonObject(CacheUtils.SPONSORS_DATA) else
            callModulesApi("sponsors")
    }

    fun getFloorPlanData(): JSONObject {
        return if (cacheManager.isFileExists(CacheUtils.FLOORPLANS_DATA))
            cacheManager.readJsonObject(CacheUtils.FLOORPLANS_DATA) else
            callModulesApi("floorplans")
    }

    val scheduleData: JSONObject get() {
        return if (cacheManager.isFileExists(CacheUtils.SCHEDULE_DATA))
            cacheManager.readJsonObject(CacheUtils.SCHEDULE_DATA) else
            callModulesApi("schedule")
    }

    /**
     * Scoped to the current event code stored in preferences.
     */
    fun getSocialNetworkPlatformRef(callback: (ArrayList<DocumentSnapshot>) -> Unit) {
        firebaseRepository.getSocialPlatformRef(
            preferenceRepository.getStringValue("MB_current_event_code"),
            callback
        )
    }

    fun getCommentsRef(postId: String, callback: (QuerySnapshot?) -> Unit) {
        firebaseRepository.getCommentsRef(postId, callback)
    }

    fun addNewComment(postId: String, text: String, userId: String) {
        firebaseRepository.addNewComment(postId, text, userId)
    }

    /**
     * Like the social platform lookup, this method and getLivePollRef are scoped by the stored
     * event code. The bookmark, private chat and message lookups below are scoped by the stored
     * "MB_user_id" instead.
     */
    fun getGlobalChatRef(callback: (ArrayList<DocumentSnapshot>) -> Unit) {
        firebaseRepository.getGlobalChatRef(
            preferenceRepository.getStringValue("MB_current_event_code"),
            callback
        )
    }

    fun getLivePollRef(callback: (ArrayList<DocumentSnapshot>?) -> Unit) {
        firebaseRepository.getLivePollRef(
            preferenceRepository.getStringValue("MB_current_event_code"),
            callback
        )
    }

    fun getBookmarks(callback: (DocumentSnapshot) -> Unit) {
        firebaseRepository.getBookmarkRef(
            preferenceRepository.getStringValue("MB_user_id"),
            callback
        )
    }

    /**
     * The callback receives the query snapshot together with the room id it belongs to, both as
     * supplied by firebaseRepository.
     */
    fun getPrivateChatRef(callback: (QuerySnapshot?, roomId: String) -> Unit) {
        firebaseRepository.getPrivateChatRef(
            preferenceRepository.getStringValue("MB_user_id"),
            callback
        )
    }

    fun getPrivateMessagesRef(
        roomId: String,
        amIReadLastMessage: Boolean,
        callback: (QuerySnapshot) -> Unit
    ) {
        firebaseRepository.getPrivateMessagesRef(roomId, amIReadLastMessage, callback)
    }

    fun getMessagesRef(callback: (QuerySnapshot?, dateTimeOrder: String) -> Unit) {
        firebaseRepository.getMessagesRef(
            preferenceRepository.getStringValue("MB_user_id"),
            callback
        )
    }

    fun socialNetworkNewDoc(collection: String): DocumentReference {
        return firebaseRepository.getSocialNetworkNewDocument(collection)
    }

    /**
     * Both bookmark methods take the user id from preferences, not from the inherited userId used
     * by the chat methods. A null bookmarked id is passed on to firebaseRepository as is.
     */
    fun removeBookmark(bookmarkedIdToRemove: String?, type: String) {
        val userId = preferenceRepository.getStringValue("MB_user_id")
        firebaseRepository.removeBookmark(userId, bookmarkedIdToRemove, type)
    }

    fun addBookmark(bookmarkedId: String?, type: String) {
        val userId = preferenceRepository.getStringValue("MB_user_id")
        firebaseRepository.addBookmark(userId, bookmarkedId, type)
    }

    val firebaseStorageRef: StorageReference get() {
        return firebaseRepository.getFBEventStorageReference()
    }

    /**
     * Posts text under the inherited userId. No collection is passed, so firebaseRepository
     * decides where the message is stored.
     */
    fun addTextMessage(text: String) {
        firebaseRepository.addTextMessage(text, userId)
    }


    /**
     * Suspends until the download finishes, then resumes with the object under a requested key, or
     * with an empty object if the download fails or no requested key is in the response. Each
     * key found is also cached as "<key>.json". For example, {"speakers":"0"} writes
     * "speakers.json" and returns response["speakers"].
     */
    suspend fun getEachModule(modulesToBeDownloaded: JSONObject): JSONObject =
        suspendCoroutine { continuation ->
            val userHashAuth = preferenceRepository.getValue("MB_user_hash_auth", String) as String
            // The request carries the module map as a JSON string, plus the settings URL, user id
            // and language. Each `as String` cast throws if getValue returns null or a non-String,
            // before any network call is made.
            val eventSettingsRequest = AllModuleDownloadRequest(
                preferenceRepository.getValue(
                    "MB_main_settings_url",
                    String
                ) as String,
                modulesToBeDownloaded.toString(),
                preferenceRepository.getValue("MB_user_id", String) as String,
                TranslatorProvider.getLanguage(),
                null,
                "deviceUUID",
                "android"
            )
            // Only SUCCESS and ERROR resume the continuation. LOADING and other statuses fall
            // through, so the coroutine stays suspended until a final status arrives.
            networkScanRepository.observedownloadAllModules(
                eventSettingsRequest, ioCoroutineScope
            ) { event ->
                when (event.status) {
                    ApiResult.Status.SUCCESS -> {
                        // string() reads the whole body, which can be consumed only once. The text
                        // is parsed into one object whose top-level keys are module names.
                        val manualJsonObject = event.data?.string()?.let { JSONObject(it) }
                        var result = JSONObject()
                        // When several keys are requested, result ends up holding the object of
                        // the last key found in iteration order; the earlier matches are only
                        // cached.
                        for (key in modulesToBeDownloaded.keys()) {
                            if (manualJsonObject != null && manualJsonObject.has(key)) {
                                cacheManager.writeJsonObject(
                                    manualJsonObject.getJSONObject(key),
                                    "$key.json"
                                )
                                result = manualJsonObject.getJSONObject(key)
                            }
                        }
                        // Resumes with an empty object if the body was null or none of the
                        // requested keys was present.
                        continuation.resume(result)
                    }

                    ApiResult.Status.ERROR -> {
                        errMessage.postValue(event.message)
                        // Resuming on error is what lets callModulesApi's runBlocking return;
                        // without it the caller would stay blocked.
                        continuation.resume(JSONObject())
                    }

                    else -> {}
                }
            }
        }

    /**
     * Non-blocking counterpart of getEachModule. It caches every requested module found in the
     * response as "<key>.json", then posts the response body to eventModuleData observers.
     */
    fun getAllUsers(modulesToBeDownloaded: JSONObject) {
        // The request is built exactly as in getEachModule, so the same preference casts must
        // succeed.
        val userHashAuth = preferenceRepository.getValue("MB_user_hash_auth", String) as String
        val eventSettingsRequest = AllModuleDownloadRequest(
            preferenceRepository.getValue(
                "MB_main_settings_url",
                String
            ) as String,
            modulesToBeDownloaded.toString(),
            preferenceRepository.getValue("MB_user_id", String) as String,
            TranslatorProvider.getLanguage(),
            null,
            "deviceUUID",
            "android"
        )
        networkScanRepository.observedownloadAllModules(
            eventSettingsRequest,
            ioCoroutineScope
        ) { event ->
            when (event.status) {
                ApiResult.Status.SUCCESS -> {
                    // Parsed as in getEachModule; requested keys missing from the response are
                    // skipped without error.
                    val manualJsonObject = event.data?.string()?.let { JSONObject(it) }
                    for (key in modulesToBeDownloaded.keys()) {
                        if (manualJsonObject != null && manualJsonObject.has(key)) {
                            cacheManager.writeJsonObject(
                                manualJsonObject.getJSONObject(key),
                                "$key.json"
                            )
                        }
                    }
                    // Posted only after every writeJsonObject call for the requested keys has
                    // returned.
                    _eventModuleData.postValue(event.data)
                }

                ApiResult.Status.ERROR -> {
                    // On error nothing is posted to eventModuleData, so its observers only ever
                    // see successful bodies.
                    errMessage.postValue(event.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Fetches the attendee's chat status using the settings URL, user id, language and hash auth
     * from preferences. Success goes to chatStatusData; failure goes only to errMessage.
     */
    fun getAttendeeChatStatus() {
        val settingsRequest = AppEventSettingsRequest(
            preferenceRepository.getValue(
                "MB_main_settings_url", String
            ) as String,
            preferenceRepository.getValue("MB_user_id", String) as String,
            TranslatorProvider.getLanguage(),
            preferenceRepository.getValue("MB_user_hash_auth", String) as String,
            "deviceUUID",
            "android"
        )
        networkScanRepository.getAttendeeChatStatus(settingsRequest, ioCoroutineScope) { event ->
            when (event.status) {
                ApiResult.Status.SUCCESS -> _chatStatusData.postValue(event.data)

                ApiResult.Status.ERROR -> {
                    errMessage.postValue(event.message)
                }

                else -> {}
            }
        }
    }

    fun sendChatMsg(roomId: String, senderUserId: String, chatText: String) {
        firebaseRepository.sendChatMsg(roomId, senderUserId, chatText)
    }

    /**
     * The result is handled only by SingleAppEventSettingsCallback, whose branches take no action,
     * so this call's outcome reaches no LiveData in this class.
     */
    fun singleAppGetEventSettingsFromServer() {
        val settingsRequest = AppEventSettingsRequest(
            preferenceRepository.getValue(
                "MB_main_settings_url", String
            ) as String,
            preferenceRepository.getValue("MB_user_id", String) as String,
            TranslatorProvider.getLanguage(),
            preferenceRepository.getValue("MB_user_hash_auth", String) as String,
            "deviceUUID",
            "android"
        )
        networkScanRepository.getAppEventSettings(
            settingsRequest,
            ioCoroutineScope,
            SingleAppEventSettingsCallback
        )
    }

    @Throws(JSONException::class)
    fun getNotesFromPreference(agendaId: String? = null): JSONArray {
        val savedNotes = preferenceRepository.getStringValue("MB_saved_notes")

        val notes: JSONArray = if (savedNotes.isNotEmpty()) {
            JSONArray(savedNotes)
        } else {
            JSONArray()
        }

        // With an agendaId, entries whose "id" differs are dropped, while entries without an "id"
        // key are kept. For example, [{id:a},{id:b},{text:x}] filtered by "a" gives
        // [{id:a},{text:x}].
        if (agendaId != null && savedNotes.isNotEmpty()) {
            // Walk backwards so removals don't shift the entries still to be checked
            for (i in notes.length() - 1 downTo 0) {
                if (notes.getJSONObject(i).has("id")) {
                    if (notes.getJSONObject(i).getString("id") != agendaId) {
                        notes.remove(i)
                    }
                }
            }
        }
        return notes
    }


    /**
     * Sends the profile update unchanged. Success goes to updateUser; failure goes to errMessage.
     */
    fun updateUserData(profileData: UpdateUser) {
        networkScanRepository.updateUserProfile(
            profileData,
            ioCoroutineScope
        ) { event ->
            when (event.status) {
                ApiResult.Status.SUCCESS -> _updateUser.postValue(event.data)

                ApiResult.Status.ERROR -> {
                    errMessage.postValue(event.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Uses the inherited userId rather than the stored "MB_user_id" that many of the other
     * requests in this class read.
     */
    fun deleteAccountUser() {
        val settingsRequest = DeleteAccountRequest(
            preferenceRepository.getValue(
                "MB_main_settings_url", String
            ) as String,
            userId,
            preferenceRepository.getValue("MB_user_hash_auth", String) as String,
            "deviceUUID",
            "android"
        )
        networkScanRepository.deleteAccountUser(
            settingsRequest,
            ioCoroutineScope
        ) { event ->
            when (event.status) {
                ApiResult.Status.SUCCESS -> _deleteAccount.postValue(event.data)

                ApiResult.Status.ERROR -> {
                    errMessage.postValue(event.message)
                }

                else -> {}
            }
        }
    }

    fun editChat(chatCollection: String, message: String?, msgId: String?) {
        firebaseRepository.editPublicChat(chatCollection, message, msgId)
    }

    fun removeChat(chatCollection: String, msgId: String?) {
        firebaseRepository.removePublicChat(chatCollection, msgId)
    }

    fun reportChat(msgId: String?, userId: String) {
        firebaseRepository.reportPublicChat(msgId, userId)
    }

    fun addPublicChatImageMessage(chatCollection: String, imageUrl: String) {
        firebaseRepository.addImageMsgPublicChat(chatCollection, imageUrl, userId)
    }

    fun addSocialWallImagePost(postCollection: String, imageUrl: String, chatText: String) {
        firebaseRepository.addImagePostSocial(postCollection, imageUrl, userId, chatText)
    }

    fun addSocialWallTextPost(postCollection: String, chatText: String) {
        firebaseRepository.addTextPostSocial(postCollection, userId, chatText)
    }

    /**
     * Builds a room key from the two numeric user ids and passes the room map returned by
     * firebaseRepository.getOrCreateRoom to callback.
     */
    fun getChatRoomSettings(
        userId: String,
        msgData: PrivateMessageData?,
        callback: (Map<String, Any>?) -> Unit) {

        // Non-numeric or missing ids become 0, which the check below rejects.
        var myUserNumericId = userId.toLongOrNull() ?: 0L
        var toUserNumericId = msgData?.attendee?.id?.toLongOrNull() ?: 0L

        // The larger id always comes first in the room key
        if (toUserNumericId > myUserNumericId) {
            val tmp = toUserNumericId
            toUserNumericId = myUserNumericId
            myUserNumericId = tmp
        }

        // For example, ids "12" and "40" become 40 and 12, giving ownerKey "40_12" and actual [40,
        // 12] whichever user opens the chat. Equal ids or any zero lead to the log branch, and
        // callback is never called.
        if (myUserNumericId != 0L && toUserNumericId != 0L && myUserNumericId != toUserNumericId) {
            val actual = arrayListOf(myUserNumericId, toUserNumericId)
            val ownerKey = "${myUserNumericId}_${toUserNumericId}"

            firebaseRepository.getOrCreateRoom(ownerKey, actual) { room ->
                callback(room)
            }

        } else {
            Timber.tag("Error").e("Invalid Accounts Data")
        }
    }

    /**
     * Submits the choice as the string form of checkedRadioButtonId, along with the poll id, the
     * inherited userId and the stored event id. Success posts to the shared _livePollData.
     */
    fun singleAppSendLivePollForm(pollID: String, checkedRadioButtonId: Int) {
        val eventSettingsRequest = LivePollSubmitRequest(
            preferenceRepository.getValue(
                "MB_main_settings_url", String
            ) as String,
            pollID,
            userId,
            preferenceRepository.getStringValue("MB_current_event_id"),
            checkedRadioButtonId.toString(),
            TranslatorProvider.getLanguage(),
            preferenceRepository.getValue("MB_user_hash_auth", String) as String,
            "deviceUUID",
            "android"
        )
        networkScanRepository.singleAppSendLivePollForm(
            eventSettingsRequest, ioCoroutineScope
        ) { resource ->
            when (resource.status) {
                ApiResult.Status.SUCCESS -> _livePollData.postValue(resource.data)
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(resource.message)
                }

                else -> {}
            }
        }
    }

    @Throws(JSONException::class)
    fun saveNotes(newNoteJSON: JSONObject, type: Int) {
        var notesJson: JSONObject
        if (cacheManager.isFileExistsInFiles("notes.json")) {
            notesJson = cacheManager.readAllNotes()
        } else {
            notesJson = JSONObject()
        }
        if (type == 1) {
            if (notesJson.has("agenda")) {
                val agendaNotes = notesJson.optJSONArray("agenda")
                agendaNotes?.put(newNoteJSON)

                // The key is removed before accumulate because accumulate on an existing array
                // would append agendaNotes inside it as a nested element. With the key gone,
                // accumulate simply stores the array.
                notesJson.remove("agenda")
                notesJson.accumulate("agenda", agendaNotes)
            } else {
                val agendaNotes = JSONArray()
                agendaNotes.put(newNoteJSON)
                notesJson.accumulate("agenda", agendaNotes)
            }
            cacheManager.saveNewNote(notesJson)
        } else {
            if (notesJson.has("normal")) {
                val normalNotes = notesJson.optJSONArray("normal")
                normalNotes?.put(newNoteJSON)

                notesJson.remove("normal")
                notesJson.accumulate("normal", normalNotes)
            } else {
                val normalNotes = JSONArray()
                normalNotes.put(newNoteJSON)
                notesJson.accumulate("normal", normalNotes)
            }
            cacheManager.saveNewNote(notesJson)
        }

    }

    @Throws(JSONException::class)
    fun editNotes(editNoteJSON: JSONObject, type: Int) {
        var notesJson: JSONObject
        if (cacheManager.isFileExistsInFiles("notes.json")) {
            notesJson = cacheManager.readAllNotes()
        } else {
            notesJson = JSONObject()
        }
        if (type == 1) {
            if (notesJson.has("agenda")) {
                val agendaNotes = notesJson.optJSONArray("agenda")
                if (agendaNotes != null) {
                    for (i in 0 until agendaNotes.length()) {
                        if (agendaNotes.optJSONObject(i) != null && agendaNotes.optJSONObject(i)
                                .has("id")
                        ) {
                            if (agendaNotes.optJSONObject(i).optString("id") == editNoteJSON.optString("id")) {
                                agendaNotes.remove(i)
                                agendaNotes.put(editNoteJSON)
                            }
                        }
                    }
                }
                notesJson.remove("agenda")
                notesJson.accumulate("agenda", agendaNotes)
                cacheManager.saveNewNote(notesJson)
            }
        } else {
            if (notesJson.has("normal")) {
                val normalNotes = notesJson.optJSONArray("normal")
                if (normalNotes != null) {
                    for (i in 0 until normalNotes.length()) {
                        if (normalNotes.optJSONObject(i) != null && normalNotes.optJSONObject(i)
                                .has("id")
                        ) {
                            if (normalNotes.optJSONObject(i).optString("id") == editNoteJSON.optString("id")) {
                                normalNotes.remove(i)
                                normalNotes.put(editNoteJSON)
                            }
                        }
                    }
                }
                notesJson.remove("normal")
                notesJson.accumulate("normal", normalNotes)
                cacheManager.saveNewNote(notesJson)
            }
        }
    }

    @Throws(JSONException::class)
    fun deleteNote(deleteNoteJSON: JSONObject?, type: Int) {
        var notesJson: JSONObject
        if (cacheManager.isFileExistsInFiles("notes.json")) {
            notesJson = cacheManager.readAllNotes()
        } else {
            notesJson = JSONObject()
        }
        if (type == 1) {
            if (notesJson.has("agenda")) {
                val agendaNotes = notesJson.optJSONArray("agenda")
                if (agendaNotes != null) {
                    for (i in 0 until agendaNotes.length()) {
                        if (agendaNotes.optJSONObject(i) != null && agendaNotes.optJSONObject(i)
                                .has("id")
                        ) {
                            if (agendaNotes.optJSONObject(i).optString("id") == deleteNoteJSON?.optString(
                                    "id"
                                )
                            ) {
                                agendaNotes.remove(i)
                            }
                        }
                    }
                }
                notesJson.remove("agenda")
                notesJson.accumulate("agenda", agendaNotes)
                cacheManager.saveNewNote(notesJson)
            }
        } else {
            if (notesJson.has("normal")) {
                val normalNotes = notesJson.optJSONArray("normal")
                if (normalNotes != null) {
                    for (i in 0 until normalNotes.length()) {
                        if (normalNotes.optJSONObject(i) != null && normalNotes.optJSONObject(i)
                                .has("id")
                        ) {
                            if (normalNotes.optJSONObject(i).optString("id") == deleteNoteJSON?.optString(
                                    "id"
                                )
                            ) {
                                normalNotes.remove(i)
                            }
                        }
                    }
                }
                notesJson.remove("normal")
                notesJson.accumulate("normal", normalNotes)
                cacheManager.saveNewNote(notesJson)
            }
        }

    }

    fun updatePostLikes(
        fbChatRef: String,
        postId: String,
        objToUpdate: HashMap<String, *>
    ) {
        firebaseRepository.updateLikeSocial(fbChatRef, postId, objToUpdate)
    }

    fun showError(errorMessage: String) { }


    /**
     * Sends a private chat setting for the inherited userId. Success is posted to the same holder
     * as live poll submissions, so it reaches getLivePollSubmitData observers.
     */
    fun configurePrivateChatSetting() {
        val request = PrivateChatSetting(
            preferenceRepository.getValue("MB_main_settings_url", String) as String,
            1,
            userId,
            userId,
            TranslatorProvider.getLanguage(),
            preferenceRepository.getValue("MB_user_hash_auth", String) as String,
            "deviceUUID",
            "android"
        )
        networkScanRepository.configurePrivateChatSetting(request, ioCoroutineScope) { resource ->
            when (resource.status) {
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(resource.message)
                }

                ApiResult.Status.SUCCESS -> _livePollData.postValue(resource.data)
                else -> {}
            }
        }
    }
}
