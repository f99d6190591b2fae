package app.content.remote

import app.content.client.ContentClient
import app.subscription.Subscriptions

/** The subscriptions already fetched for a school client, kept by the client. */
class ContentRemoteSource(private val client: ContentClient) {
    fun cached(clientId: Int): Subscriptions? = client.get(clientId)

    fun store(clientId: Int, subscriptions: Subscriptions) = client.put(clientId, subscriptions)
}
