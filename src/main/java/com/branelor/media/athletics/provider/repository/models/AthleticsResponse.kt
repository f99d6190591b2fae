package com.branelor.media.athletics.provider.repository.models

import androidx.annotation.Keep
import com.branelor.api.models.MetaResponse
import com.google.gson.annotations.SerializedName

/** One page of scores and schedules of an athletics section. */
@Keep
data class AthleticsResponse(
    @SerializedName("scores_schedules") val scoresSchedules: List<AthleticsScoreScheduleResponse>? = null,
    @SerializedName("meta") val meta: MetaResponse? = null,
)

/** A game: teams, scores, place and time; multi-line results carry their lines. */
@Keep
data class AthleticsScoreScheduleResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("away_score") val awayScore: String? = null,
    @SerializedName("away_team") val awayTeam: String? = null,
    @SerializedName("home_score") val homeScore: String? = null,
    @SerializedName("home_team") val homeTeam: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("formatted_date") val formattedDate: String? = null,
    @SerializedName("day") val day: String? = null,
    @SerializedName("month") val month: String? = null,
    @SerializedName("year") val year: String? = null,
    @SerializedName("time") val time: String? = null,
    @SerializedName("latitude") val latitude: String? = null,
    @SerializedName("longitude") val longitude: String? = null,
    @SerializedName("is_versus") val isVersus: Boolean? = null,
    @SerializedName("multi_line") val multiLine: Boolean? = null,
    @SerializedName("score_lines") val scoreLines: List<AthleticsScoreLineDTO>? = null,
)

/** One result line of a multi-line score. */
@Keep
data class AthleticsScoreLineDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("text") val text: String? = null,
    @SerializedName("is_primary") val isPrimary: Boolean? = null,
)
