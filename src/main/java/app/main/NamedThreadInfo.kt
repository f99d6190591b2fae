/*
 * A NavigationEvent that reports the given class id, and reports threadName, not threadId, as its
 * stream id.
 */
package app.main

class NamedThreadInfo(
    private val classIdValue: String,
    @JvmField val threadId: String,
    val threadName: String?
) : NavigationEvent() {
    override fun getClassId(): String = classIdValue

    override fun getStreamId(): String? = threadName
}
