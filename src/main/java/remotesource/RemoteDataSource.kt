package remotesource

/** A remote source DispatchingProvider is built over. */
interface RemoteDataSource
