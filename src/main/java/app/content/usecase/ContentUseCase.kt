package app.content.usecase

import app.content.remote.ContentRemoteSource
import app.coroutines7.ContentLocalSource
import app.subscription.Subscriptions
import result.Success
import result.states.Response

/**
 * The subscriptions of a school client: those already fetched, else fetched from the server and
 * kept when the fetch succeeds. A failed fetch is returned as it is and not kept.
 */
class ContentUseCase(
    private val local: ContentLocalSource,
    private val remote: ContentRemoteSource,
) {
    suspend operator fun invoke(clientId: Int): Response<Subscriptions> {
        remote.cached(clientId)?.let { return Success(it) }
        val result = local.fetchSubscriptions(clientId)
        val subscriptions = (result as? Success)?.result
        if (subscriptions != null) remote.store(clientId, subscriptions)
        return result
    }
}
