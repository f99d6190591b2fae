/*
 * A channel message holding a transform, an ack, an optional repository and the caller's context.
 */
package app.callbacks

import kotlin.coroutines.CoroutineContext

class ChannelTransform(
    val transform: Function2<Any?, Any?, Any?>,
    ack: mt.o_2,
    val channel: ChatRepository?,
    val callerContext: CoroutineContext,
) : ChannelMessage() {
    val ack: mt.n_2 = ack
}
