/*
 * Requests the Firebase installation ID and routes the success, failure and cancel callbacks into
 * the producer channel, all with mode 1.
 */
package app.pririlor.callbacks

import com.google.firebase.installations.FirebaseInstallations
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import pushtoken.Success

class InstallationIdFetcher {
    suspend fun fetchId(channel: ProducerScope<Success>) {
        val id = FirebaseInstallations.getInstance().id
        id.addOnSuccessListener(TokenSender(channel, 1))
        id.addOnFailureListener(TaskFailureListener(channel, 1))
        id.addOnCanceledListener(TaskFailureListener(channel, 1))
        // Suspends until the channel closes, so the producer stays open for the callbacks.
        channel.awaitClose()
    }
}
