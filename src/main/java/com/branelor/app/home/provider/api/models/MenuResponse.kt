/*
 * Holds one day's menu as Gson parses it: each field takes the JSON key named in its
 * SerializedName, and an absent key leaves that field null.
 */
package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
data class MenuResponse(
    @field:SerializedName("id") var id: Long? = null,
    @field:SerializedName("name") var name: String? = null,
    @field:SerializedName("breakfast") var breakfast: String? = null,
    @field:SerializedName("lunch") var lunch: String? = null,
    @field:SerializedName("dinner") var dinner: String? = null,
    @field:SerializedName("date") var date: String? = null,
    @field:SerializedName("month") var month: String? = null,
    @field:SerializedName("dayOfWeek") var dayOfWeek: String? = null,
    @field:SerializedName("dayOfMonth") var dayOfMonth: String? = null,
)
