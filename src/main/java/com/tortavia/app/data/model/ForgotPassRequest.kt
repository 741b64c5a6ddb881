/*
 * Holds forgotten-password request fields; only u and device lack a null default.
 */
package com.tortavia.app.data.model

data class ForgotPassRequest (
    val url : String? = null,
    val login : String? = null,
    val username : String? = null,
    val user_lang : String? = null,
    val u : String,
    val device : String
)
