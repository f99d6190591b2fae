package dispatch

/** Passes a screen's events on. */
interface EventDispatcher
