package app.sections.domain

import result.Result

/** Builds the sections of every school, adding the ones the app shows itself. */
interface SectionBuilder {
    suspend fun buildSections(): Result<Unit>
}
