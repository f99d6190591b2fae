package app.behavior

/**
 * The outcome of a behaviour action: sending a note's reply ([Success] with the chat thread, or
 * [Failure]).
 */
interface Result
