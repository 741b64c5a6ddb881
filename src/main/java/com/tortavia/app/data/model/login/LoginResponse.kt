/*
 * Holds a login result; every field is nullable and defaults to null, including the nested user
 * data.
 */
package com.tortavia.app.data.model.login

data class LoginResponse(
    val user_id:Int? = null,
    val global_login:Int? = null,
    val error: String? = null,
    val reg_data:String? = null,
    val registrationId: String? = null,
    val username:String? = null,
    val user_data:UserData? = null

)
