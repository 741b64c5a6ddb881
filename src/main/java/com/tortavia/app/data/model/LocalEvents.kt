/*
 * Holds one event record; every field is nullable with a null default, so any subset can be
 * supplied.
 */
package com.tortavia.app.data.model

data class LocalEvents(
    val id: String? = null,
    val title: String? = null,
    val date: String? = null,
    val eventCode: String? = null,
    val imageUrl: String? = null,
    val desc: String? = null,
    val is_multi: String? = null,
    val is_single: String? = null,
    val addedTime: Long? = null
)
