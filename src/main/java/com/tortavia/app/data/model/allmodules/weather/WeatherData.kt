package com.tortavia.app.data.model.allmodules.weather

import com.google.gson.annotations.SerializedName

/**
 * Weather summary and per-day forecasts.
 */
data class WeatherData(

	@SerializedName("Headline") val headline: Headline? = null,

	@SerializedName("DailyForecasts") val dailyForecasts: List<DailyForecastsItem>? = null
)
