/*
 * Holds the fields for sending a registration id with event and device details; only u and device
 * are required.
 */
package com.tortavia.app.data.model

data class SendRegIdRequest(
    val url : String? = null,
    val event_id : String? = null,
    val event_code : String? = null,
    val event_type : String? = null,
    val device_uid : String? = null,
    val user_id : String? = null,
    val u : String,
    val device : String
)
