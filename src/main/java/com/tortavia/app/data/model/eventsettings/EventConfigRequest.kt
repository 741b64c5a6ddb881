/*
 * Carries four non-null strings: eventCode, topEventCode, language and device.
 */
package com.tortavia.app.data.model.eventsettings

data class EventConfigRequest(
    val eventCode: String,
    val topEventCode: String,
    val language: String,
    val device: String
)
