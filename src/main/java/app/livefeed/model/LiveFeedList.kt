package app.livefeed.model

data class LiveFeedList(
    val totalPages: Int,
    val totalCount: Int,
    val liveFeed: List<LiveFeed>
) {

    // Hashed and printed in liveFeed, totalPages, totalCount order.
    override fun hashCode(): Int = (liveFeed.hashCode() * 31 + totalPages) * 31 + totalCount

    override fun toString(): String =
        "LiveFeedList(liveFeed=$liveFeed, totalPages=$totalPages, totalCount=$totalCount)"
}
