/*
 * Matches EventConfigRequest without topEventCode, leaving three non-null strings.
 */
package com.tortavia.app.data.model.eventsettings

data class EventSettingsRequest(
    val eventCode: String,
    val language: String,
    val device: String
)
