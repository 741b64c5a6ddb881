/*
 * Holds shared constant strings: the preferences file name, preference keys, the server base URL
 * with its event settings path, and the module slugs.
 */
package com.tortavia.app.data

object AppConstants {
    /**
     * This is the file name that PreferenceRepository passes to getSharedPreferences.
     */
    const val PREFERENCE_NAME = "MY_APP_PREF"
    const val PARENT_MAIN_SETTINGS_URL = "MB_parent_main_settings_url"
    const val BASE_URL = "https://events.example/"

    /**
     * BASE_URL followed by EVENT_SETTINGS gives the same address that is written out in full in
     * ApiService's event settings GET.
     */
    const val EVENT_SETTINGS = "inc/publish_events/front2.php"
    const val EVENT_LANGUAGES = "MB_event_languages"

    // Slugs
    const val home = "home"
    const val publicchat = "publicchat"
    const val privatechat = "privatechat"
    const val attendees = "attendees"
    const val photogallery = "photogallery"
    const val livepoll = "livepoll"
    const val map = "map"
    const val weather = "weather"
    const val externallink = "externallink"
    const val floorplans = "floorplans"
    const val activityfeed = "activityfeed"
    const val speakers = "speakers"
    const val notifications = "notifications"
    const val exhibitors = "exhibitors"
    const val schedule = "schedule"
    const val sponsors = "sponsors"
    const val pages = "pages"
    const val forms = "forms"
    const val introductionSlides = "introductionSlides"

}
