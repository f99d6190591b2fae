/*
 * Result variant for a failed send, with error text defaulting empty.
 */
package app.behavior

data class Failure(val error: String = "") : Result
