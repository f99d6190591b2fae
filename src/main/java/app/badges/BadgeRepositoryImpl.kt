/*
 * Keeps the user's badges and the latest single badge update as state flows, filled first by a
 * GraphQL query and then by a websocket subscription. subscribe fetches the initial list, opens a
 * socket through the factory, sends an init message and then a subscription message tagged with a
 * fresh UUID. It then consumes the command channel, suspending the caller until that channel
 * closes. subscription and subscriptionId are public and mutable so BadgeManager can read them to
 * disconnect.
 */
package app.badges

import app.auth.api.AuthRepository
import app.badgedata.BadgeMapper
import badges.BadgeRecord
import app.core.BadgesWebSocketFactory
import app.graphql.Connector
import app.socket.SessionCommandSender
import com.apollographql.apollo3.exception.ApolloException
import com.branelor.badges.remote.models.SubscriptionInit
import com.google.gson.Gson
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class BadgeRepositoryImpl(
    ssoClientId: Int,
    val connector: Connector,
    val webSocketFactory: BadgesWebSocketFactory,
    val authRepository: AuthRepository,
    val mapper: BadgeMapper,
    badgesURL: String,
) : BadgeRepository {

    /**
     * Set by subscribe; BadgeManager.disconnectBadges clears it.
     */
    var subscription: SessionCommandSender? = null

    /**
     * A new random value is stored on each subscribe; nothing here resets it.
     */
    var subscriptionId: UUID? = null

    val userBadgesState: MutableStateFlow<List<BadgeRecord>> = MutableStateFlow(emptyList())
    val userBadges: StateFlow<List<BadgeRecord>> = userBadgesState.asStateFlow()

    val badgeUpdateState: MutableStateFlow<BadgeRecord?> = MutableStateFlow(null)
    val badgeUpdates: StateFlow<BadgeRecord?> = badgeUpdateState.asStateFlow()

    /**
     * For example, ssoClientId 42 gives "urn:branelor:global:sso:client:42", the value sent with
     * every badge query and mutation.
     */
    val clientId: String = "urn:branelor:global:sso:client:$ssoClientId"

    /**
     * Queries badges for the current user and clientId; any exception goes to the caller.
     */
    suspend fun fetchConnectionInfo() =
        connector.apolloClient().query(GetUserBadgesQuery(authRepository.userId, clientId)).execute()

    suspend fun subscribe(scope: CoroutineScope) {
        // An ApolloException or missing data yields an empty list, so the flow is reset rather
        // than left holding old badges. Other exception types thrown here escape subscribe,
        // because they are outside the later try.
        val badges: List<BadgeRecord> = try {
            fetchConnectionInfo().data?.let { data -> mapper.mapUserBadges(data.userBadges?.badges) }
                ?: emptyList()
        } catch (e: ApolloException) {
            emptyList()
        }
        userBadgesState.value = badges
        try {
            val socket = webSocketFactory.create(scope)
            subscription = socket
            val initMessage = Gson().toJson(SubscriptionInit())
            // undo the extra escaping left in the serialized init message
            socket.sendCommand(initMessage.replace("\\\\n", "").replace("\\\\u003d", "="))

            // The id is stored before it is sent, so a disconnect can refer to it.
            val id = UUID.randomUUID()
            subscriptionId = id

            // A null factory url makes URL("") throw MalformedURLException, which the outer catch
            // logs, ending subscribe before any update is read.
            subscription?.sendCommand(
                mapper.createSubscriptionMessage(
                    clientId,
                    authRepository.userId,
                    authRepository.accessToken(),
                    URL(webSocketFactory.url ?: "").host ?: "",
                    id,
                )
            )
            // consumeEach suspends until the channel closes. Error entries are only logged and do
            // not end the loop.
            subscription?.commandChannel?.consumeEach { update ->
                if (update.throwable != null) {
                    val exception = update.throwable
                    Timber.d(exception, "Error Occurred")
                } else {
                    val body = update.message?.body
                    if (body != null) {
                        try {
                            // If the mapper returns null, badgeUpdates emits null and the list
                            // stays unchanged, because takeIf on null falls back to each existing
                            // badge.
                            val badgeUpdate = mapper.mapBadgeUpdate(body)
                            badgeUpdateState.value = badgeUpdate
                            // swap in the updated badge for the one with the same class and type
                            userBadgesState.value = userBadgesState.value.map { badge ->
                                badgeUpdate?.takeIf {
                                    // Only an entry matching both fields is replaced, so an update
                                    // for class "c1" and type "t" leaves "c1"/"u" as it was. An
                                    // update matching no entry is never added to the list.
                                    it.classId == badge.classId && it.badgeType == badge.badgeType
                                } ?: badge
                            }
                        } catch (e: Exception) {
                            // A parse failure logs only its message, and the loop goes on to the
                            // next update.
                            Timber.d(e.message.toString())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Covers socket creation, both sends and the channel loop; the error is logged and
            // subscribe returns normally.
            Timber.d(e, "Error Occurred")
        }
    }

    suspend fun sendBadgeMutation(classId: String, badgeType: String) =
        connector.apolloClient().mutation(
            ResetBadgeCountMutation(
                authRepository.userId, clientId, classId, badgeType,
            )
        ).execute()
}
