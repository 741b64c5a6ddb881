/*
 * Holds one event's fields as a data class in which every property is nullable and defaults to
 * null, so an instance can be built from whatever subset of fields is at hand.
 */
package com.tortavia.app.data.model.eventsettings

/**
 * Named arguments set only the known fields: MultiEventsData(id = "7") leaves the other twenty
 * null. is_public and is_multi are stored as String, not Boolean.
 */
data class MultiEventsData(
    val date: Date? = null,
    val end_date: Long? = null,
    val debug: String? = null,
    val events_list_view: String? = null,
    val link: String? = null,
    val description: String? = null,
    val eventType: EventType? = null,
    val title: String? = null,
    val version: String? = null,
    val parentId: String? = null,
    val coverURL: String? = null,
    val eventCode: String? = null,
    val logo_img: String? = null,
    val header_img: String? = null,
    val icon_img: String? = null,
    val is_public: String? = null,
    val topic: String? = null,
    val location: String? = null,
    val id: String? = null,
    val start_date: Long? = null,
    val is_multi: String? = null
)
