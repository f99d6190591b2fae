/*
 * Adds the stored token as a Bearer Authorization header to requests bound for the rooms host or
 * its subdomains, a fixed identity API path, or a files-api host under the rooms host's parent
 * domain. The token is read on every call, so it can be set later. While it is null, requests pass
 * through unchanged.
 */
package app.auth.api

import java.net.URL
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val roomsUrl: String) : Interceptor {

    var token: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        // Rebuild the request from its parts before adding credentials
        var request = chain.request().newBuilder().build()

        val currentUrl = request.url.toString()
        val isRoomsApi = currentUrl.startsWith(
            "https://id.classhub.example/"
        ) && currentUrl.contains("/api/")
        val requestHost = request.url.host
        val roomsHost = URL(roomsUrl).host
        // With a rooms host of rooms.a.com the suffix is .a.com, so files-api.a.com qualifies.
        val isFilesApi = requestHost.contains("files-api") &&
            requestHost.endsWith("." + roomsHost.substringAfter('.'), ignoreCase = true)
        val isRoomsHost = requestHost.equals(roomsHost, ignoreCase = true) ||
            requestHost.endsWith(".$roomsHost", ignoreCase = true)
        val sendsCredentials = isRoomsHost || isRoomsApi || isFilesApi

        if (sendsCredentials) {
            token?.let {
                val builder = request.newBuilder()
                // A header already present is kept, and a bare token gets the Bearer prefix.
                if (request.header("Authorization") == null) {
                    builder.header("Authorization", if (!it.startsWith("Bearer ")) "Bearer $it" else it)
                }
                request = builder.build()
            }
        }
        // Paths with a query segment also carry the raw token as a URL parameter.
        if (sendsCredentials && request.url.pathSegments.contains("query")) {
            val urlBuilder = request.url.newBuilder()
            token?.let { urlBuilder.addQueryParameter("token", it) }
            request = request.newBuilder().url(urlBuilder.build()).build()
        }
        return chain.proceed(request)
    }
}
