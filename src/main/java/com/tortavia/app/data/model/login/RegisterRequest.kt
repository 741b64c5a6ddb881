/*
 * Gathers registration parameters; show and eventSub default to "events" and "Participation", all
 * others to null.
 */
package com.tortavia.app.data.model.login

data class RegisterRequest(
    var regUrl: String? = null,
    val show: String? = "events",
    val eventSub: String? = "Participation",
    val form_id: String? = null,
    val event_id: String? = null,
    val account_id: String? = null,
    val formed: UserDataRequest? = null,
    val u: String? = null,
    val device: String? = null,
    val eventId: String? = null
)
