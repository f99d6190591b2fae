package badges

/** The kinds of class content a badge counts, by the badge_type the server sends. */
enum class BadgeType(val value: String) {
    STREAMS("stream"),
    CLASSWORK("classwork"),
    UNKNOWN("");

    companion object {
        fun of(value: String): BadgeType = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
