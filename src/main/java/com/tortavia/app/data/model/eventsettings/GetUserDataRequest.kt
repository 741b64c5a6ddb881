/*
 * Holds five required strings; hash and u may be omitted and default to null.
 */
package com.tortavia.app.data.model.eventsettings

data class GetUserDataRequest(
    val settingsUrl: String,
    val user_id: String,
    val get_user_info: String,
    val mea_lang: String,
    val hash: String? = null,
    val u: String? = null,
    val device: String
)
