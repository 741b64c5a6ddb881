/*
 * Holds a room's details; id, capacity and the other fields are all optional strings.
 */
package com.tortavia.app.data.model.schedule

data class ScheduleRoomData(
    val id: String? = null,
    val event_id: String? = null,
    val name: String? = null,
    val capacity: String? = null,
    val agenda_id: String? = null
)
