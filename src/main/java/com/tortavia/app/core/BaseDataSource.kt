package com.tortavia.app.core

import com.tortavia.app.data.ApiService
import com.tortavia.app.data.AppConstants
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Builds the Retrofit ApiService and wraps each call in an ApiResult. Every method of ApiService
 * returns a raw ResponseBody, so no converter is added.
 */
abstract class BaseDataSource {

    val service: ApiService = api

    /**
     * SUCCESS carries the body; an HTTP error carries the server's error text (or the HTTP
     * message), and a thrown exception its message.
     */
    suspend fun <T> getResult(call: suspend () -> Response<T>): ApiResult<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                ApiResult.success(response.body() as T)
            } else {
                val errorText = response.errorBody()?.string()
                ApiResult.error(if (errorText.isNullOrBlank()) response.message() else errorText)
            }
        } catch (e: Exception) {
            ApiResult.error(e.message ?: e.toString())
        }
    }

    companion object {
        /**
         * When the system property "tortavia.server" is set (e.g. "http://127.0.0.1:43567"),
         * every request keeps its path and query but goes to that scheme, host and port. The
         * URLs in the code stay as they are. BaseActivity gives Coil's image loader this client too.
         */
        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    val server = System.getProperty("tortavia.server")?.toHttpUrlOrNull()
                    if (server == null) {
                        chain.proceed(request)
                    } else {
                        val url = request.url.newBuilder()
                            .scheme(server.scheme).host(server.host).port(server.port).build()
                        chain.proceed(request.newBuilder().url(url).build())
                    }
                }
                .build()
        }

        private val api: ApiService by lazy {
            Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .client(client)
                .build()
                .create(ApiService::class.java)
        }
    }
}
