/*
 * Holds the settings payload for one app event as Gson deserializes it from JSON, with nested
 * objects for modules, home data, introduction slides, the registration form and menu items. Gson
 * matches each property by its exact name, so snake_case and camelCase keys sit side by side.
 */
package com.tortavia.app.data.model.settingsdata

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin emits a no-argument constructor and Gson leaves
 * absent keys null, which means callers must null-check each one. Only menuItems is renamed, read
 * from the capitalized MenuItems key.
 */
data class SingleAppEventResponse(
    val date: String? = null,
    val css: String? = null,
    val eventLanguages: List<String>? = null,
    val has_lead_generation_scanning: Int? = null,
    val js: String? = null,
    val is_account_email_visible: String? = null,
    val has_contact_scanning: Int? = null,
    val has_login: Int? = null,
    val has_onsite_scanning: Int? = null,
    val available_date_and_time_formats: List<String>? = null,
    val has_private_chat: Int? = null,
    val global_datetime_format: String? = null,
    val has_registration: Int? = null,
    val projectId: String? = null,
    val defaultLang: String? = null,
    val isSingle: String? = null,
    val lang: String? = null,
    val testUsers: List<Any>? = null,
    val has_onsite_session_scanning: Int? = null,
    val hasVirtualEvent: Int? = null,
    val global_date_format: String? = null,
    val is_account_phone_visible: String? = null,
    val hasEventbriteTickets: Int? = null,
    val logAllMessages: Int? = null,
    val has_introduction_slides: Int? = null,
    val global_time_format: String? = null,
    val version: Int? = null,
    val homepageDesigner: Int? = null,
    val modules_arr: List<ModulesArrItem>? = null,
    val has_private_chat_invitation_mode: Int? = null,
    val home_data: HomeData? = null,
    val introduction_slides_data: IntroductionSlidesData? = null,
    val registrations_form: RegistrationsForm? = null,
    @SerializedName("MenuItems") val menuItems: List<MenuItemsItem>? = null,
    val accounts_name_order: String? = null,
    val isMulti: String? = null
)
