package com.branelor.media.news.provider.repository.remote.api.models

import androidx.annotation.Keep
import bp.b_2
import com.branelor.api.models.MetaResponse

/**
 * Both fields default to null, so a response missing "articles" or "meta" still parses.
 */
@Keep
data class NewsArticlesResponse(

    @field:b_2("articles")
    val articles: List<NewsArticleDTO>? = null,

    @field:b_2("meta")
    val meta: MetaResponse? = null
)
