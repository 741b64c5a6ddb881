/*
 * Holds eight request values as a data class, in which only hash may be null.
 */
package com.tortavia.app.data.model.eventsettings

data class MuteChatUser(
  val url: String,
  val get_modules: String,
  val user_id: String,
  val muted_user_id: String,
  val mea_lang: String,
  val hash: String?,
  val u: String,
  val device: String
)
