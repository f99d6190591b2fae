/*
 * Gson model of one answer choice; absent keys stay null, and the JSON key "correctAnswer" fills
 * isCorrectAnswer.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionChoiceDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("correctAnswer") val isCorrectAnswer: Boolean? = null,
)
