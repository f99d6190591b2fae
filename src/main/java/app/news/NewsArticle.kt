/*
 * Holds one news item's text, author, images, link and relative time label.
 */
package app.news

data class NewsArticle(
    val id: Long,
    val title: String,
    val content: String,
    val contentText: String,
    val timeAgo: String,
    val author: String,
    val authorAvatar: String,
    val coverImage: String,
    val link: String,
    val galleryImages: List<String>
)
