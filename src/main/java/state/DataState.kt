package state

/** A loaded value, passed on by the flows that turn a successful response into its data. */
data class DataState<out T>(val data: T)
