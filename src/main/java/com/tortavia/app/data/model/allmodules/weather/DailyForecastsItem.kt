package com.tortavia.app.data.model.allmodules.weather

/**
 * All fields default to null, so any subset may be absent. EpochDate is a Long, and airAndPollen
 * and sources are untyped lists.
 */
data class DailyForecastsItem(
	val Temperature: Temperature? = null,
	val Night: Night? = null,
	val EpochDate: Long? = null,
	val Moon: Moon? = null,
	val degreeDaySummary: DegreeDaySummary? = null,
	val RealFeelTemperatureShade: RealFeelTemperatureShade? = null,
	val airAndPollen: List<Any?>? = null,
	val hoursOfSun: Double? = null,
	val Sun: Sun? = null,
	val sources: List<Any?>? = null,
	val date: String? = null,
	val realFeelTemperature: RealFeelTemperature? = null,
	val Day: Day? = null,
	val link: String? = null,
	val mobileLink: String? = null
)
