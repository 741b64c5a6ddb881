package com.tortavia.app.data.model.eventsettings

/**
 * The "translations" object of an event settings response. No field of it is read: the event's
 * strings come from the per-language files that getAppEventSettings caches.
 */
class Translations
