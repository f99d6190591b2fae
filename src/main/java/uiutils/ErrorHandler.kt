package uiutils

/** Shows the message of a failed action. */
interface ErrorHandler {
    fun showError(message: String)
}
