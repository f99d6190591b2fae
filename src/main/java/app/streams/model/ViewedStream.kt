package app.streams.model

/**
 * A stream post the reader has had on screen, with its list position.
 */
data class ViewedStream(val position: Int, val item: StreamPostUi) {
    val stream: StreamPostUi get() = item
}
