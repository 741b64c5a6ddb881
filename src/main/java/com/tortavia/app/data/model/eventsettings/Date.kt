/*
 * Holds an optional start and end as strings, both defaulting to null.
 */
package com.tortavia.app.data.model.eventsettings

data class Date(

    val start: String? = null,
    val end: String? = null
)
