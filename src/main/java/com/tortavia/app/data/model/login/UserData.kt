package com.tortavia.app.data.model.login

/**
 * One user as the server sends it (login, get_user_info and the users module). Every field is
 * nullable and defaults to null; id is numeric in the JSON and compared as text.
 */
data class UserData(
    val id: Long? = null,
    val first_name: String? = null,
    val last_name: String? = null,
    val photo: String? = null,
    val title: String? = null,
    val designation: String? = null,
    val position: String? = null,
    val company: String? = null,
    val bio: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val website: String? = null,
    val facebook: String? = null,
    val twitter: String? = null,
    val linkedin: String? = null,
    val user_firebase_auth_token: String? = null
)
