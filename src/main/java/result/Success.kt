package result

/** Successful result holding [result]. */
data class Success<out T>(val result: T?) : Result<T>
