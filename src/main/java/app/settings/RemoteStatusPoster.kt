/*
 * Fetches subscriptions and, only on a Success result, posts the media subscription id to
 * messageLiveData; any other result leaves it unchanged.
 */
package app.settings

import com.branelor.media.settings.ui.NotificationsViewModel
import result.Success
import app.subscription.SubscriptionResponse

suspend fun NotificationsViewModel.postRemoteStatus() {
    val queryForSubscription = getSubscriptionsUseCase.invoke()
    if (queryForSubscription is Success) {
        val obj = queryForSubscription.result as SubscriptionResponse
        messageLiveData.value = obj.mediaSubscription.id
    }
}
