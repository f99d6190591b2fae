/*
 * Fetches one page of combined feeds from the API and turns the response into a ValsaLinList. Each
 * entry becomes either a NewsUI or a LiveFeed. The page count is read from the response's paging
 * links, and an estimated total count is derived from it.
 */
package valsalin

import app.coroutines6.SyncSource
import app.livefeed.model.LiveFeed
import app.livefeed.model.LiveFeedImage
import app.model2.ValsaLinList
import app.prefs.unboxLong
import com.branelor.app.home.combined.provider.api.models.ValsaLinListDTO
import com.branelor.media.news.ui.model.NewsUI

class ValsaLinPagingSource(
    private val dependencies: ValsaLinDependencies,
    private val page: Long,
    private val cursor: Long?,
    private val categoryId: Int?,
    private val sourceId: Int?
) : SyncSource() {
    /**
     * Calls the API with the constructor values and a fixed image limit of 10.
     */
    override suspend fun fetchSuspend(): Any? = dependencies.api.fetchCombinedFeeds(
        sectionId = page,
        filterId = cursor,
        page = categoryId,
        pageSize = sourceId,
        maxImages = 10
    )

    /**
     * A null input or a null feed list gives an empty element list. With no usable last link,
     * maxPage falls back to 1.
     */
    override fun transform(input: Any?): Any? = with(dependencies) {
        val source = input as ValsaLinListDTO?
        val feedList = source?.combinedFeeds?.map {
            // Only the source "article" becomes NewsUI. Any other value, null included, becomes a
            // LiveFeed. Missing text fields become empty strings, and missing image sizes default
            // to 400.
            when (it.source) {
                "article" -> NewsUI(
                    id = it.id.unboxLong(),
                    title = it.title ?: "",
                    content = it.content ?: "",
                    timeAgo = it.time_ago ?: "",
                    contentText = it.content_text ?: "",
                    author = it.author ?: "",
                    authorAvatar = it.author_avatar ?: "",
                    coverImage = it.cover_image ?: "",
                    urlToImage = it.link ?: "",
                    galleryImages = it.gallery_images ?: emptyList()
                )
                else -> {
                    LiveFeed(
                        feedId = it.id ?: 0L,
                        status = it.status ?: "",
                        author = it.author ?: "",
                        time_ago = it.time_ago ?: "",
                        avatar = it.author_avatar ?: "",
                        live_feed_images = it.live_feed_images?.map { img ->
                            LiveFeedImage(
                                id = img.id.unboxLong(),
                                url = img.url ?: "",
                                alt_text = img.alt_text ?: "",
                                height = img.height ?: 400,
                                width = img.width ?: 400
                            )
                        } ?: emptyList()
                    )
                }
            }
        } ?: emptyList()

        // The page count is taken from the "page_no" parameter of the last-page link
        val maxPage = source?.meta?.links?.last?.takeIf { it.isNotEmpty() }
            ?.substringAfter("page_no=")?.substringBefore("&")?.toInt() ?: 1

        // The page value is cut between "page_no=" and the next "&", so "page_no=5&x=1" gives 5.
        // If what remains isn't a number, toInt throws.
        ValsaLinList(
            elements = feedList,
            totalPages = maxPage
        ).apply {
            // Assumes 20 items per page. A page with 7 items gives 7. A full page with maxPage 5
            // gives 100. A full single page gives 20.
            totalCount = when {
                elements.size < 20 -> elements.size
                maxPage > 1 -> maxPage * 20
                else -> 20
            }
        }
    }

    /**
     * Ignores its input and always returns an empty list.
     */
    override fun consume(input: Any?): Any? = ValsaLinList()
}
