/*
 * Holds is_single and is_multi as optional strings, defaulting to null.
 */
package com.tortavia.app.data.model.eventsettings

data class EventType(
    val is_single: String? = null,
    val is_multi: String? = null
)
