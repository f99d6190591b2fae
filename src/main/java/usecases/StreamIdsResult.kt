package usecases

/**
 * Outcome of sending stream ids to the server: [StreamIdsSuccess] or [ErrorResult].
 */
sealed class StreamIdsResult

/**
 * The server took the stream ids.
 */
object StreamIdsSuccess : StreamIdsResult() {
    override fun toString(): String = "Success"
}
