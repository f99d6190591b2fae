package writers

import app.cache.CacheStore
import app.notifications.entity.SchoolEntity
import app.sync2.SchoolSyncer
import domain.School
import files.DocumentOptionsSheetLauncher
import preferences.PreferencesStore

/**
 * Local source of the organization data: the in-memory [cache] (shared by every writer), the
 * schools table, and the preferences.
 */
class OrganisationsCacheWriter(
    private val schoolDao: SchoolSyncer,
    private val mapper: DocumentOptionsSheetLauncher,
    val cache: CacheStore,
    val preferencesStore: PreferencesStore,
) {
    /** Replaces the cached schools and the stored rows with [list]. */
    suspend fun saveItems(list: List<Any>) {
        cache.state.value = list
        schoolDao.refreshSchools(list.map { mapper.map(it) as SchoolEntity })
    }

    /** Marks the school [id] as the default one ([enabled]) or not. */
    suspend fun updateItems(id: Long, enabled: Boolean) {
        val schools = cache.state.value.map { school ->
            school as School
            if (school.id == id) school.copy(isDefault = enabled) else school
        }
        saveItems(schools)
    }
}
