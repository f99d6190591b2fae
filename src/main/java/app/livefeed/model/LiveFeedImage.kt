/*
 * One image of a live-feed post with its URL, alt text and pixel size.
 */
package app.livefeed.model

data class LiveFeedImage(
    val id: Long,
    val url: String,
    val alt_text: String,
    val height: Int,
    val width: Int,
) {
    val altText: String
        get() = alt_text
}
