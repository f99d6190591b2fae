package app.main

class NamedThreadInfo(
    override val classId: String,
    val threadId: String,
    val threadName: String?
) : NavigationEvent() {
    /**
     * The stream id is the thread name, so it may be null even though threadId is always set.
     */
    override val streamId: String?
        get() = threadName
}
