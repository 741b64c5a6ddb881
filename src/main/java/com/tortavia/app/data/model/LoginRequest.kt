/*
 * Holds login request fields; only u and device are required, while credentials and registrationId
 * default to null.
 */
package com.tortavia.app.data.model

data class LoginRequest(
    val url : String? = null,
    val old_user_id : String? = null,
    val login : String? = null,
    val registrationId : String? = null,
    val username : String? = null,
    val password : String? = null,
    val user_lang : String? = null,
    val u : String,
    val device : String
)
