/*
 * Gson wrapper for the "questions" array; a missing key gives null, not an empty list.
 */
package com.branelor.rooms.assessments.provider.remote.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionListDTO(
    @SerializedName("questions") val questions: List<QuestionDTO>? = null,
)
