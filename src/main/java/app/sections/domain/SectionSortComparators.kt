package app.sections.domain

import domain.AthleticsFilterEvent
import domain.School
import domain.SectionFilter

/** Orders sections by the position the server gives them. */
class SectionSortComparator : Comparator<AthleticsFilterEvent> {
    override fun compare(o1: AthleticsFilterEvent, o2: AthleticsFilterEvent): Int = o1.position.compareTo(o2.position)
}

/** Orders section filters by their position. */
class FilterSortComparator : Comparator<SectionFilter> {
    override fun compare(o1: SectionFilter, o2: SectionFilter): Int = o1.position.compareTo(o2.position)
}

/** Orders schools by their position. */
class SchoolSortComparator : Comparator<School> {
    override fun compare(o1: School, o2: School): Int = o1.position.compareTo(o2.position)
}
