package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import json.JsonName

/**
 * The JSON key "reviewedBy" maps to reviewer; nullable fields allow partial or ungraded results.
 */
@Keep
data class QuestionResultDTO(
    @JsonName("question") val question: QuestionDTO? = null,
    @JsonName("answerText") val answerText: String? = null,
    @JsonName("selectedChoices") val selectedChoices: List<QuestionChoiceDTO>? = null,
    @JsonName("pointsGiven") val pointsGiven: String? = null,
    @JsonName("feedback") val feedback: String? = null,
    @JsonName("reviewedBy") val reviewer: TeacherDTO? = null,
    @JsonName("autoGraded") val autoGraded: Boolean? = null,
)
