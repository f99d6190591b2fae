/*
 * Exposes the repository's badge list and latest badge update as read-only flows, and drives two
 * actions against the repository: launching a badge-count reset mutation on an IO coroutine, and
 * tearing down the shared websocket subscription. Every member casts badgeRepository to
 * BadgeRepositoryImpl, so any other BadgeRepository makes them throw ClassCastException.
 * Disconnecting sends a disconnect command for the current subscription id first, then decrements
 * the subscription's counter.
 */
package app.badges

import badges.BadgeRecord
import com.branelor.badges.remote.models.BadgeSubscriptionDisconnectCommand
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BadgeManager(
    val badgeRepository: BadgeRepository,
) {

    val userBadges = (badgeRepository as BadgeRepositoryImpl).userBadges

    val badgeUpdates: StateFlow<BadgeRecord?> = (badgeRepository as BadgeRepositoryImpl).badgeUpdates

    /**
     * Returns at once; SendBadgeMutationJob catches and logs its own exceptions, so a failed
     * mutation never cancels the given scope.
     */
    fun launchBadgeMutation(classId: String, badgeType: String, scope: CoroutineScope) {
        scope.launch(
            Dispatchers.IO, block = SendBadgeMutationJob(
                this, classId, badgeType
            )
        )
    }

    /**
     * Closes the connection to our websocket for badge updates if there are no
     * other listeners left.
     */
    fun disconnectBadges() {
        val repo = badgeRepository as BadgeRepositoryImpl
        val subId = repo.subscriptionId
        if (subId != null) {
            val socket = repo.subscription
            if (socket != null) {
                // The identifier is the UUID that subscribe sent in its subscription message.
                val command = Gson().toJson(BadgeSubscriptionDisconnectCommand(identifier = subId.toString()))
                socket.sendCommand(command)
            }
        }
        val repoSub = repo.subscription
        // The prefix decrement changes the counter before the comparison: a counter of 2 becomes 1
        // and leaves the socket open, while 1 becomes 0 and closes it.
        if (repoSub != null && --repoSub.counter == 0) {
            try {
                val listener = repoSub.socket
                if (listener != null) {
                    // 1000 is the WebSocket normal-closure code.
                    listener.webSocket?.close(1000, null)
                    listener.webSocket = null
                    listener.outgoingChannel.close(null)
                }
                repoSub.socket = null
            } catch (e: Exception) {
                // failures while closing the socket are ignored
            }
        }
        repo.subscription = null
    }
}
