/*
 * Requests the FCM token and routes the success, failure and cancel callbacks into the producer
 * channel, all with mode 0.
 */
package app.pririlor.callbacks

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import pushtoken.Success

class FcmTokenFetcher {
    suspend fun fetchToken(channel: ProducerScope<Success>) {
        val token = FirebaseMessaging.getInstance().token
        token.addOnSuccessListener(TokenSender(channel, 0))
        token.addOnFailureListener(TaskFailureListener(channel, 0))
        token.addOnCanceledListener(TaskFailureListener(channel, 0))
        // Suspends until the channel closes, so the producer stays open for the callbacks.
        channel.awaitClose()
    }
}
