/*
 * Turns raw menu and news list responses into domain pages. Each missing field becomes an empty
 * string or 0L, and the shared AttachmentMapper supplies each page count from the response meta.
 * The menu mapping is a member extension on MenusResponse, so it can only be called with this
 * holder in scope. Nothing is kept between calls.
 */
package dining.api

import app.menu2.Disclaimer
import app.menu2.Menu
import app.menu2.Menus
import app.news.NewsArticle
import app.news.NewsArticles
import com.branelor.media.dining.provider.repository.remote.api.models.MenusResponse
import com.branelor.media.news.provider.repository.remote.api.models.NewsArticlesResponse
import java.text.SimpleDateFormat
import java.util.Locale
import pagination.AttachmentMapper

/**
 * Maps list responses (menus, articles) to their pages with the attachment mapper's page count;
 * it holds no page state.
 */
class MenusPaginationHolder(
    val basePaginationDataMapper: AttachmentMapper
) {
    /** A page of menus; each menu's date (yyyy-MM-dd) is also given as month, weekday and day. */
    fun MenusResponse.toMenus(): Menus = Menus(
        menus = menus.orEmpty().map { menu ->
            val date = menu.date.orEmpty()
            // A blank or malformed date makes parse throw, and runCatching turns that into null;
            // month, weekday and day then stay empty while date keeps the raw text. Parsing uses
            // Locale.US, but the labels use the device locale, so a March date gives Mar in
            // English. New formatters are created for each menu, so no formatter instance is
            // shared.
            val day = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date) }.getOrNull()
            // A missing id becomes 0L, so several menus without ids share that value.
            Menu(
                id = menu.id ?: 0L,
                name = menu.name.orEmpty(),
                breakfast = menu.breakfast.orEmpty(),
                lunch = menu.lunch.orEmpty(),
                dinner = menu.dinner.orEmpty(),
                date = date,
                month = day?.let { SimpleDateFormat("MMM", Locale.getDefault()).format(it) }.orEmpty(),
                dayOfWeek = day?.let { SimpleDateFormat("EEE", Locale.getDefault()).format(it) }.orEmpty(),
                dayOfMonth = day?.let { SimpleDateFormat("d", Locale.getDefault()).format(it) }.orEmpty(),
            )
        },
        totalPages = basePaginationDataMapper.pageCount(meta),
        disclaimer = Disclaimer(
            meta?.disclaimer?.fdaStatement.orEmpty(),
            meta?.disclaimer?.mobileLinkText.orEmpty(),
        ),
    )

    /** A page of articles with the page count. */
    fun mapPageInfo(body: NewsArticlesResponse): NewsArticles = NewsArticles(
        articles = body.articles.orEmpty().map { article ->
            NewsArticle(
                id = article.id ?: 0L,
                title = article.title.orEmpty(),
                content = article.content.orEmpty(),
                contentText = article.contentText.orEmpty(),
                timeAgo = article.timeAgo.orEmpty(),
                author = article.author.orEmpty(),
                authorAvatar = article.authorAvatar.orEmpty(),
                coverImage = article.coverImage.orEmpty(),
                link = article.link.orEmpty(),
                galleryImages = article.galleryImages.orEmpty(),
            )
        },
        totalPages = basePaginationDataMapper.pageCount(body.meta),
    )
}
