/*
 * Reply holding the failing exception; its id is always null.
 */
package app.reply

class FailedReply(cause: Exception) : Reply {
    val cause: Throwable = cause

    override val id: String?
        get() = null
}
