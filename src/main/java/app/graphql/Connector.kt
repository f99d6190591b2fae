package app.graphql

import app.auth.api.AuthRepository
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import okhttp3.OkHttpClient

/**
 * The GraphQL client of the badges endpoint [url]; its calls go through [okHttpClient], which
 * signs them for the user of [authRepository].
 */
class Connector(
    private val url: String,
    private val okHttpClient: OkHttpClient,
    val authRepository: AuthRepository,
) {
    private val client: ApolloClient by lazy {
        ApolloClient.Builder()
            .serverUrl(url)
            .okHttpClient(okHttpClient)
            .build()
    }

    fun apolloClient(): ApolloClient = client
}
