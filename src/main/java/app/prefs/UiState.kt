package app.prefs

/**
 * What a screen shows: the data it holds. The states of a request ([Resource]) are UiStates too.
 */
open class UiState<out T>(open val data: T)
