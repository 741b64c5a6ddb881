/*
 * Bundles nine non-null string values of one request into a data class whose vals are fixed after
 * construction.
 */
package com.tortavia.app.data.model.eventsettings

data class LivePollSubmitRequest(
  val settingsUrl: String,
  val form_id: String,
  val account_id: String,
  val event_id: String,
  val answer_id : String,
  val user_lang : String,
  val hash: String,
  val u: String,
  val device: String
)
