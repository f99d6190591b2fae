/*
 * Keeps the selected feed, one of a school's events, in step with the selected school. From
 * construction it collects school changes on the application scope. For each new school it picks
 * the event whose status matches the current feed's status, falling back to the school's first
 * event. Every selection path ends in applySchool, which sets the interceptor's section id and
 * then the cached feed.
 */
package app.repository2

import app.flow.IndexedFlow
import app.pages.fetch.LanguageRepository
import app.prefs.unboxLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import api.interceptors.SectionsRequestInterceptor
import domain.AthleticsFilterEvent
import domain.ChatStatus

class SchoolSyncManager(
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val repository: LanguageRepository,
    applicationScope: CoroutineScope,
    private val interceptor: SectionsRequestInterceptor
) : FeedRepository {
    private var lastSchoolId: Long = 0

    init {
        // On every school change, select the feed of the same type in the new school
        currentSchoolUseCase.observeSchools().mapLatest { school ->
            val events = school.events
            val current = repository.localSource.cache.selectedFeed.asStateFlow().first()
            // If the new school has no events, first() throws NoSuchElementException.
            val event = events.firstOrNull { it.status == current.status } ?: events.first()
            applySchool(event.id)
        }.launchIn(applicationScope)
    }

    // The UNKNOWN placeholder, standing until a section is selected, is left out (TransformingFlow kind 7).
    @Suppress("UNCHECKED_CAST")
    override fun schoolFeed(): Flow<AthleticsFilterEvent> =
        IndexedFlow(repository.localSource.cache.selectedFeed.asStateFlow(), 7) as Flow<AthleticsFilterEvent>

    override suspend fun awaitSchoolFeed(): AthleticsFilterEvent {
        return schoolFeed().first()
    }
    override suspend fun selectSchoolFromFeed(schoolId: Long, fromSchool: Long?, fromFeed: ChatStatus?) {
        lastSchoolId = fromSchool.unboxLong()
        val school = currentSchoolUseCase.awaitSchools()
        val targetId = when {
            fromFeed != null -> {
                school.events.firstOrNull { c -> c.id == schoolId && c.status == fromFeed }?.id
            }

            else -> {
                null
            }
        } ?: schoolId
        applySchool(targetId)
    }

    override suspend fun applySchool(schoolId: Long) {
        val flow = repository.localSource.cache.selectedFeed
        // Returns early when the id equals the current feed's id, so selecting it again leaves the
        // interceptor and cache untouched.
        if (schoolId == flow.asStateFlow().first().id) {
            return
        }
        val school = currentSchoolUseCase.awaitSchools()
        // An id that is not among the current school's events is ignored.
        val event = school.events.firstOrNull { it.id == schoolId } ?: return
        interceptor.sectionId = event.id.toString()
        flow.value = event
    }
    /**
     * Falls back to the school's first event when it has no COMBINED_FEED event.
     */
    override suspend fun selectValsaLin() {
        val school = currentSchoolUseCase.awaitSchools()
        val combined = school.events.firstOrNull { it.status == ChatStatus.COMBINED_FEED }
        applySchool(combined?.id ?: school.events.first().id)
    }

    override suspend fun selectHomeSchool() {
        val school = currentSchoolUseCase.awaitSchools()
        // This first with a predicate throws if the school has no HOME event.
        applySchool(school.events.first { it.status == ChatStatus.HOME }.id)
    }
}
