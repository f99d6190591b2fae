/*
 * Gson model of a dining menus response: the list of menus plus its meta block, both nullable.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenusResponse(
    @SerializedName("menus")
    val menus: List<MenuResponse>? = null,
    @SerializedName("meta")
    val meta: DiningMetaResponse? = null,
)
