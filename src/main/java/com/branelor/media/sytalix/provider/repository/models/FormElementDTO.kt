package com.branelor.media.sytalix.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * One element (question, statement, section) of a form (JSON:API "elements"), with its choices.
 */
@Type("elements")
@JsonIgnoreProperties(ignoreUnknown = true)
class FormElementDTO {
    @Id
    var id: String? = null
    var title: String? = null
    var position: Int? = null
    @JsonProperty("element_type")
    var elementType: String? = null
    var config: FormElementConfigDTO? = null
    @Relationship("element_choices")
    var elementChoices: List<ElementChoiceDTO>? = null
}

@JsonIgnoreProperties(ignoreUnknown = true)
class FormElementConfigDTO {
    var description: String? = null
    @JsonProperty("required_answer")
    var requiredAnswer: Boolean? = null
    @JsonProperty("characters_limit")
    var charactersLimit: Int? = null
    @JsonProperty("is_dropdown")
    var isDropdown: Boolean? = null
    @JsonProperty("date_time_type")
    var dateTimeType: String? = null
    @JsonProperty("left_label")
    var leftLabel: String? = null
    @JsonProperty("right_label")
    var rightLabel: String? = null
    @JsonProperty("upper_bound")
    var upperBound: Int? = null
}

/** A choice of a choice element (JSON:API "element_choices"). */
@Type("element_choices")
@JsonIgnoreProperties(ignoreUnknown = true)
class ElementChoiceDTO {
    @Id
    var id: String? = null
    var title: String? = null
}
