/*
 * Holds an optional start and end string, both defaulting to null.
 */
package com.tortavia.app.data.model.eventsettings

data class DateData(
    val start: String? = null,
    val end: String? = null
)
