/*
 * Describes one schedule day; every field is nullable, so an instance built with no arguments is
 * valid.
 */
package com.tortavia.app.data.model.schedule

data class ScheduleDaysData(
    val date: String? = null,
    val date_clear: String? = null,
    val description: String? = null,
    val id: Int? = null,
    val title: String? = null
)
