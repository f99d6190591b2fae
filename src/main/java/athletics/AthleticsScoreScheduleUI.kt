/*
 * Holds one athletics event's display data: nullable text fields, an optional id, two layout flags
 * and its score lines.
 */
package athletics

data class AthleticsScoreScheduleUI(
    val id: Long?,
    val awayScore: String?,
    val awayTeam: String?,
    val homeScore: String?,
    val homeTeam: String?,
    val title: String?,
    val address: String?,
    val formattedDate: String?,
    val day: String?,
    val month: String?,
    val year: String?,
    val time: String?,
    val latitude: String?,
    val longitude: String?,
    val isVersus: Boolean,
    val multiLine: Boolean,
    val scoreLines: List<AthleticsScoreLineUI>
) {
    /**
     * Declared in the body, so copy, equals and hashCode ignore it.
     */
    var selected = false
}

/** The score rows' callbacks name the UI model by this name. */
typealias AthleticsScoreSchedule = AthleticsScoreScheduleUI
