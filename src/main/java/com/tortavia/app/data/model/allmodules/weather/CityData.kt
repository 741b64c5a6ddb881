package com.tortavia.app.data.model.allmodules.weather

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments.
 * Callers must handle a missing name.
 */
data class CityData(
	val EnglishName: String? = null
)
