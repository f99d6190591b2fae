package com.branelor.media.sytalix.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * A form resource ("forms") of the forms service (JSON:API); its icon is an included resource.
 */
@Type("forms")
@JsonIgnoreProperties(ignoreUnknown = true)
class FormsResponseDTO {
    @Id
    var id: String? = null
    var name: String? = null
    var status: String? = null
    @JsonProperty("secondary_organization_id")
    var secondaryOrganizationId: String? = null
    @JsonProperty("close_date")
    var closeDate: String? = null
    var url: String? = null
    @JsonProperty("created_at")
    var createdAt: String? = null
    @JsonProperty("unique_id")
    var uniqueId: String? = null
    var settings: FormSettingsDTO? = null
    @JsonProperty("brand_id")
    var brandId: String? = null
    var description: String? = null
    @Relationship("icon")
    var icon: IconDTO? = null
}

@JsonIgnoreProperties(ignoreUnknown = true)
class FormSettingsDTO {
    @JsonProperty("school_app_menu_visibility")
    var schoolAppMenuVisibility: Boolean? = null
}

/** The icon resource ("icons") of a form. */
@Type("icons")
@JsonIgnoreProperties(ignoreUnknown = true)
class IconDTO {
    @Id
    var id: String? = null
    @JsonProperty("white_image_url")
    var whiteImageUrl: String? = null
}
