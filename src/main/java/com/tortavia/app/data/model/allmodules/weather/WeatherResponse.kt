package com.tortavia.app.data.model.allmodules.weather

/**
 * Weather module response: forecast data, city data and display options.
 */
data class WeatherResponse(

	val showDailyForecast: Boolean? = null,

	val endDate: String? = null,

	val weatherData: WeatherData? = null,

	val cityData: CityData? = null,

	val version: String? = null,

	val showDetailedInfo: Boolean? = null,

	val startDate: String? = null
)
