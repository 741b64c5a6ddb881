package com.tortavia.app

/**
 * Build-time settings of this client's app. It is a multi-event (container) app: the parent
 * code is loaded at start and the user picks or enters an event; event_code, event_id and
 * main_settings_url are only used by single-event builds. Colours are "#RRGGBB".
 */
object ClientEventSettings {
    val main_color = "#489FDF"
    val secondary_color = "#FFFFFF"
    val buttonColor = "#489FDF"
    val buttonTextColor = "#FFFFFF"

    val app_type_multi = true
    val main_parent_event_code = "TORTAVIA"
    val event_code = ""
    val event_id = ""
    val main_settings_url = ""

    // Empty means the default language, "ENGLISH".
    val event_lang = ""
    val multi_lang = ""

    // Compared with the app_config.app_version list in Firestore.
    val app_store_version = BuildConfig.VERSION_NAME
}
