/*
 * Carries event-settings request parameters; every field, hash included, is non-null.
 */
package com.tortavia.app.data.model.eventsettings

data class AppEventSettingsRequest(
    val settingsUrl: String,
    val user_id: String,
    val mea_lang: String,
    val hash: String,
    val u: String,
    val device: String
)
