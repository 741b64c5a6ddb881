/*
 * Groups profile text such as names, contact details, social links, language and photo alongside a
 * regUrl string, with every value nullable and defaulting to null.
 */
package com.tortavia.app.data.model.login

/**
 * Only regUrl is a var, so it can be set after construction, while equality and copy() still cover
 * all twenty properties.
 */
data class UpdateUser(
    var regUrl: String? = null,

    val first_name: String? = null,
    val last_name: String? = null,
    val position: String? = null,
    val company: String? = null,
    val bio: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val website: String? = null,
    val blog: String? = null,
    val facebook: String? = null,
    val twitter: String? = null,
    val linkedin: String? = null,
    val google: String? = null,
    val github: String? = null,
    val user_lang: String? = null,
    val photo: String? = null,
    val u: String? = null,
    val device: String? = null,
    val userId: String? = null,

)
