package app.listeners

/**
 * Receives one result.
 */
fun interface ResultListener {
    fun onResult(t: Any?)
}
