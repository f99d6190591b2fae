package app.chat.actions

/**
 * What the thread screen shows: the recipient picker of a new thread (NewThread, RECIPIENTS), or
 * a thread's messages (ExistingThread, MESSAGES).
 */
enum class ThreadMode {
    NewThread,
    ExistingThread,
    MESSAGES,
    RECIPIENTS
}
