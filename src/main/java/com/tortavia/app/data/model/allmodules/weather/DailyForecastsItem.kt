/*
 * Models one day of a forecast as Gson reads it, with nested Temperature, Day, Night, Sun, Moon
 * and RealFeel objects.
 */
package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

data class DailyForecastsItem(
	@SerializedName("Temperature") val temperature: Temperature? = null,
	@SerializedName("Night") val night: Night? = null,
	@SerializedName("EpochDate") val epochDate: Long? = null,
	@SerializedName("Moon") val moon: Moon? = null,
	val degreeDaySummary: DegreeDaySummary? = null,
	@SerializedName("RealFeelTemperatureShade") val realFeelTemperatureShade: RealFeelTemperatureShade? = null,
	val airAndPollen: List<Any?>? = null,
	val hoursOfSun: Double? = null,
	@SerializedName("Sun") val sun: Sun? = null,
	val sources: List<Any?>? = null,
	val date: String? = null,
	val realFeelTemperature: RealFeelTemperature? = null,
	@SerializedName("Day") val day: Day? = null,
	val link: String? = null,
	val mobileLink: String? = null
)
