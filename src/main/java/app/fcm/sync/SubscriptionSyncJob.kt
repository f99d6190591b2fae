package app.fcm.sync

import app.auth.state.Authenticated
import app.result.ApiSuccess
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once per push token: syncs the server subscriptions, then registers the token and
 * resubscribes groups only for the features the response marks enabled.
 */
internal class SubscriptionSyncJob(
    private val service: BlackHatFirebaseMessagingService,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = service.getSubscriptionsUseCase.invoke()
        // Any non-success response skips both steps, so a failed fetch never registers the token
        // or touches group subscriptions.
        if (response !is ApiSuccess) return
        val subscriptions = response.data
        if (subscriptions.notifications.enabled) {
            val authRepository = service.authRepository
            // The token is registered only while signed in, since it is bound to the current
            // account id.
            if (authRepository.authState.value is Authenticated) {
                authRepository.registerPushToken(authRepository.accountId.value, token)
            }
        }
        if (subscriptions.groups.enabled) {
            service.createDeviceAndResubscribeToGroupsUseCase.invoke()
        }
    }
}
