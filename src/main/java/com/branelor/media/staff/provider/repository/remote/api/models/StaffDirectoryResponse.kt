package com.branelor.media.staff.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import json.Json

/**
 * All three lists are optional; a response may populate any one of directory, directories or
 * results.
 */
@Keep
data class StaffDirectoryResponse(
    @Json("directory")
    val directory: List<StaffMemberResponse>? = null,
    @Json("directories")
    val directories: List<StaffMemberResponse>? = null,
    @Json("results")
    val results: List<StaffMemberResponse>? = null,
    @Json("meta")
    val meta: MetaResponse? = null
)
