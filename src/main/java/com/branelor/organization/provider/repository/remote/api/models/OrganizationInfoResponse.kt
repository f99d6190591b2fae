package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import serialization.Json

/**
 * The JSON key names differ from the property names, so rename only the Kotlin side.
 */
@Keep
data class OrganizationInfoResponse(
    @field:Json("secondary_organizations")
    val schools: List<SchoolDTO>? = null,
    @field:Json("parent_organization_feature_flags")
    val featureFlags: FeatureFlagsDTO? = null
)
