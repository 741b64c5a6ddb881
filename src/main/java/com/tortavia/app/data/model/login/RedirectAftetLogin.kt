/*
 * Pairs a module name with a module id; both default to null.
 */
package com.tortavia.app.data.model.login

data class RedirectAftetLogin(
    val module:String? = null,
    val moduleId:Int? = null
)
