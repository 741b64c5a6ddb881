/*
 * Pairs a module name with an integer version, and both fields are nullable with null defaults, so
 * either can be omitted.
 */
package com.tortavia.app.data.model.settingsdata

data class ModulesArrItem(

	val module: String? = null,
	val version: Int? = null
)
