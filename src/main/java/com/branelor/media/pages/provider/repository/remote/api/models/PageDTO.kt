package com.branelor.media.pages.provider.repository.remote.api.models

import androidx.annotation.Keep
import bp.b_2

@Keep
data class PageDTO(
    @b_2("name") val name: String? = null,
    @b_2("content") val content: String? = null,
)
