/*
 * Base ViewModel that builds a set of repositories for each instance and gives subclasses shared
 * helpers: string lookup by language, date and time formats, theme colours, icon mapping, and
 * access to settings and user data. Settings and user data come from cache files when those files
 * exist. Otherwise a callback-based repository request is wrapped in a suspend function with
 * suspendCoroutine, and the calling thread waits for it under runBlocking. Multi-event settings
 * are requested without waiting; results go to childData and failures go to errMessage. Preference
 * keys beginning with MB_ hold the state these calls share: language, user id, auth hash, settings
 * URL and event code.
 */
package com.tortavia.app.core

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.reflect.TypeToken
import com.tortavia.app.R
import com.tortavia.app.data.BookmarksRepository
import com.tortavia.app.data.FirebaseRepository
import com.tortavia.app.data.PreferenceRepository
import com.tortavia.app.data.TrackerDataSource
import com.tortavia.app.data.TrackerRepository
import com.tortavia.app.data.TranslatorProvider
import com.tortavia.app.data.model.eventsettings.AppEventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsRequest
import com.tortavia.app.data.model.eventsettings.EventSettingsResponse
import com.tortavia.app.data.model.eventsettings.GetUserDataRequest
import com.tortavia.app.data.model.login.LoginResponse
import com.tortavia.app.data.model.settingsdata.SingleAppEventResponse
import com.tortavia.app.utils.cacheutils.CacheManager
import com.tortavia.app.utils.cacheutils.CacheUtils
import com.tortavia.app.utils.extension.SingleLiveData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val showLoading = MutableLiveData<Boolean>()
    /**
     * The repository callbacks in getSettingsDataFromServer, getMultiSettingsDataFromServer and
     * getDataForSpecificUser fill this with postValue, so it can be set from whatever thread runs
     * the callback.
     */
    val errMessage = MutableLiveData<String>()
    /**
     * This is the backing field behind the read-only childData. Only a SUCCESS callback in
     * getMultiSettingsDataFromServer writes to it.
     */
    private val _childData = SingleLiveData<EventSettingsResponse>()
    val childData: LiveData<EventSettingsResponse>
        get() = _childData
    /**
     * Every repository call in this class receives this scope, so the network work runs on the IO
     * dispatcher and not on the thread that calls in. Because it is a var, it can be swapped out,
     * but only calls made after the swap use the new scope.
     */
    var ioCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * The init block reads this once to build networkScanRepository. Assigning a new data source
     * later does not change the repository that was already built.
     */
    var remoteDataSource: TrackerDataSource = TrackerDataSource()
    val preferenceRepository: PreferenceRepository
    val firebaseRepository: FirebaseRepository
    val cacheManager: CacheManager
    val networkScanRepository: TrackerRepository
    val bookmarksRepository: BookmarksRepository
    val translatorRepository: TranslatorRepository

    /**
     * The anonymous TypeToken subclass keeps the full reified type, including any type arguments.
     * cacheManager.readJson and writeJson receive that Type.
     */
    inline fun <reified T> genericType() = object : TypeToken<T>() {}.type

    /**
     * The order matters. preferenceRepository must exist before FirebaseRepository and
     * TrackerRepository take it, and cacheManager must exist before TrackerRepository and
     * BookmarksRepository. Moving a line above the one it depends on would pass an unassigned
     * property.
     */
    init {
        preferenceRepository = PreferenceRepository(application.applicationContext)
        firebaseRepository = FirebaseRepository(preferenceRepository)
        cacheManager = CacheManager(application)
        networkScanRepository =
            TrackerRepository(remoteDataSource, cacheManager, preferenceRepository)
        bookmarksRepository = BookmarksRepository(cacheManager)
        translatorRepository = TranslatorRepository(application.applicationContext)
    }

    /**
     * The language check is an exact match on "ENGLISH". Any other stored value, including a
     * differently cased one, goes to the German lookup.
     */
    fun getLocalString(s: String, default: String) : String {
        val localStr = if (getParentLanguage() == "ENGLISH") {
            translatorRepository.getParentEnglishString(s, default)
        } else {
            translatorRepository.getParentGermanString(s, default)
        }
        return localStr
    }

    /**
     * The language is chosen by the parent language, not the event language. The cached JSON file
     * is read from disk on every call. If the file is absent, an empty JSONObject is passed, so
     * the translator gets no cached event data.
     */
    fun getEventString(s: String, default: String) : String {
        val localStr = if (getParentLanguage() == "ENGLISH") {
            val anyData = if (cacheManager.isFileExists(CacheUtils.ENGLISH_DATA)) {
                cacheManager.readJsonObject(CacheUtils.ENGLISH_DATA)
            } else {
                JSONObject()
            }
            translatorRepository.getEventEnglishString(s, default, anyData)
        } else {
            val anyData = if (cacheManager.isFileExists(CacheUtils.GERMAN_DATA)) {
                cacheManager.readJsonObject(CacheUtils.GERMAN_DATA)
            } else {
                JSONObject()
            }
            translatorRepository.getEventGermanString(s, default, anyData)
        }
        return localStr
    }

    /**
     * getLocalString and getEventString both read this key to choose between English and German.
     */
    fun getParentLanguage() = preferenceRepository.getStringValue("MB_parent_default_lang")

    fun setParentLanguage(language: String) {
        preferenceRepository.save("MB_parent_default_lang", language)
    }

    /**
     * No method in this class reads this key. The lookups above go by the parent language.
     */
    fun getEventLanguage() = preferenceRepository.getStringValue("MB_event_lang")

    fun setEventLanguage(language: String) {
        preferenceRepository.save("MB_event_lang", language)
    }

    /**
     * The default is passed to the repository and also applied after a null result, so callers
     * always get a non-null pattern. In SimpleDateFormat letters, dd is day, MM is month and yyyy
     * is year.
     */
    fun getAppDateFormat(): String {
        return preferenceRepository.getStringWithDefault("MB_date_formats", "dd.MM.yyyy")
            ?: "dd.MM.yyyy"
    }

    /**
     * In SimpleDateFormat letters, KK is the hour 0–11, mm is minutes and aaa is the AM/PM marker.
     * For example, 13:05 formats as "01:05 PM".
     */
    fun getAppTimeFormat(): String {
        return preferenceRepository.getStringWithDefault("MB_time_formats", "KK:mm aaa")
            ?: "KK:mm aaa"
    }

    fun getCustomMultiSettingsData(): EventSettingsResponse {
        return  callMultiSettingsApi()
    }

    /**
     * The getter runs on every access; nothing is held in memory. If the cache file exists, it is
     * parsed on each read. If not, callSettingsApi blocks the current thread.
     * getSettingsDataFromServer never writes SETTINGS_DATA, so each access made while the file is
     * missing sends a new request.
     */
    val settingsData: SingleAppEventResponse get() {
        val type = genericType<SingleAppEventResponse>()
        val response: SingleAppEventResponse = if (cacheManager.isFileExists(CacheUtils.SETTINGS_DATA)) {
            cacheManager.readJson(type, CacheUtils.SETTINGS_DATA) as SingleAppEventResponse
        } else {
            callSettingsApi()
        }
        return response
    }

    suspend fun getSettingsDataFromServer() : SingleAppEventResponse {
        // Suspends until the repository callback resumes the continuation. SUCCESS and ERROR both
        // resume it; ERROR also posts the message to errMessage. A second resume on the same
        // continuation throws IllegalStateException.
        return suspendCoroutine {continuation ->
            val url = preferenceRepository.getValue("MB_main_settings_url", String) as String
            // Each getValue result is cast with "as String", which throws if the stored value is
            // null or is not a String.
            val userId = preferenceRepository.getValue("MB_user_id", String) as String
            // The request language comes from TranslatorProvider, not from the
            // MB_parent_default_lang preference.
            val lang = TranslatorProvider.getLanguage()
            val hash = preferenceRepository.getValue("MB_user_hash_auth", String) as String
            // The last two constructor arguments are fixed string literals, passed on exactly as
            // written.
            val settingsRequest = AppEventSettingsRequest(url, userId, lang, hash, "deviceUUID", "android")
            networkScanRepository.getAppEventSettings(
                settingsRequest,
                ioCoroutineScope
            ) { result ->
                when (result.status) {
                    // The callback ignores statuses other than SUCCESS and ERROR, and the
                    // coroutine stays suspended. So the repository may call back several times,
                    // but it must end with exactly one SUCCESS or ERROR.
                    ApiResult.Status.SUCCESS -> {
                        continuation.resume(result.data)
                    }
                    ApiResult.Status.ERROR -> {
                        errMessage.postValue(result.message)
                        continuation.resume(result.data)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * This returns right after starting the request; it does not wait for the result. Observers of
     * childData receive the data, and errMessage receives any failure. The event code comes from
     * MB_current_event_code, and the language from getMultiEventLanguage.
     */
    fun getMultiSettingsDataFromServer(){
        val lang = TranslatorProvider.getMultiEventLanguage()
        val code = preferenceRepository.getStringValue("MB_current_event_code")
        val req = EventSettingsRequest(code, lang, "android")
        networkScanRepository.observeSettings(
            req,
            ioCoroutineScope
        ) { result ->
            when (result.status) {
                ApiResult.Status.SUCCESS -> {
                    // postValue lets the update come from a background thread. The observer sees
                    // it on the main thread.
                    _childData.postValue(result.data)
                }
                ApiResult.Status.ERROR -> {
                    errMessage.postValue(result.message)
                }
                else -> {}
            }
        }
    }

    /**
     * runBlocking blocks the calling thread until getSettingsDataFromServer resumes. A failed
     * request gives an empty SingleAppEventResponse, which is not cached.
     */
    private fun callSettingsApi(): SingleAppEventResponse {
        var response: SingleAppEventResponse? = null
        runBlocking {
            // The async block runs in runBlocking's event loop on the calling thread, and await
            // suspends at once. The repository work runs in ioCoroutineScope, so the resume can
            // arrive while this thread is blocked.
            val jobA = this.async {
                getSettingsDataFromServer()
            }
            response = jobA.await()
        }
        return response ?: SingleAppEventResponse()
    }

    // No multi-event settings source is available; this always fails with a NullPointerException.
    private fun callMultiSettingsApi(): EventSettingsResponse {
        val response: EventSettingsResponse? = null
        return response!!
    }

    /**
     * The stored value is expected to have no leading '#', because one is always prepended. For
     * example, a primary of "FF8800" gives "#FF8800". If home_data or primary is null, the result
     * is "#489FDF".
     */
    fun getPrimaryColor(settingsData: SingleAppEventResponse): String {
        return "#" + (settingsData.home_data?.primary ?: "489FDF")
    }

    /**
     * This shares its fallback "#489FDF" with getPrimaryColor, so when settings lack both values,
     * button text and primary colour fall back to the same value.
     */
    fun getTextColor(settingsData: SingleAppEventResponse): String {
        return "#" + (settingsData.home_data?.button_text_primary ?: "489FDF")
    }

    /**
     * If home_data or menu_background is null, the result is "#FFFFFF". The two menu text getters
     * below fall back to "#000000".
     */
    fun getMenuBgColor(settingsData: SingleAppEventResponse): String {
        return "#" + (settingsData.home_data?.menu_background ?: "FFFFFF")
    }

    fun getMenuTextColor(settingsData: SingleAppEventResponse): String {
        return "#" + (settingsData.home_data?.menu_text ?: "000000")
    }

    fun getMenuTextActiveColor(settingsData: SingleAppEventResponse): String {
        return "#" + (settingsData.home_data?.menu_active_color ?: "000000")
    }

    /**
     * As with primary, the fallback is "#489FDF", so dividers match the default primary colour.
     */
    fun getMenuDividerColor(settingsData: SingleAppEventResponse): String {
        return "#" + (settingsData.home_data?.menu_divider ?: "489FDF")
    }

    /**
     * If the file is missing, callGetUserApi blocks the calling thread. A successful request then
     * writes LOGIN_DATA, so later reads come from the file. After a failed request the file stays
     * missing, and the next access tries the network again.
     */
    val userData: LoginResponse get() {
      return if (cacheManager.isFileExists(CacheUtils.LOGIN_DATA)) {
          val type = genericType<LoginResponse>()
          cacheManager.readJson(type, CacheUtils.LOGIN_DATA) as LoginResponse
      } else {
          callGetUserApi()
      }
    }

    /**
     * Unlike callSettingsApi, this has no null fallback. The initial LoginResponse() is replaced
     * by whatever the awaited request returns.
     */
    private fun callGetUserApi(): LoginResponse {
        var loginResponse = LoginResponse()
        runBlocking {
            val jobA = this.async {
                getDataForSpecificUser()
            }
            loginResponse = jobA.await()
        }
        return loginResponse
    }

    suspend fun getDataForSpecificUser() : LoginResponse {
        return suspendCoroutine { continuation ->
            val url = preferenceRepository.getValue("MB_main_settings_url", String) as String
            // userId is passed twice, filling two fields of the request.
            val uId = userId
            // As in getSettingsDataFromServer, the language comes from TranslatorProvider and not
            // from the stored parent language.
            val lang = TranslatorProvider.getLanguage()
            val hash = preferenceRepository.getValue("MB_user_hash_auth", String) as String
            val userDataRequest = GetUserDataRequest(url  , uId, uId, lang, null, "deviceUUID", "android")
            networkScanRepository.getDataForSpecificUser(
                userDataRequest,
                ioCoroutineScope
            ) { result ->
                when (result.status) {
                    ApiResult.Status.SUCCESS -> {
                        // The cache is written before resume, so code that continues after the
                        // suspension and reads userData finds the file.
                        val type = genericType<LoginResponse>()
                        cacheManager.writeJson(result.data, type, CacheUtils.LOGIN_DATA)
                        continuation.resume(result.data)
                    }
                    ApiResult.Status.ERROR -> {
                        errMessage.postValue(result.message)
                        // As in getSettingsDataFromServer, ERROR also resumes, with whatever data
                        // the result carries, so the blocking caller returns instead of waiting.
                        continuation.resume(result.data)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The chain is checked top to bottom with substring contains, and the first match wins. More
     * specific names must therefore come before any shorter name they contain. For example,
     * "fa-clipboard-user" matches its own check before the general "user" check. An empty name
     * matches nothing and ends at the final fa_link branch.
     */
    fun getFAIcons(iconName: String): Int {
        return if (iconName.contains("fa-edit")) {
            // "fa-edit" maps to fa_bell, and so does "minus" further down. Two different names
            // share one drawable.
            R.drawable.fa_bell
        } else if (iconName.contains("users")) {
            R.drawable.fa_users
        } else if (iconName.contains("fa-user-chart")) {
            R.drawable.fa_user_chart
        } else if (iconName.contains("fa-user-friends")) {
            R.drawable.fa_user_friends
        } else if (iconName.contains("fa-user-class")) {
            R.drawable.fa_user_class
        } else if (iconName.contains("fa-book-user")) {
            R.drawable.fa_book_user
        } else if (iconName.contains("fa-clipboard-user")) {
            R.drawable.fa_clipboard_user
        } else if (iconName.contains("user")) {
            // This is the catch-all for names containing "user" after the specific fa-user-*
            // variants. For example, "fa-user-circle" matches none of them and gets fa_user.
            R.drawable.fa_user
        } else if (iconName.contains("star")) {
            R.drawable.fa_star
        } else if (iconName.contains("fa-external-link-square")) {
            R.drawable.fa_external_link_square
        } else if (iconName.contains("link")) {
            // "link" is a bare substring, so any name containing it lands here, unless it is
            // "fa-external-link-square", which is checked just before. For example, "fa-unlink"
            // gives fa_link.
            R.drawable.fa_link
        } else if (iconName.contains("fa-file-alt")) {
            R.drawable.virtusa_events
        } else if (iconName.contains("fa-file-pdf")) {
            R.drawable.fa_file_pdf
        } else if (iconName.contains("fa-file")) {
            R.drawable.fa_file
        } else if (iconName.contains("file")) {
            // Any other name containing "file" stops here, which also catches "profile".
            R.drawable.virtusa_events
        } else if (iconName.contains("minus")) {
            R.drawable.fa_bell
        } else if (iconName.contains("bell")) {
            R.drawable.virtusa_notifications
        } else if (iconName.contains("calendar-alt")) {
            R.drawable.virtusa_agenda
        } else if (iconName.contains("search")) {
            R.drawable.fa_search
        } else if (iconName.contains("object-group")) {
            R.drawable.fa_object_group
        } else if (iconName.contains("calendar-day")) {
            R.drawable.fa_calendar_day
        } else if (iconName.contains("calendar-check")) {
            R.drawable.fa_calendar_check
        } else if (iconName.contains("wifi")) {
            R.drawable.fa_wifi
        } else if (iconName.contains("images")) {
            R.drawable.fa_images
        } else if (iconName.contains("chart-bar")) {
            R.drawable.virtusa_polling
        } else if (iconName.contains("address-card")) {
            R.drawable.fa_contact_card
        } else if (iconName.contains("volume-up")) {
            R.drawable.virtusa_speakers
        } else if (iconName.contains("home")) {
            R.drawable.fa_home_lg
        } else if (iconName.contains("presentation")) {
            R.drawable.fa_presentation
        } else if (iconName.contains("fa-copy")) {
            R.drawable.fa_notes
        } else if (iconName.contains("fa-info-circle")) {
            R.drawable.fa_info
        } else if (iconName.contains("fa-calendar")) {
            R.drawable.fa_calendar_empty
        } else if (iconName.contains("analytics")) {
            R.drawable.fa_analytics2
        } else if (iconName.contains("heart")) {
            R.drawable.virtusa_storytelling
        } else if (iconName.contains("fa-car-bus")) {
            R.drawable.fa_car_bus
        } else if (iconName.contains("fa-car-side")) {
            R.drawable.fa_car_side
        } else if (iconName.contains("fa-cat")) {
            R.drawable.fa_cat
        } else if (iconName.contains("fa-chart-line")) {
            R.drawable.fa_chart_line
        } else if (iconName.contains("fa-chart-pie")) {
            R.drawable.fa_chart_pie
        } else if (iconName.contains("fa-car")) {
            R.drawable.fa_car
        } else if (iconName.contains("fa-music")) {
            R.drawable.fa_music
        } else if (iconName.contains("fa-thermometer")) {
            R.drawable.fa_thermometer
        } else if (iconName.contains("fa-archive")) {
            R.drawable.fa_archive
        } else if (iconName.contains("fa-baby-carriage")) {
            R.drawable.fa_baby_carriage
        } else if (iconName.contains("fa-baby")) {
            R.drawable.fa_baby
        } else if (iconName.contains("fa-balance-scale")) {
            R.drawable.fa_balance_scale
        } else if (iconName.contains("fa-basket-ball")) {
            R.drawable.fa_basket_ball_ball
        } else if (iconName.contains("fa-beer")) {
            R.drawable.fa_beer_icon
        } else if (iconName.contains("fa-bicycle")) {
            R.drawable.fa_bicycle
        } else if (iconName.contains("fa-biking")) {
            R.drawable.fa_biking
        } else if (iconName.contains("fa-birthday")) {
            R.drawable.fa_birthday_cake
        } else if (iconName.contains("fa-blog")) {
            R.drawable.fa_blog
        } else if (iconName.contains("fa-book-open")) {
            R.drawable.fa_book_open
        } else if (iconName.contains("fa-bookmark")) {
            R.drawable.fa_bookmark_line
        } else if (iconName.contains("fa-books")) {
            R.drawable.fa_books
        } else if (iconName.contains("fa-book")) {
            R.drawable.fa_book
        } else if (iconName.contains("fa-briefcase-medical")) {
            R.drawable.fa_briefcase_medical
        } else if (iconName.contains("fa-briefcase")) {
            R.drawable.fa_briefcase
        } else if (iconName.contains("fa-browser")) {
            R.drawable.fa_browser
        } else if (iconName.contains("fa-brush")) {
            R.drawable.fa_brush
        } else if (iconName.contains("fa-bug")) {
            R.drawable.fa_bug
        } else if (iconName.contains("fa-building")) {
            R.drawable.fa_building
        } else if (iconName.contains("fa-bull-horn")) {
            R.drawable.fa_bull_horn
        } else if (iconName.contains("fa-bullseye")) {
            R.drawable.fa_bullseye_arrow
        } else if (iconName.contains("fa-burger-soda")) {
            R.drawable.fa_burger_soda
        } else if (iconName.contains("fa-bus")) {
            R.drawable.fa_bus
        } else if (iconName.contains("fa-camera")) {
            R.drawable.fa_camera
        } else if (iconName.contains("fa-check-circle")) {
            R.drawable.ic_check_circle_white
        } else if (iconName.contains("fa-check")) {
            R.drawable.fa_check
        } else if (iconName.contains("fa-cheese-burger")) {
            R.drawable.fa_cheese_burger
        } else if (iconName.contains("fa-child")) {
            R.drawable.fa_child
        } else if (iconName.contains("fa-city")) {
            R.drawable.fa_city
        } else if (iconName.contains("fa-clipboard-list")) {
            R.drawable.fa_clipboard_list
        } else if (iconName.contains("fa-clipboard")) {
            R.drawable.fa_clipboard
        } else if (iconName.contains("fa-clone")) {
            R.drawable.fa_clone
        } else if (iconName.contains("fa-cloud-drizzle")) {
            R.drawable.fa_cloud_drizzle
        } else if (iconName.contains("fa-cloud-sun-rain")) {
            R.drawable.fa_cloud_sun_rain
        } else if (iconName.contains("fa-cocktail")) {
            R.drawable.fa_cocktail
        } else if (iconName.contains("fa-code")) {
            R.drawable.fa_code
        } else if (iconName.contains("fa-coffee")) {
            R.drawable.fa_coffee
        } else if (iconName.contains("fa-cogs")) {
            R.drawable.fa_cogs
        } else if (iconName.contains("comment-alt-lines")) {
            R.drawable.virtusa_chat
        } else if (iconName.contains("comment-alt")) {
            R.drawable.fa_comment_alt
        } else if (iconName.contains("comments")) {
            R.drawable.fa_comments
        } else if (iconName.contains("comment")) {
            R.drawable.fa_comment_lines
        } else if (iconName.contains("download")) {
            R.drawable.fa_download
        } else if (iconName.contains("fa-envelope")) {
            R.drawable.fa_envelope
        } else if (iconName.contains("fa-first-aid")) {
            R.drawable.fa_first_aid
        } else if (iconName.contains("fa-flower-tulip")) {
            R.drawable.fa_flower_tulip
        } else if (iconName.contains("fa-folder-open")) {
            R.drawable.fa_folder_open
        } else if (iconName.contains("fa-gem")) {
            R.drawable.fa_gem
        } else if (iconName.contains("fa-gift")) {
            R.drawable.fa_gift
        } else if (iconName.contains("fa-glass-cheers")) {
            R.drawable.fa_glass_cheers
        } else if (iconName.contains("fa-globe")) {
            R.drawable.fa_website
        } else if (iconName.contains("fa-graduation-cap")) {
            R.drawable.fa_graduation_cap
        } else if (iconName.contains("fa-grin-beam")) {
            R.drawable.fa_grin_beam
        } else if (iconName.contains("fa-grin")) {
            R.drawable.fa_grin
        } else if (iconName.contains("fa-guitar")) {
            R.drawable.fa_guitar
        } else if (iconName.contains("handshake")) {
            R.drawable.virtusa_sponsors
        } else if (iconName.contains("fa-exchange")) {
            R.drawable.fa_exchange
        } else if (iconName.contains("fa-home-lg")) {
            R.drawable.fa_home_lg
        } else if (iconName.contains("fa-history")) {
            R.drawable.fa_history
        } else if (iconName.contains("fa-hotel")) {
            R.drawable.fa_hotel
        } else if (iconName.contains("fa-id-card")) {
            R.drawable.fa_id_card
        } else if (iconName.contains("fa-industry-alt")) {
            R.drawable.fa_industry_alt
        } else if (iconName.contains("fa-info")) {
            R.drawable.fa_info
        } else if (iconName.contains("fa-leaf")) {
            R.drawable.fa_leaf
        } else if (iconName.contains("fa-lightbulb-on")) {
            R.drawable.fa_lightbulb_on
        } else if (iconName.contains("fa-lightbulb")) {
            R.drawable.fa_lightbulb
        } else if (iconName.contains("fa-list-alt")) {
            R.drawable.fa_list_alt
        } else if (iconName.contains("fa-list")) {
            R.drawable.fa_list
        } else if (iconName.contains("fa-location-arrow")) {
            R.drawable.fa_location_arrow
        } else if (iconName.contains("fa-location")) {
            R.drawable.fa_location
        } else if (iconName.contains("fa-lock-alt")) {
            R.drawable.fa_lock_alt
        } else if (iconName.contains("fa-male")) {
            R.drawable.fa_male
        } else if (iconName.contains("map-marker")) {
            R.drawable.virtusa_location
        } else if (iconName.contains("fa-map-signs")) {
            R.drawable.fa_map_signs
        } else if (iconName.contains("fa-map")) {
            R.drawable.fa_map
        } else if (iconName.contains("fa-money-bill-alt")) {
            R.drawable.fa_money_bill_alt
        } else if (iconName.contains("fa-money-bill-wave")) {
            R.drawable.fa_money_bill_wave
        } else if (iconName.contains("fa-paper-plane")) {
            R.drawable.fa_paper_plane
        } else if (iconName.contains("fa-portrait")) {
            R.drawable.fa_portrait
        } else if (iconName.contains("fa-puzzle-piece")) {
            R.drawable.fa_puzzle_piece
        } else if (iconName.contains("fa-rings-wedding")) {
            R.drawable.fa_rings_wedding
        } else if (iconName.contains("fa-road")) {
            R.drawable.fa_road
        } else if (iconName.contains("fa-shopping-cart")) {
            R.drawable.fa_shopping_cart
        } else if (iconName.contains("fa-shuttle-van")) {
            R.drawable.fa_shuttle_van
        } else if (iconName.contains("fa-snowflake")) {
            R.drawable.fa_snowflake
        } else if (iconName.contains("fa-square")) {
            R.drawable.fa_square
        } else if (iconName.contains("fa-street-view")) {
            R.drawable.fa_street_view
        } else if (iconName.contains("fa-subway")) {
            R.drawable.fa_subway
        } else if (iconName.contains("fa-sync")) {
            R.drawable.fa_sync
        } else if (iconName.contains("fa-taxi")) {
            R.drawable.fa_taxi
        } else if (iconName.contains("fa-temperature-frigid")) {
            R.drawable.fa_temperature_frigid
        } else if (iconName.contains("fa-tree-alt")) {
            R.drawable.fa_tree_alt
        } else if (iconName.contains("fa-truck")) {
            R.drawable.fa_truck
        } else if (iconName.contains("fa-university")) {
            R.drawable.fa_university
        } else if (iconName.contains("fa-utensils")) {
            R.drawable.fa_utensils
        } else if (iconName.contains("fa-table")) {
            R.drawable.fa_table
        } else if (iconName.contains("fa-mail-bulk")) {
            R.drawable.fa_mail_bulk
        } else if (iconName.contains("fa-percentage")) {
            R.drawable.fa_percentage
        } else if (iconName.contains("fa-plane-alt")) {
            R.drawable.fa_plane_alt
        } else if (iconName.contains("fa-running")) {
            R.drawable.fa_running
        } else if (iconName.contains("fa-share")) {
            R.drawable.fa_share
        } else if (iconName.contains("fa-suitcase")) {
            R.drawable.fa_suitcase
        } else if (iconName.contains("fa-sync-alt")) {
            R.drawable.fa_sync
        } else if (iconName.contains("fa-ticket")) {
            R.drawable.fa_ticket
        } else if (iconName.contains("fa-tools")) {
            R.drawable.fa_tools
        } else if (iconName.contains("fa-video")) {
            R.drawable.fa_video
        } else if (iconName.contains("fa-watch")) {
            R.drawable.fa_watch
        } else if (iconName.contains("fa-wine-glass-alt")) {
            R.drawable.fa_wine_glass_alt
        } else if (iconName.contains("fa-pen-nib")) {
            R.drawable.fa_pen_nib
        } else if (iconName.contains("fa-pen")) {
            R.drawable.fa_pen
        } else if (iconName.contains("fa-paste")) {
            R.drawable.fa_paste
        } else if (iconName.contains("fa-door-closed")) {
            R.drawable.fa_door_closed
        } else if (iconName.contains("fa-door-open")) {
            R.drawable.fa_door_open
        } else if (iconName.contains("fa-exclamation")) {
            R.drawable.fa_exclamation
        } else if (iconName.contains("fa-shoe-prints")) {
            R.drawable.fa_shoe_prints
        } else if (iconName.contains("fa-poll")) {
            R.drawable.fa_poll
        } else if (iconName.contains("fa-microphone")) {
            R.drawable.fa_microphone
        } else if (iconName.contains("fa-phone")) {
            R.drawable.fa_phone
        } else if (iconName.contains("fa-female")) {
            R.drawable.fa_female
        } else if (iconName.contains("fa-cube")) {
            R.drawable.fa_cube
        } else if (iconName.contains("fa-film")) {
            R.drawable.fa_film
        } else if (iconName.contains("fa-certificate")) {
            R.drawable.fa_certificate
        } else if (iconName.contains("fa-circle")) {
            R.drawable.fa_circle
        } else if (iconName.contains("fa-clock")) {
            R.drawable.fa_clock
        } else if (iconName.contains("fa-wpforms")) {
            R.drawable.fa_wp_forms
        }  else {
            R.drawable.fa_link
        }
    }

    /**
     * This has no backing field and reads preferences on each access, so its position after init
     * does not matter. It gives the latest stored id to getDataForSpecificUser.
     */
    val userId get() = preferenceRepository.getStringValue("MB_user_id")

}
