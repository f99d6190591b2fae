/*
 * Adds authentication to each request before passing it down the chain. Ordinary requests get the
 * token in an Authorization header. Requests to the realtime subscription endpoint instead get a
 * graphql-ws WebSocket protocol header and a Base64 JSON header query parameter carrying the API
 * host and the token. They also get a Base64 empty payload parameter and a wss scheme.
 */
package app.network.auth

import android.util.Base64
import app.auth.api.AuthRepository
import com.branelor.badges.remote.models.SubscriptionHeaderDTO
import com.google.gson.Gson
import httpclient.Interceptor
import httpclient.InterceptorChain
import httpclient.Request
import httpclient.RequestBuilder
import httpclient.Response
import httpclient.internal.RealInterceptorChain

class AuthHeaderInterceptor(
    private val authRepository: AuthRepository
) : Interceptor {

    override fun intercept(chain: InterceptorChain): Response {

        // The cast throws ClassCastException if the chain is any other implementation.
        val realChain = chain as RealInterceptorChain

        val token = authRepository.getToken()

        val isAppSync = realChain.request.url.url.endsWith("appsync-realtime-api")

        val request: Request = with(realChain.request) {
            RequestBuilder(this).apply {
                if (isAppSync) {
                    header("Sec-WebSocket-Protocol", "graphql-ws")
                } else {
                    header("Authorization", token)
                }
                url = this@with.url.newBuilder().apply {
                    if (isAppSync) {
                        // The header names the plain API host, made by swapping
                        // appsync-realtime-api for appsync-api in the realtime host, together with
                        // the token, serialized as UTF-8 JSON and then Base64.
                        val apiHeader = Base64.encodeToString(
                            Gson().toJson(
                                SubscriptionHeaderDTO(
                                    this@with.url.host.replace("appsync-realtime-api", "appsync-api"),
                                    token
                                )
                            ).toByteArray(Charsets.UTF_8),
                            Base64.DEFAULT
                        )
                        addQueryParameter("header", apiHeader)
                    }
                }.build()
            }.build()
        }

        return realChain.proceed(
            if (request.url.url.endsWith("appsync-realtime-api")) RequestBuilder(request).apply {
                val payload =
                    Base64.encodeToString(
                        "{}".toByteArray(Charsets.UTF_8),
                        Base64.DEFAULT
                    )
                url("${request.url}&payload=$payload".replace("https", "wss"))
            }.build() else request
        )
    }
}
