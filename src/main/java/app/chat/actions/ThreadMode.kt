package app.chat.actions

/**
 * What the thread screen shows: a new thread being composed (NewThread), the recipients to pick
 * (RECIPIENTS), or a thread's messages (MESSAGES).
 */
enum class ThreadMode {
    NewThread,
    MESSAGES,
    RECIPIENTS;

    companion object {
        /** A thread that exists (one just sent to, say) shows its messages. */
        @JvmField
        val ExistingThread = MESSAGES
    }
}
