package app.prefs

/**
 * A value handed to an observer once: [getContentIfNotHandled] gives it the first time only.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content

    /** The content, as the generated bindings read it (without marking it handled). */
    @JvmField
    val value: T = content
}
