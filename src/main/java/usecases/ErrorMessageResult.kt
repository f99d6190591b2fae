/*
 * Post fetch failure with an optional message; toString prints it as Error.
 */
package usecases

data class ErrorMessageResult(val message: String?) : MessagesListArgs() {
    override fun toString(): String = "Error(message=$message)"
}
