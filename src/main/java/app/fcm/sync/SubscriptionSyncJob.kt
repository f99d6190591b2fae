/*
 * Coroutine body that loads the user's push subscription settings for a given token and handles
 * each enabled setting. The rooms setting registers the token for the signed-in user, and the
 * media setting subscribes to the first-org groups. Both settings are checked independently, so
 * either, both or neither may run. A non-Success response or a null result ends the job with no
 * action.
 */
package app.fcm.sync

import app.prefs.SuccessState
import result.Success
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService
import kotlinx.coroutines.CoroutineScope

internal class SubscriptionSyncJob(
    private val service: BlackHatFirebaseMessagingService,
    private val token: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = service.getSubscriptionsUseCase.invoke()
        if (response !is Success) return
        val subscriptions = response.result ?: return
        // Rooms pushes go to the signed-in account; the media pushes come through the groups.
        if (subscriptions.roomsSubscription.isEnabled) {
            val authRepository = service.authRepository
            // Registers only when loginState holds a SuccessState whose data is true; any other
            // state skips registration without retry.
            if ((authRepository.loginState.value as? SuccessState)?.data == true) {
                authRepository.registerPushToken(authRepository.userId, token)
            }
        }
        if (subscriptions.mediaSubscription.isEnabled) {
            service.firstOrgPushSubscriber.subscribeToFirstOrgGroups()
        }
    }
}
