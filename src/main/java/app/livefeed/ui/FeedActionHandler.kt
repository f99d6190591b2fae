/*
 * A zero-argument callback that acts on the model's current feed data source, chosen by opcode. 0
 * invalidates it, 1 retries it, and any other value calls onCleared. Nothing happens when there is
 * no source.
 */
package app.livefeed.ui

class FeedActionHandler(private val model: LiveFeedViewModel, private val opcode: Int) : Function0<Unit> { override fun invoke(): Unit = when (opcode) {
    0 -> { model.dataSourceFactory.feedDataSource?.invalidate() }
    1 -> { model.dataSourceFactory.feedDataSource?.retry() }
    else -> { model.dataSourceFactory.feedDataSource?.onCleared() }
}.let { }
}
