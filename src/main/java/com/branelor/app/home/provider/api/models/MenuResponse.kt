package com.branelor.app.home.provider.api.models

import androidx.annotation.Keep

import json.Json

/**
 * All fields are nullable with null defaults, so a payload missing any key still parses and
 * callers must handle null for each value.
 */
@Keep
data class MenuResponse(
    @field:Json("id") var id: Long? = null,
    @field:Json("name") var name: String? = null,
    @field:Json("breakfast") var breakfast: String? = null,
    @field:Json("lunch") var lunch: String? = null,
    @field:Json("dinner") var dinner: String? = null,
    @field:Json("date") var date: String? = null,
    @field:Json("month") var month: String? = null,
    @field:Json("dayOfWeek") var dayOfWeek: String? = null,
    @field:Json("dayOfMonth") var dayOfMonth: String? = null,
)
