package athleticsmodels

/** One result line of a score. */
data class AthleticsScoreLine(
    val id: String,
    val text: String,
    val isPrimary: Boolean,
)

/** A game of an athletics section. */
data class AthleticsScoreSchedule(
    val id: Long,
    val awayScore: String,
    val awayTeam: String,
    val homeScore: String,
    val homeTeam: String,
    val title: String,
    val address: String,
    val formattedDate: String,
    val day: String,
    val month: String,
    val year: String,
    val time: String,
    val latitude: String,
    val longitude: String,
    val isVersus: Boolean,
    val isMultiLine: Boolean,
    val scoreLines: List<AthleticsScoreLine>,
)

/** One page of games, with the page count. */
data class AthleticsScorePage(
    val totalPages: Int,
    val scores: List<AthleticsScoreSchedule>,
)
