package com.bumptech.glide

import app.prefs.ErrorState
import app.prefs.Resource
import app.prefs.SuccessState
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * The project's call wrapper: runs one Retrofit call and gives its outcome as a [Resource].
 */
object d_2 {

    /**
     * A 2xx reply is a SuccessState with the body; any other status an ErrorState with the
     * server's message and the status code (see errorCode); a call that fails to run an ErrorState with the
     * failure's message.
     */
    @JvmStatic
    suspend fun <T> V(call: suspend () -> Response<T>): Resource<T> =
        try {
            val response = call()
            if (response.isSuccessful) {
                SuccessState(response.body())
            } else {
                val body = runCatching { response.errorBody()?.string() }.getOrNull().orEmpty()
                ErrorState(null, errorMessage(response, body), errorCode(response, body))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ErrorState(null, e.message.orEmpty())
        }

    /**
     * A gRPC status reply (the chat service: {"code": 5, "message": ...}) gives its status code,
     * which callers compare (5 = not found); any other reply its HTTP status.
     */
    private fun errorCode(response: Response<*>, body: String): Int {
        val code = runCatching { JsonParser.parseString(body).asJsonObject.get("code") }.getOrNull()
        return if (code != null && code.isJsonPrimitive && code.asJsonPrimitive.isNumber) code.asInt else response.code()
    }

    private fun errorMessage(response: Response<*>, body: String): String {
        val json = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
        for (key in listOf("message", "error_description", "error")) {
            val value = json?.get(key)
            if (value != null && value.isJsonPrimitive) return value.asString
        }
        return response.message()
    }
}
