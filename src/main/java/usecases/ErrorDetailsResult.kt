/*
 * Carries the failure text of a stream details lookup; toString labels it Error.
 */
package usecases

data class ErrorDetailsResult(val errorMessage: String) : StreamDetailsResult() {
    override fun toString(): String = "Error(errorMessage=$errorMessage)"
}
