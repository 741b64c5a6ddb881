/*
 * Holds a URL string plus token, event, user, device and language values; everything defaults to
 * null, and the first six stay reassignable.
 */
package com.tortavia.app.data.model.login

data class SendDeviceIdRequest(
    var saveDeviceUrl: String? = null,
    var newToken: String? = null,
    var currentEventID: String? = null,
    var currentEventCode: String? = null,
    var currentEventType: String? = null,
    var userId: String? = null,
    val device: String? = null,
    val meaLang : String?  = null,
)
