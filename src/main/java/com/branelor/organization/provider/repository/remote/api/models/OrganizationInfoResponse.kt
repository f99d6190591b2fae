/*
 * Top-level Gson target: the "secondary_organizations" array becomes schools and the parent's flag
 * object becomes featureFlags, each null when missing.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrganizationInfoResponse(
    @field:SerializedName("secondary_organizations")
    val schools: List<SchoolDTO>? = null,
    @field:SerializedName("parent_organization_feature_flags")
    val featureFlags: FeatureFlagsDTO? = null
)
