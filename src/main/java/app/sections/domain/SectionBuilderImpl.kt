/*
 * Cleans up every school's section list and ensures one school is marked default. For each school
 * with a non-negative id and non-blank token, sections are sorted, unusable ones and their bad
 * filters dropped, and forms, home and combined feed sections are added as its settings ask.
 * Schools left with no sections are discarded. The remaining schools are sorted, passed to
 * updateLanguages, and the first is made default when none is.
 */
package app.sections.domain

import app.repository2.SchoolDataUseCase
import com.branelor.palmsc.R
import kotlin.random.Random
import domain.AthleticsFilterEvent
import domain.ChatStatus
import resources.ResourceProvider
import result.NoneState
import result.Result
import result.Success

class SectionBuilderImpl(
    private val schoolsUseCase: SchoolDataUseCase,
    private val resourceProvider: ResourceProvider
) : SectionBuilder {

    override suspend fun buildSections(): Result<Unit> {
        val schoolsResult = schoolsUseCase.fetchSchool()
        if (schoolsResult !is Success) return NoneState()

        // A school with a negative id or blank token is skipped before any section work, so it
        // never appears in the result.
        val result = schoolsResult.result.orEmpty()
            .mapNotNull { school ->
                if (school.id < 0 || school.token.isBlank()) return@mapNotNull null

                val sortedForms = school.events.sortedWith(SectionSortComparator())

                // Keeps only sections with a non-negative id whose status is neither UNKNOWN nor
                // SETTINGS; the list is made mutable because synthetic sections are inserted into
                // it below.
                val updatedSchool = sortedForms
                    .mapNotNull { sectionItem ->
                        if (sectionItem.id >= 0 &&
                            sectionItem.status != ChatStatus.UNKNOWN &&
                            sectionItem.status != ChatStatus.SETTINGS
                        ) {
                            // Negative-id filters are removed and the rest sorted; a copy is made
                            // only when that changed the list, so untouched sections keep their
                            // original instance.
                            val filtersSorted = sectionItem.filters
                                .filter { it.id >= 0 }
                                .sortedWith(FilterSortComparator())

                            if (filtersSorted != sectionItem.filters) {
                                sectionItem.copy(filters = filtersSorted)
                            } else {
                                sectionItem
                            }
                        } else {
                            null
                        }
                    }
                    .toMutableList()

                // Seeded with the kept section ids so generated ids cannot collide with them; each
                // new id is appended right away so later ones avoid it too.
                val idsList = updatedSchool.map { it.id }.toMutableList()

                // The forms section is appended at the end, and only when the setting is on and no
                // SYTALIX section exists yet.
                if (school.schoolSettings.formsScreenEnabled &&
                    updatedSchool.none { it.status == ChatStatus.SYTALIX }
                ) {
                    val formsV2Id = generateId(idsList)
                    idsList.add(formsV2Id)
                    val formsV2Section = AthleticsFilterEvent(
                        id = formsV2Id,
                        name = resourceProvider.resources.getString(R.string.forms_v2_section_name),
                        iconUrl = "forms_v2",
                        position = -1,
                        link = "",
                        status = ChatStatus.SYTALIX,
                        filters = listOf()
                    )
                    updatedSchool.add(formsV2Section)
                }

                // Home is inserted at index 0, ahead of everything including the forms section
                // just appended, and only if none exists yet.
                if (school.schoolSettings.homeScreenEnabled &&
                    updatedSchool.none { it.status == ChatStatus.HOME }
                ) {
                    val homeId = generateId(idsList)
                    idsList.add(homeId)
                    val homeSection = AthleticsFilterEvent(
                        id = homeId,
                        name = resourceProvider.resources.getString(R.string.home_section_name),
                        iconUrl = ChatStatus.HOME.name.lowercase(),
                        position = 0,
                        link = "",
                        status = ChatStatus.HOME,
                        filters = listOf()
                    )
                    updatedSchool.add(0, homeSection)
                }

                if (school.schoolSettings.isCombineedFeedEnabled &&
                    updatedSchool.none { it.status == ChatStatus.COMBINED_FEED }
                ) {
                    // Id of the first LIVE_FEED or NEWS section; with no such section the combined
                    // feed is not added even when the setting is on.
                    val defaultZeroId =
                        updatedSchool.firstOrNull {
                            it.status == ChatStatus.LIVE_FEED || it.status == ChatStatus.NEWS
                        }?.id

                    if (defaultZeroId != null) {
                        // With home enabled the feed sections are replaced by the combined feed
                        // at the position of the first feed section.
                        val position2 =
                            if (school.schoolSettings.homeScreenEnabled) {
                                // Every removed section sits at or after this index, so inserting
                                // there stays in range. Example: HOME, NEWS, other, LIVE_FEED
                                // gives index 1, removal leaves HOME, other, and the insert yields
                                // HOME, COMBINED_FEED, other.
                                val index = updatedSchool.indexOfFirst {
                                    it.status == ChatStatus.LIVE_FEED ||
                                            it.status == ChatStatus.NEWS
                                }
                                updatedSchool.removeAll {
                                    it.status == ChatStatus.LIVE_FEED ||
                                            it.status == ChatStatus.NEWS
                                }
                                index
                            } else {
                                // Without home enabled the feed sections stay in place and the
                                // combined feed goes in front of everything.
                                0
                            }

                        // When the feed sections were removed, the combined feed reuses the first
                        // one's id; when they remain, it needs a fresh id so ids stay distinct
                        // within the school.
                        val valsaLinId =
                            if (updatedSchool.none {
                                    it.status == ChatStatus.LIVE_FEED ||
                                            it.status == ChatStatus.NEWS
                                }
                            ) {
                                defaultZeroId
                            } else {
                                val id = generateId(idsList)
                                idsList.add(id)
                                id
                            }

                        val valsaLinSection = AthleticsFilterEvent(
                            id = valsaLinId,
                            name = resourceProvider.resources.getString(R.string.combined_feed_section_name),
                            iconUrl = ChatStatus.COMBINED_FEED.name.lowercase(),
                            position = -1,
                            link = "",
                            status = ChatStatus.COMBINED_FEED,
                            filters = listOf()
                        )

                        updatedSchool.add(position2, valsaLinSection)
                    }
                }

                when {
                    // A school with no sections left is dropped from the result.
                    updatedSchool.isEmpty() -> null

                    // Lists compare element by element, so when nothing changed the original
                    // school object is returned as is.
                    updatedSchool != school.events ->
                        school.copy(
                            events = updatedSchool
                        )

                    else -> school
                }
            }

        if (result.isEmpty()) return NoneState()

        val sortedSchools = result.sortedWith(SchoolSortComparator())

        // Sorting comes first, so updateLanguages and the default fallback below both see
        // SchoolSortComparator order.
        schoolsUseCase.updateLanguages(sortedSchools)

        // Only when no school is flagged default does the first one in sorted order get marked
        // default through updateSchoolStatus.
        if (sortedSchools.none { it.isDefault }) {
            schoolsUseCase.updateSchoolStatus(sortedSchools.first().id, true)
        }

        return Success(Unit)
    }

    // Picks a random id that is not in the given list yet.
    private fun generateId(listIds: MutableList<Long>): Long {

        var id: Long

        do {
            // nextLong with this bound draws from 0 up to Long.MAX_VALUE exclusive, so generated
            // ids are never negative and pass the id >= 0 checks; a clash with the list just
            // retries.
            id = Random.nextLong(Long.MAX_VALUE)
        } while (listIds.contains(id))

        return id
    }
}
