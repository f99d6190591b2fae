/*
 * Stream ids request failure with its message, shown as Error by toString.
 */
package usecases

data class ErrorResult(val message: String) : StreamIdsResult() {
    override fun toString(): String = "Error(message=$message)"
}
