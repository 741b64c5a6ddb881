/*
 * Describes one schedule session, nesting a MapedService and a list of FileData records; every
 * field is nullable and defaults to null.
 */
package com.tortavia.app.data.model.schedule

/**
 * Times are held both as strings and as Long timestamps, while attendees and category_color are
 * untyped Any values.
 */
data class ScheduleSessionData(
    val till_end_day: String? = null,
    val date: String? = null,
    val room_id: String? = null,
    val maped_service: MapedService? = null,
    val attendees: List<Any>? = null,
    val servey: String? = null,
    val end_time: String? = null,
    val description: String? = null,
    val title: String? = null,
    val day_id: Int? = null,
    val start_time: String? = null,
    val speakers: List<String>? = null,
    val all_day: String? = null,
    val files: List<FileData>? = null,
    val category_color: Any? = null,
    val id: String? = null,
    val start_time_timestamp: Long? = null,
    val schedule_id: String? = null,
    val end_time_timestamp: Long? = null
)
