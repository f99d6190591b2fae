package chatcallbacks

/** Told the message of a failed chat action (ErrorCallback shows it). */
interface ErrorListener {
    fun showError(message: String)
}
