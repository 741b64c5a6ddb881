/*
 * Groups five non-null strings, including settingsUrl, user_id, hash and device.
 */
package com.tortavia.app.data.model.eventsettings

data class DeleteAccountRequest(
    val settingsUrl: String,
    val user_id: String,
    val hash: String,
    val u: String,
    val device: String
)
