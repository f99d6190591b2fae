/*
 * Serves a language list and organization state from a shared cache, calling the remote repository
 * only when the cache has nothing for them. The list lives in cache.list under the cache's
 * listMutex, and the state lives in cache.state under its stateMutex, which the save and update
 * calls also take. Each lock is held across the remote call, so a caller waiting on it then sees
 * what the first caller stored. The preferred language is written to shared preferences under the
 * list lock.
 */
package app.pages.fetch

import app.organization.repository.OrganizationRepository
import app.organization.repository.OrganizationRepositoryImpl
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import result.states.Error
import result.states.Response
import result.Success
import mt.ResultUtils
import writers.OrganisationsCacheWriter
import result.states.UnknownResult

/**
 * Serves data from the local source first and falls back to the remote source,
 * storing successful remote results locally. Each cache is guarded by its own mutex.
 */
class LanguageRepository(
    remote: OrganizationRepositoryImpl,
    local: OrganisationsCacheWriter,
) : ImageEditorBinding {
    private val remoteSource: OrganizationRepository = remote
    val localSource: OrganisationsCacheWriter = local
    private val cacheMutex: Mutex = local.cache.stateMutex
    private val remoteMutex: Mutex = local.cache.listMutex

    override suspend fun getItems(id: Long): Response<List<Any>?> {
        return remoteMutex.withLock {
            val cached = localSource.cache.list?.toList()
            // A non-null list, even an empty one, counts as a hit, and toList hands back a new
            // list rather than the cached instance.
            if (cached != null) return@withLock Success(cached)
            val response: Response<List<Any>?> = remoteSource.getLanguages(id)
            // On failure the response is returned unchanged and cache.list stays null, so the next
            // call tries the remote again.
            if (!ResultUtils.isSuccess(response)) return@withLock response
            localSource.cache.list =
                (response as Success<List<Any>>).result
            // The result is read back from the cache rather than taken from the response. A null
            // here becomes Error(UnknownResult.INSTANCE).
            val list = localSource.cache.list?.toList()
            if (list == null) Error(UnknownResult.INSTANCE) else Success(list)
        }
    }

    override suspend fun getCachedItems(id: Long): Response<List<Any>?> {
        return cacheMutex.withLock {
            val cached = localSource.cache.state.value
            // Unlike getItems, an empty state counts as a miss, so an empty cache leads to a
            // remote call on every call.
            if (!cached.isEmpty()) {
                return@withLock Success(cached)
            } else {
                val response = remoteSource.getOrganizationInfo(id)
                if (!ResultUtils.isSuccess(response)) return@withLock response
                // A null result is saved as an empty list, and the caller gets whatever state
                // holds after saveItems.
                localSource.saveItems((response as Success<List<Any>>).result.orEmpty())
                return@withLock Success(localSource.cache.state.value)
            }
        }
    }

    override suspend fun setPreferredLanguage(language: String): Response<Unit> {
        return remoteMutex.withLock {
            // apply does not wait for the disk write, so Success is returned before the value is
            // persisted.
            localSource.preferencesStore.sharedPreferences.edit()
                .putString("preferred_language_code", language).apply()
            return@withLock Success(Unit)
        }
    }

    override suspend fun saveItems(list: List<Any>) {
        cacheMutex.withLock {
            localSource.saveItems(list)
        }
    }

    override suspend fun updateItems(id: Long, enabled: Boolean) {
        cacheMutex.withLock {
            localSource.updateItems(id, enabled)
        }
    }
}
