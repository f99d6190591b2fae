package app.content.client

import app.subscription.Subscriptions

/** Keeps the subscriptions fetched for each school client while the app runs. */
class ContentClient {
    private val subscriptions = mutableMapOf<Int, Subscriptions>()

    @Synchronized
    fun get(clientId: Int): Subscriptions? = subscriptions[clientId]

    @Synchronized
    fun put(clientId: Int, value: Subscriptions) {
        subscriptions[clientId] = value
    }
}
