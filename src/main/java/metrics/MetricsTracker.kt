package metrics

import app.content.usecase.ContentUseCase
import app.injection.DispatchingProvider
import app.subscription.Subscriptions
import result.states.Response

/** The subscriptions of this build's school client. */
class MetricsTracker(
    private val clientId: Int,
    private val useCase: ContentUseCase,
    private val provider: DispatchingProvider,
) {
    suspend operator fun invoke(): Response<Subscriptions> = useCase(clientId)
}
