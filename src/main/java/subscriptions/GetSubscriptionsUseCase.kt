package subscriptions

import app.content.usecase.ContentUseCase
import app.subscription.Subscriptions
import result.states.Response

/** The subscriptions (media, rooms and the others) of the app's school client [clientId]. */
class GetSubscriptionsUseCase(
    private val clientId: Int,
    private val contentUseCase: ContentUseCase,
) {
    suspend operator fun invoke(): Response<Subscriptions> = contentUseCase(clientId)
}
