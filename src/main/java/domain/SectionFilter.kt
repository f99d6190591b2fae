package domain

/** A filter (group) of a school section. */
data class SectionFilter(
    val id: Long,
    val name: String,
    val position: Int,
)
