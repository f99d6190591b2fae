/*
 * Reads and saves the default school id kept in preferences. saveDefaultSchoolId writes under the
 * default_school_id key and skips the write when the id equals the stored one.
 */
package app.repository2

import app.pages.fetch.LanguageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import preferences.PreferencesStore

class DefaultSchoolIdUseCase(val repository: LanguageRepository) {
    fun fetchDefaultSchoolId(): Long = repository.localSource.preferencesStore.schoolId.value

    /** The stored default school id, and every id saved after it. */
    fun observeDefaultSchool(): Flow<Long> = repository.localSource.preferencesStore.schoolId

    suspend fun saveDefaultSchoolId(schoolId: Long) {
        val prefs = repository.localSource.preferencesStore as PreferencesStore
        val previous = prefs.schoolId.asStateFlow().first()
        if (schoolId == previous) return
        // apply() commits in memory at once and writes to disk asynchronously.
        prefs.sharedPreferences.edit().putLong("default_school_id", schoolId).apply()
    }
}
