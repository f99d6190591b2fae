package result

import result.states.Response

/** Successful result holding [result]. */
data class Success<out T>(val result: T?) : Response<T>
