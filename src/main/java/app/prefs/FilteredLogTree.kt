/*
 * Passes each message that isLoggable accepts to the given (tag, message) function, sending a null
 * tag as an empty string and dropping the throwable.
 */
package app.prefs

import android.util.Log
import timber.log.Timber

class FilteredLogTree(private val log: (String, String) -> Unit) : Timber.Tree() {
    // Verbose, debug and info messages are not forwarded
    @Deprecated("Deprecated in Java")
    override fun isLoggable(priority: Int): Boolean {
        return !when (priority) {
            Log.INFO, Log.DEBUG, Log.VERBOSE -> true
            else -> false
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        @Suppress("DEPRECATION")
        if (isLoggable(priority)) {
            log(tag ?: "", message)
        }
    }
}
