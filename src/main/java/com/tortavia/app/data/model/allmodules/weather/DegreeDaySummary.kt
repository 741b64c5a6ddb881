/*
 * Wraps an untyped degree-day value, mapped from the JSON key "any".
 */
package com.tortavia.app.data.model.allmodules.weather

/**
 * Gson reads an Any value as a map, list, string, number or boolean.
 */
data class DegreeDaySummary(
	val any: Any? = null
)
