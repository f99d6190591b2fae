package app.injection

import result.Result

/** A repository whose [dataSource] fetches by key (what ConfigHolder's kind 6 reads). */
interface Repository {
    val dataSource: KeyedSource

    interface KeyedSource {
        suspend fun fetch(key: Any?): Result<*>
    }
}
