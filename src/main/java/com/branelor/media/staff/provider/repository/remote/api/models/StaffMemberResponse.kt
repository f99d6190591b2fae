/*
 * Gson target for one staff member's JSON object, mapping each snake_case key named in an
 * annotation onto a property.
 */
package com.branelor.media.staff.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON stays null.
 */
@Keep
data class StaffMemberResponse(
    @SerializedName(value = "id") val id: Long? = null,
    @SerializedName(value = "full_name") val fullName: String? = null,
    @SerializedName(value = "first") val first: String? = null,
    @SerializedName(value = "last") val last: String? = null,
    @SerializedName(value = "title") val title: String? = null,
    @SerializedName(value = "department") val department: String? = null,
    @SerializedName(value = "email") val email: String? = null,
    @SerializedName(value = "phone_number") val phoneNumber: String? = null,
    @SerializedName(value = "link") val link: String? = null,
    @SerializedName(value = "avatar") val avatar: String? = null,
    @SerializedName(value = "filter_color") val filterColor: String? = null
)
