/*
 * Wraps a single untyped field, which Gson reads from the key any.
 */
package com.tortavia.app.data.model.allmodules.weather

data class RealFeelTemperature(
    val any: Any? = null
)
