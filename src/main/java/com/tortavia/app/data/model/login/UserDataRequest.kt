/*
 * Holds seven nullable string values, all defaulting to null, so callers may supply any subset.
 */
package com.tortavia.app.data.model.login

data class UserDataRequest(
    val chk_attendee: String? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val e_mail: String? = null,
    val password: String? = null,
    val i_agree_: String? = null,
    val submit: String? = null,
)
