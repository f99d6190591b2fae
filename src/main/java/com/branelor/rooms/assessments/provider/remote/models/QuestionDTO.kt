package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import json.JsonName

/**
 * Position and points arrive as strings, so numeric use needs parsing; every field may be null.
 */
@Keep
data class QuestionDTO(
    @JsonName("id") val id: String? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("description") val description: String? = null,
    @JsonName("position") val position: String? = null,
    @JsonName("points") val points: String? = null,
    @JsonName("requiredAnswer") val requiredAnswer: Boolean? = null,
    @JsonName("questionType") val questionType: String? = null,
    @JsonName("choices") val choices: List<QuestionChoiceDTO>? = null,
)
