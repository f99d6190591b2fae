/*
 * Gson model of one question with its choices; every field is nullable with a null default, so a
 * missing key leaves null.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("points") val points: String? = null,
    @SerializedName("requiredAnswer") val requiredAnswer: Boolean? = null,
    @SerializedName("questionType") val questionType: String? = null,
    @SerializedName("choices") val choices: List<QuestionChoiceDTO>? = null,
)
