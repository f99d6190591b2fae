package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import json.JsonName

/**
 * A missing "questions" key yields null, not an empty list.
 */
@Keep
data class QuestionListDTO(
    @JsonName("questions") val questions: List<QuestionDTO>? = null,
)
