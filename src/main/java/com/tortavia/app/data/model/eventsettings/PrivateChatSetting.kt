/*
 * Carries a settings URL, an integer private-chat disable flag, and user, account, language, hash
 * and device fields.
 */
package com.tortavia.app.data.model.eventsettings

data class PrivateChatSetting(
    val settingsUrl: String,
    val disable_private_chat: Int,
    val user_id: String,
    val account_id: String,
    val mea_lang: String,
    val hash: String,
    val u: String,
    val device: String
)
