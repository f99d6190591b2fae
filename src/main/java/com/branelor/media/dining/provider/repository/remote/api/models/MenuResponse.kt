/*
 * Gson model of one dining menu: id, name, per-meal text and date. With every parameter defaulted,
 * a missing id stays 0, while an explicit JSON null gives null.
 */
package com.branelor.media.dining.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MenuResponse (
    @SerializedName("id")
    var id: Long? = 0L,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("breakfast")
    var breakfast: String? = null,
    @SerializedName("lunch")
    var lunch: String? = null,
    @SerializedName("dinner")
    var dinner: String? = null,
    @SerializedName("date")
    var date: String? = null
)
