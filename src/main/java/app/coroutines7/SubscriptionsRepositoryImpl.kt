/*
 * Fetches a user's subscriptions from the API and sorts them into a Subscriptions value: the media
 * entry, the rooms entry and a list of all others. An unsuccessful response becomes Error with
 * UnknownFailure. A missing body yields an empty list, so media and rooms are then built disabled
 * with empty settings.
 */
package app.coroutines7

import app.audio.DispatchersProvider
import app.subscription.Subscription
import app.subscription.Subscriptions
import app.subscriptions.SubscriptionsApi
import app.prefs.orFalse
import result.Success
import result.states.Error
import result.states.Response
import result.states.UnknownFailure

class SubscriptionsRepositoryImpl(
    private val api: SubscriptionsApi,
    private val mapper: DispatchersProvider,
) : ContentLocalSource {

    override suspend fun fetchSubscriptions(userId: Int): Response<Subscriptions> {
        // api call
        val res = api.getSubscriptions(userId)
        if (!res.isSuccessful) {
            return Error(UnknownFailure.INSTANCE)
        }

        // subscription dtos
        val subscriptions = res.body()?.subscriptions.orEmpty()

        // media and rooms subscriptions
        val mediaSubscription = subscriptions.firstOrNull { it.name == "media" }.let { sub ->
            Subscription(
                isEnabled = sub != null,
                settings = sub?.settings?.toSettingsMap() ?: emptyMap()
            )
        }
        // Media is enabled whenever its entry exists, but rooms is enabled only when mobileEnabled
        // is true. A missing entry or a null value counts as false.
        val roomsSubscription = subscriptions.firstOrNull { it.name == "rooms" }.let { sub ->
            Subscription(
                isEnabled = sub?.mobileEnabled.orFalse(),
                settings = sub?.settings?.toSettingsMap() ?: emptyMap()
            )
        }

        // other subscriptions
        val chatSubscriptions = subscriptions
            .filter { it.name != "media" && it.name != "rooms" }
            .mapNotNull {
                // Entries without a name are dropped, and every remaining entry is marked disabled
                // whatever the response says.
                it.name ?: return@mapNotNull null
                val settings = it.settings?.toSettingsMap().orEmpty()
                Subscription(settings = settings, isEnabled = false)
            }
            .asReadOnlyList()

        return Success(
            Subscriptions(mediaSubscription, roomsSubscription, chatSubscriptions)
        )
    }
}
