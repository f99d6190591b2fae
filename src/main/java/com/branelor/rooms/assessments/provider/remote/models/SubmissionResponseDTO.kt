package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The student's submission state and the answers saved so far.
 */
@Keep
data class SubmissionResponseDTO(
    @SerializedName("submission") val submission: SubmissionDTO? = null,
    @SerializedName("answers") val answers: List<SubmissionAnswerDTO>? = null,
)

@Keep
data class SubmissionDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: String? = null,
)

@Keep
data class SubmissionAnswerDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("answerText") val answerText: String? = null,
    @SerializedName("choiceIds") val choiceIds: List<String>? = null,
    @SerializedName("pointsGiven") val pointsGiven: String? = null,
    @SerializedName("feedback") val feedback: String? = null,
)
