package app.prefs

import android.util.Log
import bv.b_2

class FilteredLogTree(private val log: (String, String) -> Unit) : b_2() {
    // Verbose, debug and info messages are not forwarded
    override fun i(priority: Int): Boolean {
        // Returns true only for warn, error and assert and any other level outside info, debug and
        // verbose.
        return !when (priority) {
            Log.INFO, Log.DEBUG, Log.VERBOSE -> true
            else -> false
        }
    }

    override fun j(priority: Int, tag: String?, message: String) {
        if (i(priority)) {
            // A null tag is logged as an empty string.
            log(tag ?: "", message)
        }
    }
}
