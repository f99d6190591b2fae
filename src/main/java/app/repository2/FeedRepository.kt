package app.repository2

import domain.AthleticsFilterEvent
import domain.ChatStatus
import kotlinx.coroutines.flow.Flow

/** The section (feed) selected in the current school. */
interface FeedRepository {
    fun schoolFeed(): Flow<AthleticsFilterEvent>

    /** The selected section, as the live feed observes it. */
    fun observeFeed(): Flow<AthleticsFilterEvent> = schoolFeed()

    suspend fun awaitSchoolFeed(): AthleticsFilterEvent

    suspend fun selectSchoolFromFeed(schoolId: Long, fromSchool: Long?, fromFeed: ChatStatus?)

    suspend fun applySchool(schoolId: Long)

    suspend fun selectValsaLin()

    suspend fun selectHomeSchool()
}
