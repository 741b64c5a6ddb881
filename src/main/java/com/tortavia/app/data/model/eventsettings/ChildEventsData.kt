/*
 * Models one child event; every field is nullable and defaults to null, so an instance can be
 * built from any subset of values. Dates appear both as Long start_date and end_date and in the
 * nested DateData, and flags such as isPublic are strings.
 */
package com.tortavia.app.data.model.eventsettings

data class ChildEventsData(

    val date: DateData? = null,
    val end_date: Long? = null,
    val debug: String? = null,
    val eventsListView: String? = null,
    val link: String? = null,
    val description: String? = null,
    val eventType: EventTypeData? = null,
    val title: String? = null,
    val version: String? = null,
    val parentId: String? = null,
    val coverURL: String? = null,
    val event_code: String? = null,
    val logo_img: String? = null,
    val header_img: String? = null,
    val icon_img: String? = null,
    val isPublic: String? = null,
    val topic: String? = null,
    val location: String? = null,
    val id: String? = null,
    val start_date: Long? = null,
    val isMulti: String? = null,
)
