package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answers sent for an assessment; draft keeps the submission open (save and exit).
 */
@Keep
data class SubmitAnswersDTO(
    @SerializedName("draft") val draft: Boolean,
    @SerializedName("answers") val answers: List<SubmitAnswerDTO>,
)

@Keep
data class SubmitAnswerDTO(
    @SerializedName("questionId") val questionId: String,
    @SerializedName("answerText") val answerText: String? = null,
    @SerializedName("choiceIds") val choiceIds: List<String>? = null,
)
