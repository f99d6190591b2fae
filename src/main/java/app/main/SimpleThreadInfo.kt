/*
 * A NavigationEvent that reports the given class id, and reports threadId, which may be null, as
 * its stream id.
 */
package app.main

class SimpleThreadInfo(
    private val classIdValue: String,
    @JvmField val threadId: String?
) : NavigationEvent() {
    override fun getClassId(): String = classIdValue

    override fun getStreamId(): String? = threadId
}
