package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The graded answers of one assessment.
 */
@Keep
data class ResultsDTO(
    @SerializedName("assessmentId") val assessmentId: String? = null,
    @SerializedName("questionResults") val questionResults: List<QuestionResultDTO>? = null,
)
