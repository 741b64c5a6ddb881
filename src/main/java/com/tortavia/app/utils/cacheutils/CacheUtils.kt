/*
 * Holds the cache file name for each kind of cached JSON data, plus one file each for German and
 * English. Every name is a var, so any caller can reassign it at runtime, and every later reader
 * of that property then uses the new name.
 */
package com.tortavia.app.utils.cacheutils

/**
 * Cache utils is an object that stores all file name
 * of cached json data.
 *
 */
object CacheUtils {
    var PARENT_EVENT_DATA="parent.json"
    var INNER_EVENT_DATA="event.json"
    var PAGES_DATA="pages.json"
    var MAP_DATA="map.json"
    var LIVEPOLL_DATA="livepoll.json"
    var SPEAKERS_DATA="speakers.json"
    var SCHEDULE_DATA="schedule.json"
    var ATTENDEE_DATA="attendees.json"
    var NOTIFICATION_DATA="notifications.json"
    var EXHIBITORS_DATA="exhibitors.json"
    var PHOTOS_DATA="photogallery.json"
    var WEATHER_DATA="weather.json"
    var SPONSORS_DATA="sponsors.json"
    var FLOORPLANS_DATA="floorplans.json"
    var SETTINGS_DATA="settings.json"
    var USERS_DATA="users.json"
    var LOGIN_DATA="logindata.json"
    var MODULES_DATA="modules.json"
    var TRANSLATIONS_DATA="translations.json"
    var FORMS_DATA="forms.json"
    var GERMAN_DATA="GERMAN.json"
    var ENGLISH_DATA="ENGLISH.json"

}
