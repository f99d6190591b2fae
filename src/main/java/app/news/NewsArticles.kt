/*
 * Pairs one page of news articles with the total page count.
 */
package app.news

data class NewsArticles(
    val articles: List<NewsArticle>,
    val totalPages: Int
)
