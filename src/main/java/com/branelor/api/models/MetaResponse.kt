package com.branelor.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Paging information sent with a list response; some sections add their own fields. */
@Keep
open class MetaResponse(
    @SerializedName("total_pages") val totalPages: Int? = null,
    @SerializedName("total_items") val totalItems: Int? = null,
    @SerializedName("links") val links: MetaLinksResponse? = null,
)

/** Links to the first, previous, next and last page of a list. */
@Keep
data class MetaLinksResponse(
    @SerializedName("first") val first: String? = null,
    @SerializedName("prev") val prev: String? = null,
    @SerializedName("next") val next: String? = null,
    @SerializedName("last") val last: String? = null,
)
