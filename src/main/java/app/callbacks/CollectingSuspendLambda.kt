package app.callbacks

import app.core.ClassItemBinding
import java.util.concurrent.atomic.AtomicInteger
import ot.j_2
import ot.t_2

// Receives and handles queued messages until no message is pending any more.
suspend fun collectingSuspendLambda(holder: ClassItemBinding) {
    // The caller must count at least one pending message before this starts.
    check((holder.pending as AtomicInteger).get() > 0)
    // Runs once per pending count, so messages counted during handling are served by this same
    // loop.
    do {
        ys.c_2.m((holder.scope as mt.y_2).l())
        val handler = holder.handler as suspend (Any?) -> Any?
        val channel: t_2 = holder.channel as j_2
        handler(channel.g())
    } while ((holder.pending as AtomicInteger).decrementAndGet() != 0)
}
