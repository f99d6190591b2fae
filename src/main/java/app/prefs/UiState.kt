package app.prefs

/**
 * What a screen shows: the data it holds. The states of a request ([Resource]) are UiStates too.
 */
open class UiState<out T>(open val data: T) {
    /** The data as given (the generated bindings read it as a field; null for a request's states). */
    @JvmField
    val value: T = data
}
