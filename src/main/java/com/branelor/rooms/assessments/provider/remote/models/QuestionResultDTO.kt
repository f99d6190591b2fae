/*
 * Gson model of one graded answer: the question, what was answered and the grading, all nullable.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionResultDTO(
    @SerializedName("question") val question: QuestionDTO? = null,
    @SerializedName("answerText") val answerText: String? = null,
    @SerializedName("selectedChoices") val selectedChoices: List<QuestionChoiceDTO>? = null,
    @SerializedName("pointsGiven") val pointsGiven: String? = null,
    @SerializedName("feedback") val feedback: String? = null,
    @SerializedName("reviewedBy") val reviewer: TeacherDTO? = null,
    @SerializedName("autoGraded") val autoGraded: Boolean? = null,
)
