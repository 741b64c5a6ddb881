package com.tortavia.app.data.model.allmodules.weather

/**
 * Weather summary and per-day forecasts.
 */
data class WeatherData(

	val Headline: Headline? = null,

	val DailyForecasts: List<DailyForecastsItem>? = null
)
