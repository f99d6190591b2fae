package app.auth.api

import cu.f_2
import java.net.URL
import java.util.Collections
import xt.d0_2
import xt.e0_2
import xt.m0_2
import xt.n0_2
import xt.s0_2

class AuthInterceptor(private val roomsUrl: String) : e0_2 {

    var token: String? = null

    override fun intercept(chain: d0_2): s0_2 {
        val realChain = chain as f_2
        var request = realChain.e
        // Rebuild the request from its parts before adding credentials
        val method = request.b
        val body = request.d
        val tags = request.e.toMutableMap()
        val headers = request.c.o()
        val url = request.a ?: error("url == null")
        request = n0_2(
            url,
            method,
            headers.e(),
            body,
            if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
        )

        val currentUrl = request.a.i
        val isRoomsApi = currentUrl.startsWith(
            "https://id.classhub.example/"
        ) && currentUrl.contains("/api/")
        val requestHost = request.a.d
        val isFilesApi = requestHost.contains("files-api")
        val roomsHost = URL(roomsUrl).host
        val isRoomsHost = requestHost.equals(roomsHost, ignoreCase = true) ||
            requestHost.endsWith(".$roomsHost", ignoreCase = true)
        val sendsCredentials = isRoomsHost || isRoomsApi || isFilesApi

        if (sendsCredentials) {
            token?.let {
                val builder = m0_2(request)
                if (request.a("Authorization") == null) {
                    builder.c("Authorization", if (!it.startsWith("Bearer ")) "Bearer $it" else it)
                }
                request = builder.b()
            }
        }
        if (sendsCredentials && request.a.f.contains("query")) {
            val urlBuilder = request.a.f()
            token?.let { urlBuilder.b("token", it) }
            request = n0_2(
                urlBuilder.c(),
                request.b,
                request.c.o().e(),
                request.d,
                if (request.e.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(request.e))
            )
        }
        return realChain.b(request)
    }
}
