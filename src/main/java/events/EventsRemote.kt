package events

/** A remote source DispatchingProvider is built over. */
interface EventsRemote
