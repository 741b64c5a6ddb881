package com.tortavia.app.data.model.allmodules.weather

/**
 * Generic labeled metric for weather detail UI.
 */
data class WeatherDetailBox(

    val title: String? = null,

    val icon: Int? = null,

    val value: String? = null

)
