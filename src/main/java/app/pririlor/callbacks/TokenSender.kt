package app.pririlor.callbacks

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.ProducerScope
import pushtoken.Success

// Mode 0 forwards the FCM token, mode 1 the Firebase installation ID; both send the same result.
class TokenSender(
    val channel: ProducerScope<Success>,
    val mode: Int
) : Lambda<Unit>(1), (String?) -> Unit {
    /**
     * Both modes send the same Success; a null token throws here rather than sending an empty
     * value.
     */
    override fun invoke(token: String?) {
        when (mode) {
            0 -> channel.trySend(
                Success(
                    token!!
                )
            )
            else -> channel.trySend(
                Success(
                    token!!
                )
            )
        }
    }
}
