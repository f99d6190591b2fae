package com.branelor.media.pages.provider.repository.remote.api.models

import androidx.annotation.Keep
import bp.b_2

@Keep
data class PagesResponse(
    @b_2("pages") val pages: List<PageDTO>? = null
)
