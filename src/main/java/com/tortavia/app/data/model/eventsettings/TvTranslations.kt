package com.tortavia.app.data.model.eventsettings

/**
 * The "tvTranslations" object of an event settings response. No field of it is read.
 */
class TvTranslations
