/*
 * Holds the same two optional strings as EventType, named in camelCase.
 */
package com.tortavia.app.data.model.eventsettings

data class EventTypeData(
    val isSingle: String? = null,
    val isMulti: String? = null
)
