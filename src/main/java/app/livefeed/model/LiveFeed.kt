/*
 * Immutable live-feed post identified through BaseIdEntity by feedId, carrying status, author,
 * relative time, avatar and attached images, with hand-written hashCode and toString.
 */
package app.livefeed.model

import app.model2.BaseIdEntity

data class LiveFeed(
    val status: String,
    val live_feed_images: List<LiveFeedImage>,
    val author: String,
    val time_ago: String,
    val feedId: Long,
    val avatar: String,
) : BaseIdEntity(feedId) {
    /**
     * Camel-case alias that returns the same list as live_feed_images.
     */
    val liveFeedImages: List<LiveFeedImage>
        get() = live_feed_images

    // Hashed and printed in id, status, author, time_ago, avatar, live_feed_images order.
    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash, so reordering these
        // lines changes every hash value.
        var result = feedId.hashCode()
        result = result * 31 + status.hashCode()
        result = result * 31 + author.hashCode()
        result = result * 31 + time_ago.hashCode()
        result = result * 31 + avatar.hashCode()
        result = result * 31 + live_feed_images.hashCode()
        return result
    }

    override fun toString(): String =
        "LiveFeed(id=$feedId, status=$status, author=$author, time_ago=$time_ago, avatar=$avatar, live_feed_images=$live_feed_images)"
}
