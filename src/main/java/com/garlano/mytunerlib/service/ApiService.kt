package com.garlano.mytunerlib.service

import android.content.Context
import com.garlano.mytunerlib.exchange.NameCache
import com.garlano.mytunerlib.network.ApiFailure
import com.garlano.mytunerlib.network.ApiResponse
import com.garlano.mytunerlib.network.ApiSuccess
import com.garlano.mytunerlib.network.payload.entries.json.ApiRequest
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's HTTP client for its backend. Requests go as JSON to paths under the base URL that the
 * setting [BASE_URL_PROPERTY] gives.
 */
class ApiService(val context: Context) {

    private val gson = Gson()
    val endpoints = Endpoints()

    suspend fun execute(request: ApiRequest): ApiResponse =
        endpoints.request(request.path, request.path, gson.toJson(request), null, emptyMap<String, String>(), null)

    inner class Endpoints {
        val nameCache = NameCache()

        /**
         * Sends [body] to [url] (a path under the base URL): a POST when there is a body, else a
         * GET. [type], when given, goes in the header `X-Type`. A 2xx answer is a success with its
         * body (null when empty); anything else, or no answer, is a failure. Cancelling the caller
         * disconnects, which ends a connect, write or read that blocks.
         */
        suspend fun request(
            url: String,
            name: String,
            body: String,
            type: String?,
            headers: Map<String, String>,
            timeoutMillis: Int?
        ): ApiResponse = withContext(Dispatchers.IO) {
            val sentAt = System.currentTimeMillis()
            val base = System.getProperty(BASE_URL_PROPERTY)
                ?: return@withContext ApiFailure(sentAt, IllegalStateException("$BASE_URL_PROPERTY is not set"), sentAt, url, null)
            val target = base.trimEnd('/') + "/" + url.trimStart('/')
            var status: Int? = null
            try {
                val connection = URL(target).openConnection() as HttpURLConnection
                val watch = launch(start = CoroutineStart.UNDISPATCHED) {
                    try { awaitCancellation() } finally { connection.disconnect() }
                }
                try {
                    connection.connectTimeout = timeoutMillis ?: TIMEOUT_MILLIS
                    connection.readTimeout = timeoutMillis ?: TIMEOUT_MILLIS
                    connection.setRequestProperty("Accept", "application/json")
                    if (type != null) connection.setRequestProperty("X-Type", type)
                    headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
                    if (body.isNotEmpty()) {
                        connection.requestMethod = "POST"
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                        connection.outputStream.use { it.write(body.toByteArray()) }
                    }
                    status = connection.responseCode
                    if (status !in 200..299) throw IOException("HTTP $status from $name")
                    val text = connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                    val receivedAt = System.currentTimeMillis()
                    ApiSuccess(text.ifEmpty { null }, sentAt, receivedAt, target, receivedAt - sentAt, emptySet())
                } finally {
                    watch.cancel()
                    connection.disconnect()
                }
            } catch (e: IOException) {
                ApiFailure(sentAt, e, System.currentTimeMillis(), target, status)
            }
        }
    }

    companion object {
        const val BASE_URL_PROPERTY = "ituner.backend.url"
        private const val TIMEOUT_MILLIS = 15_000
    }
}
