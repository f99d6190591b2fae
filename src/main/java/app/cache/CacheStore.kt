package app.cache

import domain.AthleticsFilterEvent
import domain.ChatStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * In-memory store of the organization data for the app's lifetime: the languages, the schools,
 * and the school and section the user has selected.
 */
class CacheStore {
    /** Languages; null until loaded. */
    var list: List<Any>? = null

    /** Schools; empty until loaded. */
    val state: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())

    /** Id of the selected school; -1 until one is selected. */
    val selectedSchoolId: MutableStateFlow<Long> = MutableStateFlow(-1L)

    /** The selected section; an UNKNOWN placeholder until one is selected. */
    val selectedFeed: MutableStateFlow<AthleticsFilterEvent> = MutableStateFlow(
        AthleticsFilterEvent(-1L, "", "", emptyList(), "", ChatStatus.UNKNOWN, 0)
    )

    /**
     * Guard [list] and [state] for every repository that shares this store (each collaborator has
     * its own repository), so only the first caller fetches and fills each cache.
     */
    val listMutex: Mutex = Mutex()
    val stateMutex: Mutex = Mutex()
}
