package app.mappers

import athletics.AthleticsScoreLineUI
import athletics.AthleticsScoreScheduleUI
import athleticsmodels.AthleticsScoreSchedule

/** Maps the games of a page to list items. */
class AthleticsMapper {
    fun mappedData(scores: List<AthleticsScoreSchedule>): List<Any> = scores.map { score ->
        AthleticsScoreScheduleUI(
            id = score.id,
            awayScore = score.awayScore,
            awayTeam = score.awayTeam,
            homeScore = score.homeScore,
            homeTeam = score.homeTeam,
            title = score.title,
            address = score.address,
            formattedDate = score.formattedDate,
            day = score.day,
            month = score.month,
            year = score.year,
            time = score.time,
            latitude = score.latitude,
            longitude = score.longitude,
            isVersus = score.isVersus,
            multiLine = score.isMultiLine,
            scoreLines = score.scoreLines.map { AthleticsScoreLineUI(it.id, it.isPrimary, it.text) },
        )
    }
}
