package ib

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.branelor.media.news.ui.model.NewsUI
import db.DiningRepositoryMapper
import app.news.NewsArticles
import result.Success

/**
 * Loads the articles of the selected school's news section page by page, limited to [filterId]
 * when one is chosen. A new source is made for each refresh (the list invalidates the old one).
 */
class NewsPagingSource(
    private val repository: DiningRepositoryMapper,
    private val filterId: Long?,
) : PagingSource<Int, NewsUI>() {

    // A refresh starts over from the first page.
    override fun getRefreshKey(state: PagingState<Int, NewsUI>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewsUI> {
        val page = params.key ?: 1
        val section = repository.currentSectionUseCase.awaitSchoolFeed()
        val result = repository.repository.fetchArticles(page, params.loadSize, section.id, filterId)
        val articles = (result as? Success<NewsArticles>)?.result
            ?: return LoadResult.Error(IllegalStateException("news page $page failed to load"))
        return LoadResult.Page(
            data = articles.articles.map {
                NewsUI(
                    id = it.id,
                    title = it.title,
                    content = it.content,
                    timeAgo = it.timeAgo,
                    contentText = it.contentText,
                    author = it.author,
                    authorAvatar = it.authorAvatar,
                    coverImage = it.coverImage,
                    urlToImage = it.link,
                    galleryImages = it.galleryImages,
                )
            },
            prevKey = if (page == 1) null else page - 1,
            nextKey = if (page < articles.totalPages) page + 1 else null,
        )
    }
}
