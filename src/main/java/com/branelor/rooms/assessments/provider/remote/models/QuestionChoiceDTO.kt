package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import json.JsonName

@Keep
data class QuestionChoiceDTO(
    @JsonName("id") val id: String? = null,
    @JsonName("questionId") val questionId: String? = null,
    @JsonName("title") val title: String? = null,
    @JsonName("correctAnswer") val isCorrectAnswer: Boolean? = null,
)
