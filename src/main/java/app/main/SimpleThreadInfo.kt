package app.main

class SimpleThreadInfo(
    override val classId: String,
    val threadId: String?
) : NavigationEvent() {
    /**
     * The stream id is the thread id, which may be null.
     */
    override val streamId: String?
        get() = threadId
}
