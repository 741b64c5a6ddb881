/*
 * Holds an identifier alongside a content string, and both fields are nullable and default to null
 * when not given.
 */
package com.tortavia.app.data.model.settingsdata

data class RegistrationsForm(

	val id: String? = null,
	val content: String? = null
)
