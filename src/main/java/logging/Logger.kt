package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's own log: messages go to the platform log under the app's tag (not through Timber,
 * whose filtered tree hands its warnings and errors to [log]).
 */
object Logger {
    private const val TAG = "PalmSC"

    @JvmField
    val instance = this

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag.ifEmpty { TAG }, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }
}

/** The planted Timber trees (app.prefs.plantLogger plants the app's), for code that logs through them. */
val plantLogger: Timber.Tree get() = Timber.Forest
