package app.sections.domain

import app.repository2.DefaultSchoolIdUseCase
import app.repository2.SchoolDataUseCase
import result.NoneState
import result.Result
import result.Success

/**
 * Ensures a valid default school is always selected, falling back to the
 * first school when the stored default id matches none of them.
 */
class DefaultSchoolResolver(
    private val schoolsUseCase: SchoolDataUseCase,
    private val defaultSchoolIdUseCase: DefaultSchoolIdUseCase
) {

    suspend fun resolveDefaultSchool(): Result<Unit> {

        val schoolsResult = schoolsUseCase.fetchSchool()

        // Any non-Success result from fetching schools is reported as NoneState, and the stored
        // default is left alone.
        if (schoolsResult !is Success) return NoneState()

        val schools = schoolsResult.result.orEmpty()

        val defaultSchoolId = defaultSchoolIdUseCase.fetchDefaultSchoolId()

        // If the school list is empty, first() throws NoSuchElementException.
        if (schools.firstOrNull { it.id == defaultSchoolId } == null) {
            defaultSchoolIdUseCase.saveDefaultSchoolId(schools.first().id)
        }

        return Success(Unit)
    }
}
