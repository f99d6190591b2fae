/*
 * Interceptor that, for hosts matching the app backends, substitutes schoolId and sectionId into
 * literal URL placeholders and appends token and, on certain paths, locale query parameters by
 * string concatenation before proceeding.
 */
package api.interceptors

import app.prefs.isNotBlank
import okhttp3.Interceptor
import okhttp3.Response

class SectionsRequestInterceptor(): Interceptor {

    var token: String? = null

    var locale: String? = null

    var schoolId: String = ""

    var sectionId: String = ""

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()

        var request1 = request
        val url = request.url.toString()

        val host = request.url.host

        if (listOf("thrillshare", "edurooms", "appsync-api").firstOrNull { host.contains(it) }.isNotBlank()) {

            var newUrl = url

            // Every occurrence is replaced; with the empty default, /schools/[school_id]/feed
            // becomes /schools//feed.
            if (url.contains("[school_id]")) {
                newUrl = newUrl.replace("[school_id]", schoolId, false)
            }
            if (newUrl.contains("[section_id]")) {
                newUrl = newUrl.replace("[section_id]", sectionId, false)
            }
            token?.let {
                // The separator follows the original URL's query count, e.g. /home.json?page=2
                // with token "abc" gives /home.json?page=2&token=abc.
                newUrl += "${(if(request1.url.querySize > 0) "&" else "?")}token=${it}"
            }
            locale?.let {

                if((newUrl.contains("/api/v2/s/") || newUrl.contains("/documents") || newUrl.contains("home.json") || newUrl.contains("/forms/")) && !it.isBlank()) {

                    // Checking newUrl for "?" makes locale follow an added token with "&", giving
                    // ?token=abc&locale=en.
                    newUrl += "${(if(newUrl.contains("?")) "&" else "?")}locale=${it}"
                }
            }
            // The request is rebuilt only when some substitution or parameter changed the URL.
            if (newUrl != url) {
                request1 = request1.newBuilder().url(newUrl).build()
            }
        }

        return chain.proceed(request1)
    }
}
