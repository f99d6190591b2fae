/*
 * Wraps one response of the article list: the parsed articles and a meta object. Each is null when
 * its key is absent.
 */
package com.branelor.media.news.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.branelor.api.models.MetaResponse

@Keep
data class NewsArticlesResponse(

    @field:SerializedName("articles")
    val articles: List<NewsArticleDTO>? = null,

    @field:SerializedName("meta")
    val meta: MetaResponse? = null
)
