package feed

/** A remote source DispatchingProvider is built over. */
interface FeedRemote
