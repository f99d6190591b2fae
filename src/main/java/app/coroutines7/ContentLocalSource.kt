package app.coroutines7

import app.subscription.Subscriptions
import result.states.Response

/** Fetches the subscriptions of a school client. */
interface ContentLocalSource {
    suspend fun fetchSubscriptions(userId: Int): Response<Subscriptions>
}
