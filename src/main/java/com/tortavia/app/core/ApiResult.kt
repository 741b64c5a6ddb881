package com.tortavia.app.core

/**
 * Result of a server call as the repositories hand it to their callbacks. data is typed T
 * (not T?) so a SUCCESS value can be passed on as is; error() and loading() carry a null data
 * behind that type, so it is read only on SUCCESS (or with ?.).
 */
data class ApiResult<out T>(val status: Status, val data: T, val message: String?) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T): ApiResult<T> = ApiResult(Status.SUCCESS, data, null)

        @Suppress("UNCHECKED_CAST")
        fun <T> error(message: String): ApiResult<T> = ApiResult(Status.ERROR, null as T, message)

        @Suppress("UNCHECKED_CAST")
        fun <T> loading(): ApiResult<T> = ApiResult(Status.LOADING, null as T, null)
    }
}
