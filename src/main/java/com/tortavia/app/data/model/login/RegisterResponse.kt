/*
 * Carries a single nullable user_id string, null when not supplied.
 */
package com.tortavia.app.data.model.login

data class RegisterResponse(
    val user_id: String? = null
)
