package app.callbacks

import nq.h_2

/**
 * Pairs a transform with its ack handle and the caller's context.
 */
class ChannelTransform(
    val transform: Function2<Any?, Any?, Any?>,
    ack: mt.o_2,
    val channel: ChatRepository?,
    val callerContext: h_2,
) : ChannelMessage() {
    val ack: mt.n_2 = ack
}
