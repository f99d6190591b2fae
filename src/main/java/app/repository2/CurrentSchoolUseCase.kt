/*
 * Tracks the selected school. The selected id lives in the repository cache, and observeSchools
 * resolves each id against the fetched school list. selectSchool points the request interceptor at
 * a school before storing its id. restoreSelectedSchool reads the default id from preferences and
 * selects it.
 */
package app.repository2

import app.pages.fetch.LanguageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import api.interceptors.SectionsRequestInterceptor
import domain.School
import preferences.PreferencesStore
import result.Success

class CurrentSchoolUseCase(
    private val defaultSchoolIdUseCase: DefaultSchoolIdUseCase,
    private val schoolsUseCase: SchoolDataUseCase,
    private val repository: LanguageRepository,
    private val interceptor: SectionsRequestInterceptor
) {

    // Resolves the selected school id to the matching school
    fun observeSchools(): Flow<School> =
        repository.localSource.cache.selectedSchoolId.asStateFlow().mapNotNull { schoolId ->
            (schoolsUseCase.fetchSchool() as? Success<List<School>>)?.result?.firstOrNull { it.id == schoolId }
        }

    /**
     * Suspends until a selected id first matches a fetched school.
     */
    suspend fun awaitSchools(): School {
        return observeSchools().first()
    }

    suspend fun restoreSelectedSchool() {
        val prefs = defaultSchoolIdUseCase.repository.localSource.preferencesStore as PreferencesStore
        val defaultId = prefs.schoolId.asStateFlow().first()
        selectSchool(defaultId)
    }

    suspend fun selectSchool(schoolId: Long) {
        val previous = repository.localSource.cache.selectedSchoolId.asStateFlow().first()
        // Selecting the current id again is a no-op, so the interceptor and cache are not
        // rewritten.
        if (schoolId == previous) {
            return
        }
        val schools = schoolsUseCase.fetchSchool() as? Success<List<School>> ?: return
        val school = schools.result?.firstOrNull { it.id == schoolId } ?: return

        // The interceptor fields are written before the cache value, so observers reacting to the
        // new id find these fields already set.
        interceptor.schoolId = school.id.toString()
        interceptor.token = school.token
        repository.localSource.cache.selectedSchoolId.value = school.id
    }
}
