/*
 * Holds an HTML string with an identifier, and both fields are nullable and default to null when
 * not given.
 */
package com.tortavia.app.data.model.settingsdata

data class SlidesItem(

	val html: String? = null,
	val id: String? = null
)
