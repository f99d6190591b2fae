/*
 * OkHttp interceptor that rewrites each outgoing request from the mutable classId, wardId and
 * locale fields, where a null field is simply skipped. It first fills a class-id path placeholder,
 * then attaches locale or ward id depending on the host and on whether the path has a "query"
 * segment, and finally proceeds with the rebuilt request.
 */
package api.interceptors

import app.prefs.isNotBlank
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class RequestInterceptor() : Interceptor {

    var classId: String? = null

    var wardId: String? = null

    var locale: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().build()

        var request1 = request
        var url = request1.url

        // Only requests to the app's own backends get the ward and locale parameters.
        val isAppApi = listOf("thrillshare", "edurooms", "appsync-api").firstOrNull { url.host.contains(it) }.isNotBlank()

        // Only the first "[class_id]" segment is replaced, e.g. /classes/[class_id]/posts with
        // classId "42" becomes /classes/42/posts.
        if (url.host.contains("rooms-api.") || url.host.contains("lms-")) {
            classId?.let {
                url = url.newBuilder()
                    .apply { if (url.pathSegments.contains("[class_id]")) setPathSegment(url.pathSegments.indexOf("[class_id]"), it) }
                    .build()
            }
        }
        with(url.newBuilder()) {
            if (!url.pathSegments.contains("query") && isAppApi) {
                locale?.takeIf { request.method == "GET" }?.apply {
                    // An existing non-empty locale parameter wins, so a caller-supplied value is
                    // kept.
                    if (url.queryParameter("locale").isNullOrEmpty()) addQueryParameter("locale", this)
                }
            } else {
                // This branch also runs for non-app hosts, so the isAppApi check is needed; the
                // name built here is "lms_ward_id".
                wardId?.takeIf { isAppApi }?.let { addQueryParameter("Lms-Ward-Id".replace("-", "_").lowercase(Locale.ROOT), it) }
            }
            url = build()
        }

        request1 = request1.newBuilder().apply {
            // For app API requests the ward id goes in a header when the path has no "query"
            // segment and in the query string when it does, never both.
            if (!url.pathSegments.contains("query") && isAppApi && request1.header("Lms-Ward-Id") == null)
                wardId?.let { header("Lms-Ward-Id", it) }
            url(url)
        }.build()

        return chain.proceed(request1)
    }
}
